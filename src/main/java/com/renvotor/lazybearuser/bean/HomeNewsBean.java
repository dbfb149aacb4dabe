package com.renvotor.lazybearuser.bean;

/**
 * The home page news line (getHomeNews).
 */
public class HomeNewsBean {

    private String message_content;

    public String getMessage_content() {
        return message_content;
    }
}
