package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of followed shops (getFollowShopList).
 */
public class FollowBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One followed shop.
     */
    public static class RowsBean {

        private int id;
        private int shop_id;
        private String shop_name;
        private String shop_city;
        private String category_name;
        private String shop_img;

        public int getId() {
            return id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_city() {
            return shop_city;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getShop_img() {
            return shop_img;
        }
    }
}
