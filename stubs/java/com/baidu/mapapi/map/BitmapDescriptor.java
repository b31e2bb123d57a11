/* Stand-in for Baidu map's BitmapDescriptor (com.baidu.mapapi.map): a marker's image. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
