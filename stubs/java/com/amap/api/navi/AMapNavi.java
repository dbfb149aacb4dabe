// Stand-in for AMap navigation's AMapNavi (the navigation device): ready at once, plans a route from any start to any end, starts navigation; no GPS fix, so it never moves on or arrives. Reports come on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapNavi {
    /** Id of the one route the stand-in plans. */
    private static final int ROUTE_ID = 12;
    /** Error code of onCalculateRouteFailure when a start or an end point is missing. */
    private static final int ERROR_NO_POINTS = 3;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<AMapNaviView> views = new ArrayList<>();
    private double routeMetres = -1;
    private String status = "导航准备中";

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Adds a listener; it is told onInitNaviSuccess in a later main-thread message. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** A strategy code from the five choices (bit 0 avoid congestion ... bit 4 multiple routes). */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * Plans the straight line from the first start to the first end (way points are kept in
     * order when given) and reports onCalculateRouteSuccess, or onCalculateRouteFailure when a
     * start or an end is missing, in a later main-thread message.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty() || from.get(0) == null || to.get(0) == null) {
            routeMetres = -1;
            setStatus("路线规划失败");
            notifyListeners(new Event() {
                @Override
                public void send(AMapNaviListener l) {
                    l.onCalculateRouteFailure(ERROR_NO_POINTS);
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            for (NaviLatLng p : wayPoints) {
                if (p != null) {
                    points.add(p);
                }
            }
        }
        points.add(to.get(0));
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += haversine(points.get(i - 1), points.get(i));
        }
        routeMetres = metres;
        setStatus(String.format(Locale.ROOT, "路线已规划：全程约%.1f公里", metres / 1000));
        notifyListeners(new Event() {
            @Override
            public void send(AMapNaviListener l) {
                l.onCalculateRouteSuccess(new int[]{ROUTE_ID});
            }
        });
        return true;
    }

    /** Starts navigation on the planned route and reports onStartNavi; false when no route is planned. */
    public boolean startNavi(final int naviType) {
        if (routeMetres < 0) {
            return false;
        }
        setStatus(String.format(Locale.ROOT, "正在导航：全程约%.1f公里，等待GPS定位", routeMetres / 1000));
        notifyListeners(new Event() {
            @Override
            public void send(AMapNaviListener l) {
                l.onStartNavi(naviType);
            }
        });
        return true;
    }

    public void stopNavi() {
        if (routeMetres >= 0) {
            setStatus("导航已结束");
        }
    }

    /** Ends this device: listeners are dropped and the next getInstance makes a new one. */
    public void destroy() {
        listeners.clear();
        views.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    void attachView(AMapNaviView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        view.showStatus(status);
    }

    void detachView(AMapNaviView view) {
        views.remove(view);
    }

    private void setStatus(String text) {
        status = text;
        for (AMapNaviView v : new ArrayList<>(views)) {
            v.showStatus(text);
        }
    }

    private interface Event {
        void send(AMapNaviListener l);
    }

    private void notifyListeners(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    event.send(l);
                }
            }
        });
    }

    private static double haversine(NaviLatLng a, NaviLatLng b) {
        double p1 = Math.toRadians(a.getLatitude());
        double p2 = Math.toRadians(b.getLatitude());
        double dp = p2 - p1;
        double dl = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
