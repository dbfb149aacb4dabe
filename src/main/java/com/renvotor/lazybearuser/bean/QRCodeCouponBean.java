package com.renvotor.lazybearuser.bean;

/**
 * The coupon behind a scanned coupon QR code (getCouponQrCodeInfo).
 */
public class QRCodeCouponBean {

    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    /**
     * The coupon shown in the QR coupon dialog.
     */
    public static class CouponBean {

        /**
         * The dialog fills its texts only for 0, a shop coupon with an amount and a threshold.
         */
        private int coupon_type;
        private double coupon_amount;
        private String coupon_name;
        private double full_reduc_amount;

        public int getCoupon_type() {
            return coupon_type;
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
}
