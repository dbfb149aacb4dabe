// Stand-in for AMap navigation's AMapNaviViewOptions: display options of AMapNaviView.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean screenAlwaysBright = true;

    public AMapNaviViewOptions() {
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }
}
