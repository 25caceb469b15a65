package com.lordeNia.consent;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.consent.ConsentInformation;

/**
 * Answers synchronously from the EEA flag that ConsentInformation currently holds.
 */
public class EUConsentEUUser implements FREFunction {
    private Context context;
    private EUConsentExtensionContext extContext;

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        // keep reference to the part of extension context
        extContext = (EUConsentExtensionContext)freContext;

        // get the application context to use ConsentInformation
        this.context = extContext.getActivity().getApplicationContext();
        // Check the user is euro user or not
        boolean isUserLocationWithinEea = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
        // return true or false
        FREObject resultObject = null;
        // If the FREObject cannot be created, the exception is swallowed and null is returned.
        try {
            resultObject = FREObject.newObject(isUserLocationWithinEea);
        } catch (Exception e) {
        }

        return resultObject;
    }
}
