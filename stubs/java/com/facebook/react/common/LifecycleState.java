/* Stand-in for React Native's LifecycleState (com.facebook.react.common): the host's state. */
package com.facebook.react.common;

public enum LifecycleState {
    RESUMED
}
