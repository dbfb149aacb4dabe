/*
 * Holds the full state of one trip order as mutable fields with getters and setters, keeping
 * prices, both parties, states, locations and times together. No method reads another field or
 * checks a value, so each accessor pair is independent and the order of calls does not matter.
 * Several fields are declared below the accessors that use them, which Java permits because where
 * a field is declared does not limit which methods can use it. Unset numbers read as 0 or 0.0 and
 * unset strings as null.
 */
package com.renvotor.lazybearuser.bean;

/*取消订单用*/
public class CancelTripBean {

    private int order_receive;

    /**
     * The money fields owner_money, customer_price, toll_price, coupons_price, route_price and
     * park_price are all doubles, so a value like 0.1 is held as the nearest binary fraction and
     * sums of them can carry small rounding differences.
     */
    private double owner_money;

    /**
     * owner_state is an int while customer_state is a String, so code that compares the two
     * parties' states has to handle two different kinds of value.
     */
    private int owner_state;

    private int order_state;

    private String start_position;

    private int is_delete;
    private String start_lon;

    private double customer_price;

    private String order_code;

    private String end_lon;

    /**
     * star_evaluation is a double, so fractional ratings are kept rather than truncated; an order
     * whose rating was never set reports 0.0.
     */
    private double star_evaluation;

    private String end_lat;

    /**
     * is_anonym is text while is_delete is an int, so the two flags are tested differently, one
     * with equals and one with ==.
     */
    private String is_anonym;

    private String total_distance;

    private String contact_phone;

    private String customer_state;

    private double toll_price;

    /**
     * take_time, create_time and appoint_time are kept as raw strings, so any ordering of them or
     * duration between them needs parsing first.
     */
    private String take_time;

    private String end_position;

    private int owner_id;

    private String create_time;
    private String start_lat;

    private double coupons_price;

    private double route_price;


    public double getRoute_price() {
        return route_price;
    }

    public void setRoute_price(double route_price) {
        this.route_price = route_price;
    }

    public double getOwner_money() {
        return owner_money;
    }

    public void setOwner_money(double owner_money) {
        this.owner_money = owner_money;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getStart_position() {
        return start_position;
    }

    public void setStart_position(String start_position) {
        this.start_position = start_position;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public String getStart_lon() {
        return start_lon;
    }

    public void setStart_lon(String start_lon) {
        this.start_lon = start_lon;
    }

    public double getCustomer_price() {
        return customer_price;
    }

    public void setCustomer_price(double customer_price) {
        this.customer_price = customer_price;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public int getOrder_receive() {
        return order_receive;
    }

    public void setOrder_receive(int order_receive) {
        this.order_receive = order_receive;
    }

    /**
     * id is declared here, after the accessors above it; moving the declaration would not change
     * behaviour.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPark_price() {
        return park_price;
    }

    public void setPark_price(double park_price) {
        this.park_price = park_price;
    }

    private double park_price;

    private String appoint_time;

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * pay_type is a String, so an unset payment type is null and calling a method such as equals
     * on it throws NullPointerException.
     */
    private String pay_type;

    public int getOwner_state() {
        return owner_state;
    }

    public void setOwner_state(int owner_state) {
        this.owner_state = owner_state;
    }

    public String getEnd_lon() {
        return end_lon;
    }

    public void setEnd_lon(String end_lon) {
        this.end_lon = end_lon;
    }

    public double getStar_evaluation() {
        return star_evaluation;
    }

    public void setStar_evaluation(double star_evaluation) {
        this.star_evaluation = star_evaluation;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public String getIs_anonym() {
        return is_anonym;
    }

    public void setIs_anonym(String is_anonym) {
        this.is_anonym = is_anonym;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(String total_distance) {
        this.total_distance = total_distance;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getCustomer_state() {
        return customer_state;
    }

    public void setCustomer_state(String customer_state) {
        this.customer_state = customer_state;
    }

    public double getToll_price() {
        return toll_price;
    }

    public void setToll_price(double toll_price) {
        this.toll_price = toll_price;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getEnd_position() {
        return end_position;
    }

    public void setEnd_position(String end_position) {
        this.end_position = end_position;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public double getCoupons_price() {
        return coupons_price;
    }

    public void setCoupons_price(double coupons_price) {
        this.coupons_price = coupons_price;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * customer_id and order_type are declared last yet are already used by the accessors above;
     * both start at 0 until set.
     */
    private int customer_id;

    private int order_type;



}
