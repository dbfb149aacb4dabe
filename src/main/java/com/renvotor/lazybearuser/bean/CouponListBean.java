package com.renvotor.lazybearuser.bean;

/**
 * A new coupon offered to the user (getNewCoupon). Not DHCouponBean.CouponListBean nor
 * PartnerInfoBean.CouponListBean.
 */
public class CouponListBean {

    /**
     * 0 is a shop coupon, shown with its amount and threshold; other values show the ZC coupon
     * panel.
     */
    private int types;
    private double coupon_amount;
    private String coupon_name;
    private double full_reduc_amount;

    public int getTypes() {
        return types;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public double getFull_reduc_amount() {
        return full_reduc_amount;
    }
}
