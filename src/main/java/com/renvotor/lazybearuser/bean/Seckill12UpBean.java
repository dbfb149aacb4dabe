package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of seckill goods from 12 o'clock on (getSeckill12up).
 */
public class Seckill12UpBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One seckill goods item with its shop.
     */
    public static class RowsBean {

        private int shop_id;
        private String img_url;
        private String product_name;
        private int number;
        private String company;
        private double product_price;
        private double product_mix_price;
        private String shop_name;
        private int recommend_star;
        /**
         * A String, as in the other shop beans.
         */
        private String consumption_per_person;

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

        public String getConsumption_per_person() {
            return consumption_per_person;
        }
    }
}
