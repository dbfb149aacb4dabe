package com.renvotor.lazybearuser.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers. Multi-value fields (image names, cart ids) are one string joined with ",".
 */
public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<>();
        if (isBlank(str)) {
            return list;
        }
        for (String item : str.split(",")) {
            if (!isBlank(item)) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /** "(尾号1234)" for a card number; the number as it is when shorter than four digits. */
    public static String getLastFourNum(String account) {
        if (account == null || account.length() < 4) {
            return "(" + account + ")";
        }
        return "(尾号" + account.substring(account.length() - 4) + ")";
    }

    /** The digits of a text, "0" when it has none. */
    public static String getNumbers(String str) {
        String digits = str == null ? "" : str.replaceAll("[^0-9]", "");
        return digits.length() == 0 ? "0" : digits;
    }

    /** A money amount as typed: digits with at most one point and two decimals. */
    public static boolean isOnlyPointNumber(String number) {
        return number.matches("\\d*(\\.\\d{0,2})?");
    }

    /** True when a touch falls outside the focused text field. */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openKeyBoard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
