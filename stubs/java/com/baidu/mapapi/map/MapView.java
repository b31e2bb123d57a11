/*
 * Stand-in for Baidu map's MapView (com.baidu.mapapi.map), a map SDK that can't be had here: a
 * plain map with no tiles. Its first child is the map surface, which takes taps on the map; the
 * second is the logo; then the compass and the zoom controls; markers and the info window are
 * placed over them at their points (Web Mercator around the map status' centre).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private static final double TILE = 256;
    private final BaiduMap map;
    private final ZoomControls zoomControls;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    map.click(fromScreen(event.getX(), event.getY()));
                }
                return true;
            }
        };
        surface.setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(label(context, "Baidu"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        TextView compass = label(context, "N");
        addView(compass, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        map = new BaiduMap(this, compass);
        compass.setVisibility(GONE);
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> zoomBy(1));
        zoomControls.setOnZoomOutClickListener(v -> zoomBy(-1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.DKGRAY);
        label.setPadding(8, 4, 8, 4);
        return label;
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The lifecycle calls the real view needs; this one holds no tiles or native map to pause or release. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    private void zoomBy(float levels) {
        map.setMapStatus(new MapStatusUpdate(null, map.status.zoom + levels));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Marker marker : map.markers) {
            place(marker.view, marker.getPosition(), 0);
        }
        if (map.infoWindow != null) {
            place(map.infoWindow.view, map.infoWindow.position, map.infoWindow.yOffset);
        }
    }

    /** Puts a view's bottom centre at the point, moved down by yOffset pixels. */
    private void place(View view, LatLng point, int yOffset) {
        double[] p = world(point);
        double[] c = world(map.status.target);
        int x = (int) Math.round(getWidth() / 2.0 + p[0] - c[0]);
        int y = (int) Math.round(getHeight() / 2.0 + p[1] - c[1]) + yOffset;
        view.layout(x - view.getMeasuredWidth() / 2, y - view.getMeasuredHeight(), x + (view.getMeasuredWidth() + 1) / 2, y);
    }

    private double scale() {
        return TILE * Math.pow(2, map.status.zoom);
    }

    private double[] world(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[]{(point.longitude + 180) / 360 * scale(),
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale()};
    }

    private LatLng fromScreen(float x, float y) {
        double[] c = world(map.status.target);
        double wx = c[0] + x - getWidth() / 2.0;
        double wy = c[1] + y - getHeight() / 2.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / scale()))));
        return new LatLng(lat, wx / scale() * 360 - 180);
    }
}
