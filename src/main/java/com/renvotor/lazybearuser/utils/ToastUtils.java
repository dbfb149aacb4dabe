package com.renvotor.lazybearuser.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class ToastUtils {

    public static void showTextToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A message shown in the middle of the screen. */
    public static void showCustomToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showErrorMessage(Context context) {
        showCustomToast(context, "网络异常，请稍后再试");
    }
}
