/* Stand-in for Baidu map's MarkerOptions (com.baidu.mapapi.map): a marker's point, icon and layer. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

/**
 * Each marker here becomes an Android ImageView raised by zIndex, unlike Baidu's SDK, which draws
 * markers on its own map.
 */
public class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Marker create(Context context) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon.resourceId);
        view.setZ(zIndex);
        return new Marker(view, position);
    }
}
