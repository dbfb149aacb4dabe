package com.renvotor.lazybearuser.bean;

/**
 * One friend's shop (getFriendShop, getNewsFriendShop). Keys are camelCase here.
 */
public class FriendShopBean {

    private int id;
    private String name;
    private String shopName;
    private String shopCity;
    private String categoryName;
    private String shopImg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopCity() {
        return shopCity;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getShopImg() {
        return shopImg;
    }
}
