// Stand-in for the AMap location SDK (the device's GPS, can't be had here): the listener a location client reports to.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
