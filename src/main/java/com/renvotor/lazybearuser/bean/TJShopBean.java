package com.renvotor.lazybearuser.bean;

/**
 * One recommended shop of a category page (getTJShopList).
 */
public class TJShopBean {

    private int id;
    private String shop_img;

    public int getId() {
        return id;
    }

    public String getShop_img() {
        return shop_img;
    }
}
