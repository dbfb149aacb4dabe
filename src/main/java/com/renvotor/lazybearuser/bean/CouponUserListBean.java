package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * The coupons a user can use on an order (getUserCouponList).
 */
public class CouponUserListBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<ListBean> list;
    /**
     * An object holding the count, not the count itself.
     */
    private OwnerCouponsBean owner_coupons;

    public List<ListBean> getList() {
        return list;
    }

    public OwnerCouponsBean getOwner_coupons() {
        return owner_coupons;
    }

    /**
     * One usable coupon.
     */
    public static class ListBean {

        private int id;
        private double coupon_amount;
        private String coupon_name;
        private double full_reduc_amount;
        private String start_time;
        private String end_time;

        public int getId() {
            return id;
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

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    /**
     * The number of the user's own (ZC) coupons.
     */
    public static class OwnerCouponsBean {

        private int owner_coupons;

        public int getOwner_coupons() {
            return owner_coupons;
        }
    }
}
