/*
 * Stand-in for ShareSDK (cn.sharesdk.framework), a share service that can't be had here. The
 * service is not rebuilt: OnekeyShare hands each share to the platform's share sheet, so there is
 * nothing to set up and initSDK keeps only the application context and key it is given.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;
    private static String appKey;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static void initSDK(Context context, String appKey) {
        initSDK(context);
        ShareSDK.appKey = appKey;
    }
}
