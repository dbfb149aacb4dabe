/*
 * Groups a customer record, a benefits text and a list of coupons into one plain mutable object.
 * The outer class only links a CusBean and a list of CouponListBean, and the static nested classes
 * can be built alone, then attached through setCus and setCouponList. Getters return the stored
 * references unchanged, so editing the returned list edits this object's list. Nothing is
 * validated or computed: unset numbers read zero and unset references read null.
 */
package com.renvotor.lazybearuser.bean;

import java.util.List;

public class PartnerInfoBean {

    private CusBean cus;
    /**
     * Kept as a single String; this class imposes no structure on its contents.
     */
    private String partnerBenefits;
    /**
     * Null until setCouponList is called, so code that loops over getCouponList needs a null check
     * as well as handling for an empty list.
     */
    private List<CouponListBean> couponList;

    public CusBean getCus() {
        return cus;
    }

    public void setCus(CusBean cus) {
        this.cus = cus;
    }

    public String getPartnerBenefits() {
        return partnerBenefits;
    }

    public void setPartnerBenefits(String partnerBenefits) {
        this.partnerBenefits = partnerBenefits;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * A customer record with snake_case names and fields declared between accessors. Declaration
     * position changes nothing, because every method can read every field.
     */
    public static class CusBean {

        /**
         * The amounts (bear_grain, customer_balance, customer_bonus, customer_reward, total_bonus,
         * total_reward, have_received, no_received) are independent doubles, and none is computed
         * from another here. Keeping totals in step with received and pending amounts is up to the
         * code that sets them.
         */
        private double bear_grain;
        private String create_time;
        private double customer_balance;
        private double customer_bonus;
        private String customer_header;
        private String customer_name;
        private String customer_phone;
        private double customer_reward;

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public double getHave_received() {
            return have_received;
        }

        public void setHave_received(double have_received) {
            this.have_received = have_received;
        }

        private double have_received;
        private int id;
        private String invitation_code;
        private int is_delete;
        /**
         * is_partner and is_delete are ints used as flags. Any int is accepted, and an unset flag
         * reads 0.
         */
        private int is_partner;
        private double no_received;
        /**
         * An int count stored on its own, and nothing ties it to the size of the outer couponList;
         * for example, it may read 3 while the list holds 2.
         */
        private int owner_coupons;
        private double total_bonus;
        private String update_time;
        /**
         * upper_id is a String while id is an int, so relating this customer to the record that
         * upper_id names needs a conversion.
         */
        private String upper_id;

        public int getIs_partner() {
            return is_partner;
        }

        public void setIs_partner(int is_partner) {
            this.is_partner = is_partner;
        }

        private String withdraw_password;

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public String getCustomer_header() {
            return customer_header;
        }

        public void setCustomer_header(String customer_header) {
            this.customer_header = customer_header;
        }

        public double getCustomer_reward() {
            return customer_reward;
        }

        public void setCustomer_reward(double customer_reward) {
            this.customer_reward = customer_reward;
        }

        public double getBear_grain() {
            return bear_grain;
        }

        public void setBear_grain(double bear_grain) {
            this.bear_grain = bear_grain;
        }

        public String getWithdraw_password() {
            return withdraw_password;
        }

        public void setWithdraw_password(String withdraw_password) {
            this.withdraw_password = withdraw_password;
        }

        public int getOwner_coupons() {
            return owner_coupons;
        }

        public void setOwner_coupons(int owner_coupons) {
            this.owner_coupons = owner_coupons;
        }

        public double getTotal_bonus() {
            return total_bonus;
        }

        public void setTotal_bonus(double total_bonus) {
            this.total_bonus = total_bonus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getCustomer_balance() {
            return customer_balance;
        }

        public void setCustomer_balance(double customer_balance) {
            this.customer_balance = customer_balance;
        }

        public double getCustomer_bonus() {
            return customer_bonus;
        }

        public void setCustomer_bonus(double customer_bonus) {
            this.customer_bonus = customer_bonus;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getUpper_id() {
            return upper_id;
        }

        public void setUpper_id(String upper_id) {
            this.upper_id = upper_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        private double total_reward;

        public double getTotal_reward() {
            return total_reward;
        }

        public void setTotal_reward(double total_reward) {
            this.total_reward = total_reward;
        }

        public double getNo_received() {
            return no_received;
        }

        public void setNo_received(double no_received) {
            this.no_received = no_received;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    /**
     * One coupon entry: an int id, an int receipt flag, a name, and two double amounts that are
     * stored separately and never combined here.
     */
    public static class CouponListBean {

        private int id;
        /**
         * An int flag, so setIs_receive accepts any value, and 0 is both the unset value and a
         * value a caller can set.
         */
        private int is_receive;
        private String coupon_name;
        private double coupon_amount;
        private double full_reduc_amount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public double getFull_reduc_amount() {
            return full_reduc_amount;
        }

        public void setFull_reduc_amount(double full_reduc_amount) {
            this.full_reduc_amount = full_reduc_amount;
        }
    }
}
