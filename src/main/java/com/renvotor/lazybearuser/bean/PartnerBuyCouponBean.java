package com.renvotor.lazybearuser.bean;

/**
 * One coupon package a partner can buy (couponBuyMore).
 */
public class PartnerBuyCouponBean {

    private int id;
    private String meal_name;
    private double meal_amount;
    private double meal_price;

    public int getId() {
        return id;
    }

    public String getMeal_name() {
        return meal_name;
    }

    public double getMeal_amount() {
        return meal_amount;
    }

    public double getMeal_price() {
        return meal_price;
    }
}
