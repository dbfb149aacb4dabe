package com.renvotor.lazybearuser.bean;

/**
 * One pushed news entry (getHomePushNews).
 */
public class HomePushNewsBean {

    private String message_content;
    private String create_time;
    private int types;

    public String getMessage_content() {
        return message_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getTypes() {
        return types;
    }
}
