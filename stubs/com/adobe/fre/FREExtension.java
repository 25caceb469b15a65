// Stand-in for AIR's Java extension API (com.adobe.fre), which only the AIR runtime ships:
// the initializer that an extension's descriptor names.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
