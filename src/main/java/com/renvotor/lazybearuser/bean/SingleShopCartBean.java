/*
 * Holds one cart's totals and its line items, with no logic of its own. The outer object carries
 * the cart-level amounts and count, and the nested ShopCartListBean list carries one entry per
 * product row. Every accessor reads or writes its field directly. Nothing here computes the totals
 * or keeps them consistent with the list, so callers that change the rows must set the totals
 * themselves. Both classes implement Serializable, so a filled instance can be passed as a whole,
 * nested list included.
 */
package com.renvotor.lazybearuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 单个购物车的信息
 */

public class SingleShopCartBean implements Serializable {
    private double couponAmount;    //优惠券金额
    private double orderReward;     //送货赏的钱
    /**
     * Kept as an int while the amounts are doubles; it starts at 0 and is not derived from
     * shopCartList.
     */
    private int resultNum;          //购物车商品的数量
    private double resultPrice;     //购物车押金的金额
    private double finalPrice;      //明细合计金额
    /**
     * Stays null until setShopCartList runs, since the field has no initializer; callers reading
     * rows should handle null as well as an empty list.
     */
    private List<ShopCartListBean> shopCartList;

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getOrderReward() {
        return orderReward;
    }

    public void setOrderReward(double orderReward) {
        this.orderReward = orderReward;
    }

    public int getResultNum() {
        return resultNum;
    }

    public void setResultNum(int resultNum) {
        this.resultNum = resultNum;
    }

    public double getResultPrice() {
        return resultPrice;
    }

    public void setResultPrice(double resultPrice) {
        this.resultPrice = resultPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this bean's rows.
     */
    public List<ShopCartListBean> getShopCartList() {
        return shopCartList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setShopCartList(List<ShopCartListBean> shopCartList) {
        this.shopCartList = shopCartList;
    }

    /**
     * One row of the cart; its snake_case field names match the keys in the sample below. It is
     * Serializable so that the outer list can be serialized along with it. Neither class declares
     * a serialVersionUID, so the runtime derives one from the class shape, and adding or removing
     * a field changes it.
     */
    public static class ShopCartListBean implements Serializable {
        /**
         * id : 1
         * product_num : 1
         * cart_price : 100.0
         * product_id : 1
         * product_price : 0.0
         * product_name : 测试
         * coupon_amount : 1.0
         * format_id : 1
         * full_reduc_amount : 1.0
         * shop_name : 测试店铺
         * product_format_name : 测试规格
         * img_url : 测试url
         */

        private int id;
        private int product_num;
        /**
         * The row's amounts are separate stored values; nothing here multiplies product_price by
         * product_num or relates either to cart_price.
         */
        private double cart_price;
        private int product_id;
        private double product_price;
        private String product_name;
        private double coupon_amount;
        private int format_id;
        private double full_reduc_amount;
        private String shop_name;
        private String product_format_name;
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getProduct_format_name() {
            return product_format_name;
        }

        public void setProduct_format_name(String product_format_name) {
            this.product_format_name = product_format_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProduct_num() {
            return product_num;
        }

        public void setProduct_num(int product_num) {
            this.product_num = product_num;
        }

        public double getCart_price() {
            return cart_price;
        }

        public void setCart_price(double cart_price) {
            this.cart_price = cart_price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public int getFormat_id() {
            return format_id;
        }

        public void setFormat_id(int format_id) {
            this.format_id = format_id;
        }

        public double getFull_reduc_amount() {
            return full_reduc_amount;
        }

        public void setFull_reduc_amount(double full_reduc_amount) {
            this.full_reduc_amount = full_reduc_amount;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
