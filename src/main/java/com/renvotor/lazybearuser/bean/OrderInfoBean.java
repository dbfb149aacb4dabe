package com.renvotor.lazybearuser.bean;

/**
 * The order just created (createShopOrder, createRoomOrder).
 */
public class OrderInfoBean {

    private int id;

    public int getId() {
        return id;
    }
}
