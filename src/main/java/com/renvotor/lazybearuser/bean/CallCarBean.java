/*
 * Holds one ride request record as mutable fields with matching accessors and no logic between
 * them. The names keep their snake_case form, so accessor names such as getOrder_state follow it
 * too. Coordinates, distance and times are text, ids and flags are ints and the price is a double,
 * so callers must parse the strings before doing arithmetic with them. Nothing is validated: each
 * setter accepts any value, and fields that were never set read back as 0, 0.0 or null.
 */
package com.renvotor.lazybearuser.bean;

public class CallCarBean {

    /**
     * Every int field here starts at 0, so a bean that was never filled reports order_receive,
     * order_type and the id fields as 0, the same as a real 0 set by a caller.
     */
    private int order_receive;
    private int id;
    private String appoint_time;
    private String end_position;
    private int order_type;
    private String create_time;
    /**
     * Latitude and longitude pairs are held as strings, so code that measures or draws the route
     * must parse start_lat, start_lon, end_lat and end_lon itself; passing a null one to
     * Double.parseDouble throws.
     */
    private String end_lon;
    private String start_lat;
    private int customer_id;
    private String end_lat;
    private String start_lon;
    private String contact_phone;

    private int is_delete;

    private String start_position;
    private int order_state;
    /**
     * total_distance is text while route_price is a double, so the distance has to be converted
     * before the two can be combined in any calculation.
     */
    private String total_distance;
    private double route_price;

    public double getRoute_price() {
        return route_price;
    }

    public void setRoute_price(double route_price) {
        this.route_price = route_price;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(String total_distance) {
        this.total_distance = total_distance;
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

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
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

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public String getEnd_position() {
        return end_position;
    }

    public void setEnd_position(String end_position) {
        this.end_position = end_position;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_lon() {
        return end_lon;
    }

    public void setEnd_lon(String end_lon) {
        this.end_lon = end_lon;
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

    public String getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
}
