// Stand-in for AMap maps' Marker: a marker placed on the map by AMap.addMarker.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;
    private final int iconResourceId;
    private final Runnable onChange;

    /** Made by AMap.addMarker; onChange makes the map view redraw. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.iconResourceId = options.icon != null ? options.icon.resourceId : 0;
        this.onChange = onChange;
    }

    /** The stand-in renderer has no info window: it redraws, showing the marker's point. */
    public void showInfoWindow() {
        if (onChange != null) {
            onChange.run();
        }
    }

    /** Used by the stand-in renderer. */
    public LatLng getPosition() {
        return position;
    }

    /** Used by the stand-in renderer: the marker picture's drawable id, 0 for none. */
    public int getIconResourceId() {
        return iconResourceId;
    }
}
