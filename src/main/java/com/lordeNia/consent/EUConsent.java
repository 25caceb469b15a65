/*
 * Asks the consent SDK to refresh the user's consent information for a publisher id passed from
 * ActionScript. The outcome arrives later through a listener and is reported as a status event on
 * the extension context, not as a return value. The listener reads the context and extContext
 * fields, which this call sets before sending the request.
 */
package com.lordeNia.consent;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class EUConsent implements FREFunction {
    private Context context;
    private EUConsentExtensionContext extContext;

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        // keep reference to the part of extension context
        extContext = (EUConsentExtensionContext)freContext;

        // get the application context to use ConsentInformation
        this.context = extContext.getActivity().getApplicationContext();
        // If the first argument cannot be read as a string, the request is still sent with this
        // initial value.
        String publisherId = "";
        try {
            publisherId = args[0].getAsString();
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {

        }
        try {
            // On success the consent information is dispatched as a "success" event,
            // on failure the error reason is dispatched as a "failed" event.
            ConsentInformation consentInformation = ConsentInformation.getInstance(context);
            // The SDK takes an array of publisher ids, so the single id is wrapped in a
            // one-element array.
            consentInformation.requestConsentInfoUpdate(new String[]{publisherId}, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // The EEA flag is read inside the callback, after the update has been
                    // reported, rather than before the request.
                    boolean isUserLocationWithinEea = ConsentInformation.
                            getInstance(context).isRequestLocationInEeaOrUnknown();
                    // For example, PERSONALIZED with an EEA flag of true gives
                    // {"status":"PERSONALIZED","isEUUser":true}.
                    String result = "{" +
                            "\"status\":\"" + consentStatus.toString() + "\"," +
                            "\"isEUUser\":" + isUserLocationWithinEea +
                            "}";
                    extContext.dispatchStatusEventAsync("success", result);
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    extContext.dispatchStatusEventAsync( "failed", errorDescription );
                }

            });

        } catch (Exception e) {
        }

        // Results only reach ActionScript through the events above.
        return null;
    }
}
