/*
 * Stand-in for Mob's tools (com.mob.tools.utils.R), part of the ShareSDK that can't be had here:
 * only the share cache folder.
 */
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {

    /** The share cache folder (a sub-folder when name is given), made if absent, ending in "/". */
    public static String getCachePath(Context context, String name) {
        File dir = new File(context.getCacheDir(), name == null ? "mob" : "mob/" + name);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
