// Stand-in for AMap navigation's AMapNaviViewListener: what the navigation screen (AMapNaviView) reports.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    /** The user tapped the view's "退出导航" (leave navigation) button. */
    void onNaviCancel();
}
