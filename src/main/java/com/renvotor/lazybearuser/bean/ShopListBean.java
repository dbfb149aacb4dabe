/*
 * Holds one list of shops together with a separate total count, as plain mutable data. The outer
 * object stores an int total and a list of RowsBean, each a flat snake_case record for one shop.
 * Accessors only store and return references, so editing the returned list edits this object's
 * list. Nothing keeps total equal to rows.size(), and rows is null rather than empty until setRows
 * runs.
 */
package com.renvotor.lazybearuser.bean;

import java.util.List;

public class ShopListBean {

    /**
     * Stored apart from rows; for example, total may read 40 while rows holds 10. Index the list
     * by rows.size(), never by total, or get IndexOutOfBoundsException.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A summary record for one shop that shares many property names with ShopDetailBean and adds
     * category_id, is_apply, status and small_price. The two classes are not linked, so values
     * must be copied between them field by field.
     */
    public static class RowsBean {

        /**
         * The state and flag fields (authentication_state, is_apply, is_delete, is_license,
         * status) are ints with no checks, and an unset one reads 0.
         */
        private int authentication_state;
        private int browse_num;
        private int category_id;
        private String consumption_per_person;
        private double coupon_amount;
        /**
         * A stored double, and this record has no coordinates from which it could be derived.
         */
        private double distance;
        private double full_reduc_amount;
        private int id;
        private int is_apply;
        private int is_delete;
        private int is_license;
        private int like_num;
        private int owner_coupons;
        private int recommend_star;
        private String shop_img;
        private String shop_name;
        /**
         * small_price, coupon_amount and full_reduc_amount are independent doubles, and nothing
         * here compares or combines them.
         */
        private double small_price;
        private int status;
        public int getRecommend_star() {
            return recommend_star;
        }

        public void setRecommend_star(int recommend_star) {
            this.recommend_star = recommend_star;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_license() {
            return is_license;
        }

        public void setIs_license(int is_license) {
            this.is_license = is_license;
        }

        public int getAuthentication_state() {
            return authentication_state;
        }

        public void setAuthentication_state(int authentication_state) {
            this.authentication_state = authentication_state;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getConsumption_per_person() {
            return consumption_per_person;
        }

        public void setConsumption_per_person(String consumption_per_person) {
            this.consumption_per_person = consumption_per_person;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public double getFull_reduc_amount() {
            return full_reduc_amount;
        }

        public void setFull_reduc_amount(double full_reduc_amount) {
            this.full_reduc_amount = full_reduc_amount;
        }

        public int getOwner_coupons() {
            return owner_coupons;
        }

        public void setOwner_coupons(int owner_coupons) {
            this.owner_coupons = owner_coupons;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getSmall_price() {
            return small_price;
        }

        public void setSmall_price(double small_price) {
            this.small_price = small_price;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(int browse_num) {
            this.browse_num = browse_num;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }
    }
}
