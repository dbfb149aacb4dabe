package com.renvotor.lazybearuser.bean;

/**
 * One goods picture of a shop (getPictureList).
 */
public class ShopDetailPicBean {

    /**
     * The goods id.
     */
    private int id;
    private String img_url;

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }
}
