/*
 * Sets the stored consent status from a string passed by ActionScript, mapping three accepted keys
 * onto ConsentStatus values. Any other string leaves the stored status unchanged.
 */
package com.lordeNia.consent;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class EUConsentStatus implements FREFunction {
    private Context context;
    private EUConsentExtensionContext extContext;

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        // keep reference to the part of extension context
        extContext = (EUConsentExtensionContext)freContext;

        // get the application context to use ConsentInformation
        this.context = extContext.getActivity().getApplicationContext();
        // If the argument cannot be read, status stays at this value, matches no case, and nothing
        // is changed.
        String status = "";
        try {
            status = args[0].getAsString();
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {

        }

        // Matching is exact and case-sensitive, so "Personalized" matches no case.
        switch (status){
            case "personalized":
                ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                break;
            case "nonPersonalized":
                ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                break;
            // The key must be spelled exactly as in this label to reach UNKNOWN.
            case "unknow":
                ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN);
                break;
        }
        // Returns null for every input.
        return null;
    }
}
