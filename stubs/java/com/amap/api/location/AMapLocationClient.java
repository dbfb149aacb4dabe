// Stand-in for the AMap location SDK (the device's GPS, can't be had here): a location client whose device never gets a fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Each startLocation() reports exactly once, on the looper of the thread that made the client
 * (the main looper if that thread has none), after startLocation returns: a no-fix result
 * (AMapLocation.getErrorCode() != 0, latitude and longitude 0). It does not repeat at the
 * option's interval: a device with no fix has nothing new to tell, and the app's handlers
 * reload their screen on every report. Two calls give two reports. stopLocation() or
 * onDestroy() before a report is delivered cancels it.
 */
public class AMapLocationClient {

    private final Handler handler;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            // Nothing follows a report: the client has stopped, as a one-shot client does.
            started = false;
            AMapLocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(AMapLocation.noFix());
            }
        }
    };

    public AMapLocationClient(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
