/* Stand-in for Baidu map's OverlayOptions (com.baidu.mapapi.map): how an overlay is to be drawn. */
package com.baidu.mapapi.map;

import android.content.Context;

public abstract class OverlayOptions {

    abstract Marker create(Context context);
}
