package com.renvotor.lazybearuser.utils;

import android.content.Context;

/**
 * Screen units.
 */
public class TDevice {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
