/* Stand-in for Baidu map's Marker (com.baidu.mapapi.map): a tappable icon at a point. */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    final View view;
    private final LatLng position;

    Marker(View view, LatLng position) {
        this.view = view;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
