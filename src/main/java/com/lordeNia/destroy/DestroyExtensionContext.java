package com.lordeNia.destroy;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the names that ActionScript calls to the extension's functions.
 */
public class DestroyExtensionContext extends FREContext {
    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<>();
        functions.put("GetDestroy", new GetDestroy());
        return functions;
    }

    @Override
    public void dispose() {
    }
}
