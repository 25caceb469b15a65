/*
 * Turns the consent SDK's list of ad providers into one JSON array string and returns it to
 * ActionScript. Each provider becomes an object whose privacyPolicyURL, name and id values are all
 * written as strings.
 */
package com.lordeNia.consent;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInformation;

import java.util.List;

public class EUConsentProviders implements FREFunction {
    private Context context;
    private EUConsentExtensionContext extContext;

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        // keep reference to the part of extension context
        extContext = (EUConsentExtensionContext) freContext;

        // get the application context to use ConsentInformation
        this.context = extContext.getActivity().getApplicationContext();
        ConsentInformation consentInformation = ConsentInformation.
                getInstance(context);
        List<AdProvider> adProviders = consentInformation.getAdProviders();
        String result = "";
        for (int i = 0; i < adProviders.size(); i++) {
            result += "{\"privacyPolicyURL\":\"" + adProviders.get(i).getPrivacyPolicyUrlString() + "\"," +
                    "\"name\":\"" + adProviders.get(i).getName() + "\"," +
                    "\"id\":\"" + adProviders.get(i).getId() + "\"" +
                    "}";
            // Commas go only between elements, so two providers give {...},{...}, and an empty
            // list leaves result as "", which becomes "[]" below.
            if (i < adProviders.size() - 1) {
                result += ",";
            }
        }
        // return result String json in array
        FREObject resultObject = null;
        // If creating the FREObject throws, the exception is swallowed and null is returned.
        try {
            resultObject = FREObject.newObject("[" + result + "]");
        } catch (Exception e) {
        }

        return resultObject;
    }
}
