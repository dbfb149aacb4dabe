package com.renvotor.lazybearuser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's one SharedPreferences file.
 */
public class SPUtils {

    private final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("lazybear_user", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void putStringData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getStringData(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
