package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * Coupons that can be exchanged for bear grain (gotoDuiHuanCouponList).
 */
public class DHCouponBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<CouponListBean> couponList;
    /**
     * The exchange scale, a number given as text.
     */
    private String bearGrainCouponScale;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public String getBearGrainCouponScale() {
        return bearGrainCouponScale;
    }

    /**
     * One exchangeable coupon.
     */
    public static class CouponListBean {

        private int id;
        private double coupon_amount;
        private String coupon_name;

        public int getId() {
            return id;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public String getCoupon_name() {
            return coupon_name;
        }
    }
}
