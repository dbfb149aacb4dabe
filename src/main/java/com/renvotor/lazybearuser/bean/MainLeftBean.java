package com.renvotor.lazybearuser.bean;

/**
 * One entry of the left drawer menu. Built by the app, not read from the server.
 */
public class MainLeftBean {

    private String name;
    /**
     * A drawable resource id.
     */
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
