package com.renvotor.lazybearuser;

/**
 * 描述：用于配置相关的key值
 *
 */
public class RepairConfig {
    // 用户ID
    public static final String USER_ID = "user_id";

    // 可兑换比例
    public static final String XSLSHPERCENT = "xsl_dh_percent";

    //手机号
    public static final String PHONE = "phone";

    //用户昵称
    public static final String USER_NICKNAME = "user_nick_name";

    // 头像
    public static final String USER_HEADER = "user_header";

    // 融云Token
    public static final String RONGIM_TOKEN = "rongIM_token";

    //登录的状态
    public static final String USER_LOGINSTATUS = "user_login_status";

    //城市
    public static final String CITYNAME = "city_name";

    //区县
    public static final String AREANAME = "area_name";
}
