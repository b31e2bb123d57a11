/*
 * Exposes to React Native JavaScript a native module that starts an Android Activity by its fully
 * qualified class name, which includes the package. All four methods load the class with
 * Class.forName and build an Intent from the application context. They add FLAG_ACTIVITY_NEW_TASK,
 * which Android needs when an Activity is started from a context that is not an Activity. The
 * methods differ only in the extras they copy into the Intent. Any exception in a method is
 * rethrown as a JSApplicationIllegalArgumentException carrying the original message.
 */
package com.ixtalix.react;

import android.content.Intent;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.orhanobut.logger.Logger;

/**
 用于JS跳转Native模块
 */

public class JumpModule extends ReactContextBaseJavaModule{

    public JumpModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules under this exact name, so renaming
        // it breaks every call from JS.
        return "JumpModule";
    }

    @ReactMethod
    public void jumpActivityFromJS(String pClassName) {
        try {
            Class toActivity = Class.forName(pClassName);
            Intent intent = new Intent(getReactApplicationContext(), toActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(intent);
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    @ReactMethod
    public void jumpActivityFromJSWithData(String pClassName, ReadableMap pData) {
        try {
            Class toActivity = Class.forName(pClassName);
            ReadableNativeMap data = (ReadableNativeMap) pData;
            Intent intent = new Intent(getReactApplicationContext(), toActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The "page" key of the JS map becomes the "url" extra and "cover" stays "cover";
            // jumpActivityFromJSWithCase maps other source keys onto the same two extra names.
            intent.putExtra("url", data.getString("page"));
            intent.putExtra("cover", data.getString("cover"));
            // The whole JS map is logged at error level before the Activity starts.
            Logger.e(">>>从发现页传递的URl参数：" + pData);
            getReactApplicationContext().startActivity(intent);
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    @ReactMethod
    public void jumpActivityFromJSWithCase(String pClassName, ReadableMap pData) {
        try {
            Class toActivity = Class.forName(pClassName);
            ReadableNativeMap data = (ReadableNativeMap) pData;
            Intent intent = new Intent(getReactApplicationContext(), toActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The keys here are "page_url" and "cover_url", so the target Activity reads the same
            // "url" and "cover" extras whichever of the two methods was called.
            intent.putExtra("url", data.getString("page_url"));
            intent.putExtra("cover", data.getString("cover_url"));
            Logger.e(">>>从发现页传递的URl参数：" + pData);
            getReactApplicationContext().startActivity(intent);
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

    @ReactMethod
    public void jumpActivityFromJSWithComponent(String pClassName, int component) {
        try {
            Class toActivity = Class.forName(pClassName);
            Intent intent = new Intent(getReactApplicationContext(), toActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The int is stored under "component" as an int extra, so the receiving side must read
            // it with an int getter.
            intent.putExtra("component", component);
            getReactApplicationContext().startActivity(intent);
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

}
