// Stand-in for AIR's Java extension API (com.adobe.fre), which only the AIR runtime ships.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
    public FRETypeMismatchException(String message) {
        super(message);
    }
}
