// Stand-in for AMap maps' BitmapDescriptor: the picture of a marker, here a drawable resource id.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
