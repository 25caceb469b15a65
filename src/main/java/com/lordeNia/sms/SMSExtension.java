package com.lordeNia.sms;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The initializer that the extension's descriptor names: the AIR runtime creates it, calls
 * initialize() and then createContext().
 */
public class SMSExtension implements FREExtension {
    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        return new SMSExtensionContext();
    }

    @Override
    public void dispose() {
    }
}
