package com.renvotor.lazybearuser.bean;

/**
 * One seckill goods item with its shop (getSeckillDetail).
 */
public class SeckillDetailBean {

    private int shop_id;
    private String shop_name;
    private int recommend_star;
    /**
     * A String, as in the other shop beans.
     */
    private String consumption_per_person;
    private int like_num;
    /**
     * In metres.
     */
    private double distance;
    private String product_name;
    private int number;
    private String company;
    private double product_price;
    private double product_mix_price;
    private String img_url;

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getRecommend_star() {
        return recommend_star;
    }

    public String getConsumption_per_person() {
        return consumption_per_person;
    }

    public int getLike_num() {
        return like_num;
    }

    public double getDistance() {
        return distance;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getNumber() {
        return number;
    }

    public String getCompany() {
        return company;
    }

    public double getProduct_price() {
        return product_price;
    }

    public double getProduct_mix_price() {
        return product_mix_price;
    }

    public String getImg_url() {
        return img_url;
    }
}
