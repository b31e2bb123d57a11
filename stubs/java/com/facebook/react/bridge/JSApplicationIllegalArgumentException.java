/*
 * Stand-in for React Native's JSApplicationIllegalArgumentException (com.facebook.react.bridge):
 * a native module's refusal of what JS handed it, reported back to JS.
 */
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends RuntimeException {

    public JSApplicationIllegalArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
