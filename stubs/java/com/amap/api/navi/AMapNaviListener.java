// Stand-in for AMap navigation's AMapNaviListener: what the navigation device (AMapNavi) reports.
package com.amap.api.navi;

public interface AMapNaviListener {
    /** The navigation engine is ready; a route may be calculated now. */
    void onInitNaviSuccess();

    /** The engine could not start (the stand-in never reports this). */
    void onInitNaviFailure();

    /** A route was calculated; ids name the routes, one here. */
    void onCalculateRouteSuccess(int[] ids);

    /** No route: a start or an end point is missing. */
    void onCalculateRouteFailure(int errorCode);

    /** Navigation started, of the given NaviType. */
    void onStartNavi(int type);
}
