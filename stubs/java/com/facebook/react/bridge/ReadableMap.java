/* Stand-in for React Native's ReadableMap (com.facebook.react.bridge): a JS object handed to Java. */
package com.facebook.react.bridge;

public interface ReadableMap {

    String getString(String name);
}
