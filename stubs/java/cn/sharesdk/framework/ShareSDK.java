/*
 * Stand-in for ShareSDK (cn.sharesdk.framework), a share service that can't be had here. The
 * service is not rebuilt: OnekeyShare hands each share to the platform's share sheet, so there is
 * nothing to set up and initSDK does nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void initSDK(Context context, String appKey) {
    }
}
