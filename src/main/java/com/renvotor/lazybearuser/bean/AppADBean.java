package com.renvotor.lazybearuser.bean;

/**
 * Splash advertisement (getAppAD). pictures is the picture address the splash screen shows.
 */
public class AppADBean {

    private String pictures;

    public String getPictures() {
        return pictures;
    }
}
