/*
 * Builds a consent form for a privacy policy URL passed from ActionScript and loads it. Each stage
 * of the form's life is reported to ActionScript as a status event: load, open, close or error.
 * The form is only shown once loading has finished, from inside the load callback, which reaches
 * it through the form field.
 */
package com.lordeNia.consent;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class EUConsentShow implements FREFunction {
    private EUConsentExtensionContext extContext;
    private ConsentForm form;
    /**
     * Static, so it is shared by every instance, and a value set by one call stays for later
     * calls.
     */
    public static String name = "consentform";

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        // keep reference to the part of extension context
        extContext = (EUConsentExtensionContext)freContext;
        Activity activity = extContext.getActivity();
        String privacyUrlString = "";
        // Both arguments are read in one try block, so if the first fails the second is never
        // checked.
        try {
            privacyUrlString = args[0].getAsString();
            // An empty second argument keeps the current name.
            if (args[1].getAsString().length() != 0){
                name = args[1].getAsString();
            }
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {

        }
        // If the string is not a valid URL, no form is built: an "error" event tells why.
        URL privacyUrl = null;
        try {
            // A malformed string, or one left empty because the argument could not be read, makes
            // the constructor throw.
            privacyUrl = new URL(privacyUrlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // The error event carries the exception message, and the call returns before any form
            // is built.
            extContext.dispatchStatusEventAsync("error", e.getMessage());
            return null;
        }
        // The form offers three choices: personalized ads, non-personalized ads and an ad-free
        // option.
        form = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        extContext.dispatchStatusEventAsync( "load", "" );
                        // The form field is assigned before load() is called, so it already holds
                        // this form when the callback runs.
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                        extContext.dispatchStatusEventAsync( "open", "" );
                    }

                    // For example, closing with NON_PERSONALIZED and no ad-free preference gives
                    // {"status":"NON_PERSONALIZED","userPrefersAdFree":false}.
                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        String result = "{" +
                                        "\"status\":\"" + consentStatus.toString() + "\"," +
                                        "\"userPrefersAdFree\":" + userPrefersAdFree +
                                        "}";
                            extContext.dispatchStatusEventAsync("close", result );
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        extContext.dispatchStatusEventAsync("error", errorDescription );
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        form.load();

        return null;
    }
}
