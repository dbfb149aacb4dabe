package com.renvotor.lazybearuser.bean;

/**
 * One shop category (findShopHY, findCategory).
 */
public class ShopInfoTypeBean {

    private int id;
    private String category_name;

    public int getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
