// Stand-in for the AMap location SDK (the device's GPS, can't be had here): one location result, with the getters the app reads.
package com.amap.api.location;

/**
 * Only the no-fix result is ever made here: error code non-zero, latitude and longitude 0,
 * no city, district or place name. The app's handlers treat a 0 latitude or longitude (or a
 * null result) as no fix and use their own fallback city and point.
 */
public class AMapLocation {

    /** getErrorCode() of a good fix. */
    public static final int LOCATION_SUCCESS = 0;

    /** getErrorCode() here: the device gave no fix. */
    static final int ERROR_CODE_NO_FIX = 6;

    private final int errorCode;
    private final String errorInfo;
    private double latitude;
    private double longitude;
    private String city;
    private String district;
    private String poiName;

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    static AMapLocation noFix() {
        return new AMapLocation(ERROR_CODE_NO_FIX, "no location fix: this device has no GPS or network location");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }
}
