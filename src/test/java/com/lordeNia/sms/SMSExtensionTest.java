/*
 * Loads the SMS extension and checks three cases: a short text reaches SmsManager as a single
 * part, an empty number yields an SMSError event, and a 200-character text goes out as two parts
 * that join back to the original.
 */
package com.lordeNia.sms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.Bloc_notes__Notepad.AirHost.LoadedExtension;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager.TextMultipartParams;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SMSExtensionTest {
    @Test
    public void sendSmsHandsTheTextToSmsManagerOrReportsTheError() throws Exception {
        LoadedExtension sms = new LoadedExtension(SMSExtension.class.getName());
        // This works only because LoadedExtension registers the isms service that SmsManager
        // queries before it splits a text.
        sms.call("SendSMS", "5551234", "hello there");
        // Read as multipart even for a short text, which arrives as one part.
        TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("5551234", sent.getDestinationAddress());
        assertEquals(Collections.singletonList("hello there"), sent.getParts());
        assertArrayEquals(new String[]{"SMS", "sms envoyé"}, sms.context.getStatusEvents().get(0));

        sms.call("SendSMS", "", "hello there");
        // Index 1 because the successful send above already added event 0.
        assertEquals("SMSError", sms.context.getStatusEvents().get(1)[0]);

        // Text longer than one SMS goes out in parts.
        char[] longText = new char[200];
        Arrays.fill(longText, 'x');
        sms.call("SendSMS", "5551234", new String(longText));
        sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        // Two hundred characters exceed one message, so the text is split into two parts.
        assertEquals(2, sent.getParts().size());
        // Joining the parts in order must give back the text unchanged, with nothing lost or added
        // at the split.
        assertEquals(new String(longText), String.join("", sent.getParts()));
    }
}
