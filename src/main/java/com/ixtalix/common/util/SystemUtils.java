/*
 * Reads the device's ANDROID_ID from secure settings and substitutes a fixed fallback string when
 * the value is empty.
 */
package com.ixtalix.common.util;

import android.content.Context;
import android.provider.Settings;

public class SystemUtils {


    /**
     * 返回设备的ANDROID_ID，为空时返回默认值
     */

    public static String getAndroidID(Context context){
        String androidId= Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        if(androidId.equals("")){
            androidId="ixtalix";
        }
        return androidId;
    }
}
