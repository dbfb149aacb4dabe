// Stand-in for the Meiqia customer-service SDK (chat service, can't be had here): the init LBUserApplication calls, answered as an unreachable service.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;

/**
 * There is no customer-service server here, so init answers onFailure, on the main thread after
 * the call returns, as the SDK does when it can't reach its service. The app's callbacks are
 * empty, so the start goes on either way.
 */
public class MQConfig {

    /** Code handed to onFailure: the customer-service server can't be reached. */
    private static final int CODE_SERVICE_UNREACHABLE = -1;

    private static final String MESSAGE_SERVICE_UNREACHABLE = "在线客服服务不可用";

    private MQConfig() {
    }

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        if (MQManager.isDebugMode()) {
            Log.d("MeiqiaStandIn", "init " + appKey + ": " + MESSAGE_SERVICE_UNREACHABLE);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_SERVICE_UNREACHABLE, MESSAGE_SERVICE_UNREACHABLE);
            }
        });
    }
}
