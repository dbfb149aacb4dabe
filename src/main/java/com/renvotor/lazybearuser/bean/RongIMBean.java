package com.renvotor.lazybearuser.bean;

/**
 * Chat name and picture of a user (getRongYunNameImg).
 */
public class RongIMBean {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
