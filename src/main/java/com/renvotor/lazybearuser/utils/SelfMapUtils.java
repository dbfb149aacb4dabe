package com.renvotor.lazybearuser.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * Locates the user once and hands the result to the caller's handler as the message's obj (an
 * AMapLocation; a latitude or longitude of 0 means no fix).
 */
public class SelfMapUtils {

    private final Context context;

    private SelfMapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SelfMapUtils getInstance(Context context) {
        return new SelfMapUtils(context);
    }

    public void startLocation(final Handler handler) {
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.onDestroy();
            Message msg = handler.obtainMessage();
            msg.obj = location;
            handler.sendMessage(msg);
        });
        client.startLocation();
    }
}
