package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One recommended category of the home page with its shops (getHomeTJShoplist).
 */
public class HomeTJShopBean {

    private int cateid;
    private String categoryname;
    private String cnames;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ShopListBean> shopList;

    public int getCateid() {
        return cateid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getCnames() {
        return cnames;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    /**
     * One recommended shop. Not the top-level ShopListBean.
     */
    public static class ShopListBean {

        private int shop_id;
        /**
         * The row layout: 1, 2 or 3.
         */
        private int styles;
        private String shop_name;
        private int owner_coupons;
        private double distance;
        private int recommend_star;
        /**
         * A String, as in the other shop beans.
         */
        private String consumption_per_person;
        private int like_num;
        private double coupon_amount;
        private double full_reduc_amount;
        private String shop_img;
        private String pictures;
        /**
         * Null when the key is absent; check before iterating.
         */
        private List<ProListBean> proList;

        public int getShop_id() {
            return shop_id;
        }

        public int getStyles() {
            return styles;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getOwner_coupons() {
            return owner_coupons;
        }

        public double getDistance() {
            return distance;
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

        public String getShop_img() {
            return shop_img;
        }

        public String getPictures() {
            return pictures;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        /**
         * One goods item shown under the shop.
         */
        public static class ProListBean {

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
