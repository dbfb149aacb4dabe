package com.renvotor.lazybearuser.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the launcher icon, through the launchers' badge broadcast.
 */
public class AppShortCutUtil {

    public static void setCount(int count, Context context) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
