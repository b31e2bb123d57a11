/* Stand-in for React Native's NativeModule (com.facebook.react.bridge): a module JS finds by name. */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
