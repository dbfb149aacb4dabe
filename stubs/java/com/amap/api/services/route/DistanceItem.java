// Stand-in for AMap search's DistanceItem: the distance (metres) and duration (seconds) from one origin to the destination.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;
    private final float duration;

    DistanceItem(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }
}
