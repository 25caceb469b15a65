// Stand-in for AIR's Java extension API (com.adobe.fre), which only the AIR runtime ships.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
    public FREWrongThreadException(String message) {
        super(message);
    }
}
