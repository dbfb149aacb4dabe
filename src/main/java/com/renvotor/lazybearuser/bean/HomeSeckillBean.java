package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * The home page seckill block (getHomeSeckill).
 */
public class HomeSeckillBean {

    private int size;
    /**
     * The server's current time; with endtime it gives the countdown.
     */
    private String time;
    private String endtime;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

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
     * One seckill goods item.
     */
    public static class ListBean {

        private int id;
        private int shop_id;
        private String img_url;
        private String product_name;
        private int number;
        private String company;
        private double product_price;
        private double product_mix_price;

        public int getId() {
            return id;
        }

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
    }
}
