// Stand-in for AMap maps' CameraUpdate: a change of the camera, made by CameraUpdateFactory and applied by AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    /** The new position, or null when only the zoom changes. */
    final CameraPosition position;
    final float zoom;

    CameraUpdate(CameraPosition position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }
}
