package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of received coupons (couponReceiveList).
 */
public class CouponReceiveBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One received coupon.
     */
    public static class RowsBean {

        private String coupon_name;
        private String create_time;

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
