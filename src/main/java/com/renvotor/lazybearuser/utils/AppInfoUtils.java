package com.renvotor.lazybearuser.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own process name (its package) and version.
 */
public class AppInfoUtils {

    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    private static PackageInfo info(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersion(Context context, String pkg) {
        PackageInfo info = info(context, pkg);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context, String pkg) {
        PackageInfo info = info(context, pkg);
        return info == null ? 0 : info.versionCode;
    }
}
