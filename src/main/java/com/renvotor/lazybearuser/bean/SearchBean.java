package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of shop search results (getSearchShopList).
 */
public class SearchBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One shop found, with its matching goods.
     */
    public static class RowsBean {

        /**
         * Spelled shopid here, unlike shop_id in ProductListBean.
         */
        private int shopid;
        private String shop_name;
        private int recommend_star;
        /**
         * A String, as in the other shop beans.
         */
        private String consumption_per_person;
        private int like_num;
        private double coupon_amount;
        private double full_reduc_amount;
        /**
         * Null when the key is absent; check before iterating.
         */
        private List<ProductListBean> productList;

        public int getShopid() {
            return shopid;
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

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public double getFull_reduc_amount() {
            return full_reduc_amount;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * One goods item of the shop found.
         */
        public static class ProductListBean {

            private int shop_id;
            private String img_url;
            private String product_name;
            private double product_price;
            private double product_mix_price;

            public int getShop_id() {
                return shop_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getProduct_name() {
                return product_name;
            }

            public double getProduct_price() {
                return product_price;
            }

            public double getProduct_mix_price() {
                return product_mix_price;
            }
        }
    }
}
