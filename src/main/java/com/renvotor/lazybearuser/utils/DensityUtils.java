package com.renvotor.lazybearuser.utils;

import android.content.Context;

/**
 * Screen size.
 */
public class DensityUtils {

    public static float getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
