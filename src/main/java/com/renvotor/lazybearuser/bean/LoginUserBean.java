/*
 * Holds one customer's account data as mutable fields: identity and contact details, flags,
 * balances and reward totals, an invitation code, an upper id and timestamps. Each field has its
 * own getter and setter with no checks and no derived values, so every total is stored exactly as
 * given. Fields are declared between the methods in no fixed order, which does not affect
 * behaviour.
 */
package com.renvotor.lazybearuser.bean;

public class LoginUserBean {

    /**
     * is_partner and is_delete are ints that read 0 until set, so an unfilled bean looks the same
     * as one where both flags are 0.
     */
    private int is_partner;

    private int is_delete;

    /**
     * have_received and no_received are stored separately, and nothing keeps their sum equal to
     * total_reward or to any other field.
     */
    private double have_received;

    public double getHave_received() {
        return have_received;
    }

    public void setHave_received(double have_received) {
        this.have_received = have_received;
    }

    private String customer_name;

    private String customer_phone;

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public int getIs_partner() {
        return is_partner;
    }

    public void setIs_partner(int is_partner) {
        this.is_partner = is_partner;
    }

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

    private String customer_header;/*客户的头像*/
    private double customer_reward;/*奖励*/
    /**
     * bear_grain, customer_balance, customer_bonus, customer_reward, total_bonus and total_reward
     * are doubles, so each holds the nearest binary fraction of the value set, and adding them can
     * show rounding, for example 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double bear_grain;
    private String withdraw_password;
    private int owner_coupons;

    public double getTotal_bonus() {
        return total_bonus;
    }

    public void setTotal_bonus(double total_bonus) {
        this.total_bonus = total_bonus;
    }

    private double total_bonus;

    public int getOwner_coupons() {
        return owner_coupons;
    }

    public void setOwner_coupons(int owner_coupons) {
        this.owner_coupons = owner_coupons;
    }

    /**
     * id is an int while upper_id is a String, so matching a user against an upper_id needs a
     * conversion such as String.valueOf(id) before comparing.
     */
    private int id;
    private double customer_balance;
    private double customer_bonus;
    private String invitation_code;
    private String upper_id;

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

    private double no_received;

    /**
     * create_time and update_time are raw strings, so ordering or comparing them needs parsing
     * unless their format happens to sort correctly as text.
     */
    private String create_time;





    private String update_time;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
