// Stand-in for AIR's Java extension API (com.adobe.fre), which only the AIR runtime ships:
// a function that the runtime calls by name.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
