/* Stand-in for Baidu map's UiSettings (com.baidu.mapapi.map): the map's controls. */
package com.baidu.mapapi.map;

import android.view.View;

public class UiSettings {

    private final View compass;

    UiSettings(View compass) {
        this.compass = compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
