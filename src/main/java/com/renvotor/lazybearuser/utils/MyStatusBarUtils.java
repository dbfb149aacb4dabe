package com.renvotor.lazybearuser.utils;

import android.content.Context;

/**
 * The height of the system's status bar, for screens that draw under it.
 */
public class MyStatusBarUtils {

    public static int getStatusbarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
