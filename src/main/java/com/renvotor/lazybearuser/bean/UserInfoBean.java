/*
 * Holds one customer's account record as plain fields with a getter and setter each. Nothing is
 * computed or checked; unset Strings stay null and unset numbers stay zero.
 */
package com.renvotor.lazybearuser.bean;

public class UserInfoBean {

    private int count;
    private String customer_phone;
    private String customer_name;
    /**
     * is_delete is a String, unlike the int is_partner flag in the same class.
     */
    private String is_delete;
    private String customer_header;
    /**
     * Held and returned as plain text, exactly as the setter received it.
     */
    private String withdraw_password;
    private int owner_coupons;
    /**
     * total_bonus is a String here, whereas customer_bonus and customer_balance are doubles.
     * Summing or comparing it needs parsing first, for example with Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    private String total_bonus;
    private int id;
    /**
     * Balance and bonus are separate doubles starting at 0.0; the setters accept any value,
     * negatives included.
     */
    private double customer_balance;
    private double customer_bonus;
    private String update_time;
    private String create_time;

    public int getIs_partner() {
        return is_partner;
    }

    public void setIs_partner(int is_partner) {
        this.is_partner = is_partner;
    }

    /**
     * Declared after its accessors, away from the other fields; placement makes no difference to
     * behaviour.
     */
    private int is_partner;
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getCustomer_header() {
        return customer_header;
    }

    public void setCustomer_header(String customer_header) {
        this.customer_header = customer_header;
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

    public String getTotal_bonus() {
        return total_bonus;
    }

    public void setTotal_bonus(String total_bonus) {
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Times are returned exactly as stored, with no parsing or time zone applied.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
