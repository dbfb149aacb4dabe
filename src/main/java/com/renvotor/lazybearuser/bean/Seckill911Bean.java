package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * The 9 to 11 o'clock seckill block (getTopSeckill).
 */
public class Seckill911Bean {

    /**
     * The server's current time; with endtime it gives the countdown.
     */
    private String time;
    private String endtime;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ListBean> list;

    public String getTime() {
        return time;
    }

    public String getEndtime() {
        return endtime;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One seckill goods item with its shop.
     */
    public static class ListBean {

        private int shop_id;
        private String img_url;
        private String product_name;
        private int number;
        private String company;
        private double product_price;
        private double product_mix_price;
        private String shop_name;
        private int recommend_star;

        public int getShop_id() {
            return shop_id;
        }

        public String getImg_url() {
            return img_url;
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

        public String getShop_name() {
            return shop_name;
        }

        public int getRecommend_star() {
            return recommend_star;
        }
    }
}
