// Stand-in for AMap navigation's NaviType: how a navigation is run.
package com.amap.api.navi.enums;

public final class NaviType {
    /** Real navigation following the device's GPS. */
    public static final int GPS = 1;

    private NaviType() {
    }
}
