/*
 * Carries the detail of one shop as flat mutable fields with snake_case accessors: name, address,
 * phone, hours, images, counters, coupon amounts and location. Each getter returns its own field
 * and each setter overwrites it, with no checks and no derived values. Numeric fields read 0 and
 * Strings read null until set, and the scattered position of field declarations has no effect.
 */
package com.renvotor.lazybearuser.bean;

public class ShopDetailBean {

    private int owner_coupons;
    private String shop_name;
    private int id;
    private String business_time;
    /**
     * A stored double, not computed from shop_lat and shop_lon, so setting new coordinates leaves
     * distance at whatever value was last set.
     */
    private double distance;
    private String shop_lon;
    /**
     * Coordinates are Strings, so numeric work needs Double.parseDouble, which throws
     * NumberFormatException on non-numeric text.
     */
    private String shop_lat;

    public String getShop_lat() {
        return shop_lat;
    }

    public void setShop_lat(String shop_lat) {
        this.shop_lat = shop_lat;
    }

    private String environment_img;
    private int like_num;
    private int browse_num;
    /**
     * coupon_amount, full_reduc_amount and owner_coupons are separate values, and nothing here
     * relates one to another.
     */
    private double coupon_amount;

    public int getRecommend_star() {
        return recommend_star;
    }

    public void setRecommend_star(int recommend_star) {
        this.recommend_star = recommend_star;
    }

    /**
     * An int with no range check, so setRecommend_star stores any value, including negatives.
     */
    private int recommend_star;
    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    private String shop_img;
    private int is_license;

    public int getIs_license() {
        return is_license;
    }

    public void setIs_license(int is_license) {
        this.is_license = is_license;
    }

    public String getConsumption_per_person() {
        return consumption_per_person;
    }

    public void setConsumption_per_person(String consumption_per_person) {
        this.consumption_per_person = consumption_per_person;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    /**
     * A String, unlike the double amounts, so it cannot be summed or compared numerically without
     * parsing.
     */
    private String consumption_per_person;
    private String shop_address;
    private String shop_phone;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A plain int code with no enum behind it here, and any value is stored as given.
     */
    private int type;

    public double getFull_reduc_amount() {
        return full_reduc_amount;
    }

    public void setFull_reduc_amount(double full_reduc_amount) {
        this.full_reduc_amount = full_reduc_amount;
    }

    private double full_reduc_amount;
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

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getShop_lon() {
        return shop_lon;
    }

    public void setShop_lon(String shop_lon) {
        this.shop_lon = shop_lon;
    }

    public String getEnvironment_img() {
        return environment_img;
    }

    public void setEnvironment_img(String environment_img) {
        this.environment_img = environment_img;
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

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }
}
