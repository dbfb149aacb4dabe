/*
 * Records one order with a start and an end position, each with a text position and String
 * latitude and longitude, plus customer and owner ids, their states, an appointment time and a
 * route price. Every accessor only reads or writes its own field, so nothing is derived or checked
 * here. Numeric fields stay 0 and String fields stay null until set.
 */
package com.renvotor.lazybearuser.bean;

public class OrdersDetailBean {

    private int order_receive;
    private int id;
    private int customer_state;
    private String appoint_time;
    private int owner_state;
    /**
     * owner_id is a String while customer_id is an int, so the two ids cannot be compared without
     * a conversion.
     */
    private String owner_id;
    private String end_position;
    /**
     * Coordinates are Strings, so any distance or map calculation needs Double.parseDouble first.
     * That call throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String end_lon;
    private int customer_id;
    private String start_lat;
    private String end_lat;
    /**
     * Declares four String fields in one statement, and each has its own accessor pair like the
     * rest.
     */
    private String customer_header,start_lon,start_position,customer_phone;
    /**
     * The only double in this class; it reads 0.0 until setRoute_price is called.
     */
    private double route_price;

    public double getRoute_price() {
        return route_price;
    }

    public void setRoute_price(double route_price) {
        this.route_price = route_price;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getStart_position() {
        return start_position;
    }

    public void setStart_position(String start_position) {
        this.start_position = start_position;
    }

    public String getCustomer_header() {
        return customer_header;
    }

    public void setCustomer_header(String customer_header) {
        this.customer_header = customer_header;
    }

    public String getStart_lon() {
        return start_lon;
    }

    public void setStart_lon(String start_lon) {
        this.start_lon = start_lon;
    }

    public int getOrder_receive() {
        return order_receive;
    }

    public void setOrder_receive(int order_receive) {
        this.order_receive = order_receive;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomer_state() {
        return customer_state;
    }

    public void setCustomer_state(int customer_state) {
        this.customer_state = customer_state;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public int getOwner_state() {
        return owner_state;
    }

    public void setOwner_state(int owner_state) {
        this.owner_state = owner_state;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getEnd_position() {
        return end_position;
    }

    public void setEnd_position(String end_position) {
        this.end_position = end_position;
    }

    public String getEnd_lon() {
        return end_lon;
    }

    public void setEnd_lon(String end_lon) {
        this.end_lon = end_lon;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }
}
