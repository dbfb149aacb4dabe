package com.renvotor.lazybearuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One goods category of a shop with its goods (getSelecteGoodsList).
 */
public class ShopGoodsBean {

    private String productCategoryName;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ProductListBean> productList;

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * One goods item. Serializable: it is passed to the order screen as an Intent extra.
     */
    public static class ProductListBean implements Serializable {

        private int id;
        private String product_name;
        private double product_price;
        private double product_mix_price;
        private String product_detail;
        private String img_url;
        private int type;
        private int counts;
        /**
         * The number in the cart; the goods list changes it locally when the cart changes.
         */
        private int product_num;

        public int getId() {
            return id;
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

        public String getProduct_detail() {
            return product_detail;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getType() {
            return type;
        }

        public int getCounts() {
            return counts;
        }

        public int getProduct_num() {
            return product_num;
        }

        public void setProduct_num(int product_num) {
            this.product_num = product_num;
        }
    }
}
