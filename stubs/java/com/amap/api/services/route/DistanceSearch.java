// Working replacement for AMap's DistanceSearch: straight-line (haversine) distance from each origin to the destination, result delivered on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    /** Driving distance. Here every type gives the straight-line distance. */
    public static final int TYPE_DRIVING_DISTANCE = 1;

    /** Result code of a computation that ran. */
    static final int CODE_OK = 1000;
    /** Result code when the query has no origin or no destination. */
    static final int CODE_BAD_QUERY = 1901;

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS_M = 6371008.8;
    /**
     * Speed used for the duration: 30 km/h, a typical average for city driving, in metres per
     * second.
     */
    private static final double CITY_SPEED_M_PER_S = 30000.0 / 3600.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Computes one DistanceItem per origin (distance in metres, duration in seconds at 30 km/h)
     * at once and hands the result to the listener in a later main-thread message. The origins
     * and destination are read now, so the caller may reuse the query object afterwards.
     */
    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final OnDistanceSearchListener l = listener;
        final int code;
        final List<DistanceItem> items = new ArrayList<>();
        if (query == null || query.origins == null || query.origins.isEmpty() || query.destination == null) {
            code = CODE_BAD_QUERY;
        } else {
            code = CODE_OK;
            LatLonPoint dest = query.destination;
            for (int i = 0; i < query.origins.size(); i++) {
                LatLonPoint from = query.origins.get(i);
                double metres = from == null ? 0 : haversine(from.getLatitude(), from.getLongitude(),
                        dest.getLatitude(), dest.getLongitude());
                items.add(new DistanceItem((float) metres, (float) (metres / CITY_SPEED_M_PER_S)));
            }
        }
        final DistanceResult result = new DistanceResult(items);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onDistanceSearched(result, code);
                }
            }
        });
    }

    /** Great-circle distance in metres between two points given in degrees. */
    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins;
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public DistanceQuery() {
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins == null ? null : new ArrayList<>(origins);
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }
}
