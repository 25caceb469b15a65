/*
 * Loads the consent extension the way the AIR runtime does, calls its functions by name, and
 * checks what they return and the status events they dispatch. The stored consent status is read
 * back by calling EUConsent and parsing nothing: the last event's JSON is compared as an exact
 * string, so key order and spelling matter. What the ad server would answer is set through the
 * ConsentInformation instance for the activity's application.
 */
package com.lordeNia.consent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.Bloc_notes__Notepad.AirHost.LoadedExtension;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInformation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EUConsentExtensionTest {
    /**
     * A new extension, context and activity before each test, so events from one test never reach
     * another.
     */
    private LoadedExtension consent;

    @Before
    public void load() throws Exception {
        consent = new LoadedExtension(EUConsentExtension.class.getName());
    }

    /**
     * The context's own list in dispatch order; it keeps growing across calls within a test.
     */
    private List<String[]> events() {
        return consent.context.getStatusEvents();
    }

    /**
     * Throws IndexOutOfBoundsException when no event has been dispatched yet.
     */
    private String[] lastEvent() {
        return events().get(events().size() - 1);
    }

    /**
     * Any non-empty publisher id passes, and isEUUser is true because the location answer stays at
     * its default in these callers.
     */
    private void assertStored(String status) throws Exception {
        consent.call("EUConsent", "pub-0000000000000000");
        assertArrayEquals(new String[]{"success", "{\"status\":\"" + status + "\",\"isEUUser\":true}"}, lastEvent());
    }

    /**
     * One instance per application, so answers set on it here are what the extension sees on its
     * later calls.
     */
    private ConsentInformation information() {
        return ConsentInformation.getInstance(consent.context.getActivity());
    }

    @Test
    public void euConsentReportsTheStoredStatusOrFailsForAnEmptyPublisherId() throws Exception {
        consent.call("EUConsentStatus", "personalized");
        assertStored("PERSONALIZED");

        // An empty publisher id makes the consent update fail before any status is read.
        consent.call("EUConsent", "");
        assertEquals("failed", lastEvent()[0]);
    }

    @Test
    public void euUserFollowsTheServersAnswer() throws Exception {
        // True before any answer is set, since the location starts as in the EEA or unknown.
        assertTrue(consent.call("EUConsentEUUser").getAsBool());
        information().setServerAnswer(false, Collections.emptyList());
        assertFalse(consent.call("EUConsentEUUser").getAsBool());
    }

    @Test
    public void providersAreAJsonArray() throws Exception {
        assertEquals("[]", consent.call("EUConsentProviders").getAsString());
        information().setServerAnswer(true, Arrays.asList(
                new AdProvider("1", "One", "https://one.example/privacy"),
                new AdProvider("2", "Two", "https://two.example/privacy")));
        // Exact string match: each provider comes out with privacyPolicyURL, name and id in that
        // order, in list order.
        assertEquals("[{\"privacyPolicyURL\":\"https://one.example/privacy\",\"name\":\"One\",\"id\":\"1\"},"
                        + "{\"privacyPolicyURL\":\"https://two.example/privacy\",\"name\":\"Two\",\"id\":\"2\"}]",
                consent.call("EUConsentProviders").getAsString());
    }

    @Test
    public void resetClearsTheStatus() throws Exception {
        consent.call("EUConsentStatus", "nonPersonalized");
        // Reset clears the stored preferences, so the status reads back as the default UNKNOWN.
        consent.call("EUConsentReset");
        assertStored("UNKNOWN");
    }

    @Test
    public void showLoadsOpensAndClosesWithThePick() throws Exception {
        consent.call("EUConsentShow", "https://example.com/privacy", "form");
        assertEquals(Arrays.asList("load", "open"), Arrays.asList(events().get(0)[0], events().get(1)[0]));
        // Item 1 closes the form as non-personalized without ad-free, as the close event below
        // shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertArrayEquals(new String[]{"close", "{\"status\":\"NON_PERSONALIZED\",\"userPrefersAdFree\":false}"},
                lastEvent());
        assertStored("NON_PERSONALIZED");

        consent.call("EUConsentShow", "not a url", "");
        // The message is the one from parsing the text as a URL, which lacks a protocol.
        assertArrayEquals(new String[]{"error", "no protocol: not a url"}, lastEvent());
    }

    @Test
    public void statusSetsOnlyKnownNames() throws Exception {
        consent.call("EUConsentStatus", "nonPersonalized");
        assertStored("NON_PERSONALIZED");
        consent.call("EUConsentStatus", "personalized");
        assertStored("PERSONALIZED");
        // After this unrecognised name the stored status is still PERSONALIZED, set by the step
        // before.
        consent.call("EUConsentStatus", "Personalized ads");
        assertStored("PERSONALIZED");
        // Going from PERSONALIZED to UNKNOWN shows that this name does change the stored status.
        consent.call("EUConsentStatus", "unknow");
        assertStored("UNKNOWN");
    }
}
