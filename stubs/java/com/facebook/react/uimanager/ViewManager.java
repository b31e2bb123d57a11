/*
 * Stand-in for React Native's ViewManager (com.facebook.react.uimanager): the type a ReactPackage
 * lists its native views under. The stand-in renders no JS, so it has no members.
 */
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
