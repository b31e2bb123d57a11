/*
 * Stand-in for React Native's ReadableNativeMap (com.facebook.react.bridge): the map the bridge
 * builds from a JS object. Without the native bridge, the host builds it from the object's keys
 * and values.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {

    private final Map<String, Object> values;

    public ReadableNativeMap(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    @Override
    public String getString(String name) {
        return (String) values.get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
