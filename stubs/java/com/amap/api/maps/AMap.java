// Stand-in for AMap maps' AMap controller: keeps the camera and the markers and has the stand-in MapView redraw them.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {
    private final Runnable redraw;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target;
    private float zoom = 10;
    private float tilt;
    private float bearing;

    AMap(Runnable redraw) {
        this.redraw = redraw;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.position != null) {
            CameraPosition p = update.position;
            if (p.target != null) {
                target = p.target;
            }
            tilt = p.tilt;
            bearing = p.bearing;
        }
        zoom = update.zoom;
        redraw.run();
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        redraw.run();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    LatLng target() {
        return target;
    }

    float zoom() {
        return zoom;
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }
}
