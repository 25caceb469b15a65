/*
 * Builds a fresh map from six ActionScript names to new instances of the consent functions each
 * time the AIR runtime asks for them. The map's keys are the exact strings that ActionScript must
 * pass, so renaming a key breaks those calls.
 */
package com.lordeNia.consent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the names that ActionScript calls to the extension's functions.
 */
public class EUConsentExtensionContext extends FREContext {
    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<>();
        functions.put("EUConsent", new EUConsent());
        functions.put("EUConsentEUUser", new EUConsentEUUser());
        functions.put("EUConsentProviders", new EUConsentProviders());
        functions.put("EUConsentReset", new EUConsentReset());
        functions.put("EUConsentShow", new EUConsentShow());
        functions.put("EUConsentStatus", new EUConsentStatus());
        return functions;
    }

    /**
     * The context holds no state of its own, so there is nothing to release.
     */
    @Override
    public void dispose() {
    }
}
