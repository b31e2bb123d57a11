/*
 * Registers one native module, JumpModule, with React Native and no view managers. The bridge
 * calls both methods when it sets up a React context.
 */
package com.ixtalix.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 向RN注册本地模块：JumpModule
 */
public class MyReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new JumpModule is built for each React context passed in.
        modules.add(new JumpModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views are exposed to JavaScript.
        return Collections.emptyList();
    }
}
