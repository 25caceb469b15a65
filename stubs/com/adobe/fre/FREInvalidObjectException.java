// Stand-in for AIR's Java extension API (com.adobe.fre), which only the AIR runtime ships.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
    public FREInvalidObjectException(String message) {
        super(message);
    }
}
