package com.renvotor.lazybearuser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvotor.lazybearuser.utils.AppShortCutUtil;

/**
 * Counts the pushed notifications not yet seen and shows the count on the launcher icon; the hub
 * clears it when it comes back.
 */
public class JPushReceiver extends BroadcastReceiver {

    public static int count;

    @Override
    public void onReceive(Context context, Intent intent) {
        count++;
        AppShortCutUtil.setCount(count, context);
    }
}
