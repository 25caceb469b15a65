package com.lordeNia.consent;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.consent.ConsentInformation;

public class EUConsentReset implements FREFunction {
    private Context context;
    private EUConsentExtensionContext extContext;

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        // keep reference to the part of extension context
        extContext = (EUConsentExtensionContext)freContext;

        // get the application context to use ConsentInformation
        this.context = extContext.getActivity().getApplicationContext();

        // Clears the consent state stored by ConsentInformation for this application.
        ConsentInformation.getInstance(context).reset();

        // Always returns null.
        return null;
    }
}
