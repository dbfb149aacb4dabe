package com.renvotor.lazybearuser.account;

import static com.renvotor.lazybearuser.RepairConfig.AREANAME;
import static com.renvotor.lazybearuser.RepairConfig.CITYNAME;
import static com.renvotor.lazybearuser.RepairConfig.PHONE;
import static com.renvotor.lazybearuser.RepairConfig.RONGIM_TOKEN;
import static com.renvotor.lazybearuser.RepairConfig.USER_HEADER;
import static com.renvotor.lazybearuser.RepairConfig.USER_ID;
import static com.renvotor.lazybearuser.RepairConfig.USER_LOGINSTATUS;
import static com.renvotor.lazybearuser.RepairConfig.USER_NICKNAME;
import static com.renvotor.lazybearuser.RepairConfig.XSLSHPERCENT;

import android.content.Context;

import com.renvotor.lazybearuser.utils.SPUtils;

/**
 * Static wrappers over SPUtils; each value is kept as a String under a key from RepairConfig.
 */
public class AccountHelper {
    //保存手机号方法
    public static void saveUserPhone(Context context, String userId) {
        SPUtils.getInstance(context).putStringData(PHONE, userId);
    }

    // 获取手机号
    public static String getUserPhone(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(PHONE, defaultStr);
    }

    //保存用户id方法
    public static void saveUserId(Context context, String userId) {
        SPUtils.getInstance(context).putStringData(USER_ID, userId);
    }

    // 获取用户id
    public static String getUserId(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(USER_ID, defaultStr);
    }


    //保存用户昵称方法
    public static void saveUserNickName(Context context, String userId) {
        SPUtils.getInstance(context).putStringData(USER_NICKNAME, userId);
    }

    // 获取昵称
    public static String getUserNickName(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(USER_NICKNAME, defaultStr);
    }

    //保存头像方法
    public static void saveUserHeader(Context context, String userId) {
        SPUtils.getInstance(context).putStringData(USER_HEADER, userId);
    }

    // 获取头像
    public static String getUserHeader(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(USER_HEADER, defaultStr);
    }

    //保存token方法
    public static void saveRongIMToken(Context context, String userId) {
        SPUtils.getInstance(context).putStringData(RONGIM_TOKEN, userId);
    }

    // 获取token
    public static String getRongIMToken(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(RONGIM_TOKEN, defaultStr);
    }

    //保存登录状态的方法
    public static void saveUserLoginStatus(Context context, String userId) {
        SPUtils.getInstance(context).putStringData(USER_LOGINSTATUS, userId);
    }

    // 获取登录状态
    public static String getUserLoginStatus(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(USER_LOGINSTATUS, defaultStr);
    }

    //保存城市的方法
    public static void saveCity(Context context, String city) {
        SPUtils.getInstance(context).putStringData(CITYNAME, city);
    }

    // 获取城市
    public static String getCity(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(CITYNAME, defaultStr);
    }

    //保存区县的方法
    public static void saveArea(Context context, String area) {
        SPUtils.getInstance(context).putStringData(AREANAME, area);
    }

    // 获取区县
    public static String getArea(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(AREANAME, defaultStr);
    }

    //保存余额可兑换的比例
    public static void saveXSLDHPercent(Context context, String percent) {
        SPUtils.getInstance(context).putStringData(XSLSHPERCENT, percent);
    }

    // 获取余额可兑换的比例
    public static String getXSLDHPercent(Context context, String defaultStr) {
        return SPUtils.getInstance(context).getStringData(XSLSHPERCENT, defaultStr);
    }

}
