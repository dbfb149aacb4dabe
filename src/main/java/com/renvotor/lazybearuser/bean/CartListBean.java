package com.renvotor.lazybearuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The cart of one shop (getUserCartList). Serializable: it is passed to the order screen as an
 * Intent extra, so its list entries are Serializable too.
 */
public class CartListBean implements Serializable {

    private int shopId;
    private String shopName;
    /**
     * The shop type, passed on as the "shopType" int extra.
     */
    private int type;
    private double orderPrice;
    private double couponAmount;
    private double fullReducAmount;
    private double finalPrice;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ShopCartBean> shopCart;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getType() {
        return type;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getFullReducAmount() {
        return fullReducAmount;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public List<ShopCartBean> getShopCart() {
        return shopCart;
    }

    /**
     * One goods line of the cart.
     */
    public static class ShopCartBean implements Serializable {

        private int id;
        private String product_name;
        private double product_price;
        private int product_num;
        private String product_format_name;
        private String img_url;
        private double full_reduc_amount;

        public int getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public double getProduct_price() {
            return product_price;
        }

        public int getProduct_num() {
            return product_num;
        }

        public String getProduct_format_name() {
            return product_format_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public double getFull_reduc_amount() {
            return full_reduc_amount;
        }
    }
}
