/*
 * Holds a total and a list of trip summary rows; each row carries a subset of the fields found in
 * TripDetailBean.RouteOrderBean. total and rows are set separately, so nothing here keeps total
 * equal to rows.size().
 */
package com.renvotor.lazybearuser.bean;

import java.util.List;

public class TripListBean {

    private int total;
    /**
     * Null until setRows runs, since there is no initializer; check for null before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference, so changes made through it alter this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Summary row. owner_state is a String here, while RouteOrderBean.owner_state is an int, so
     * comparing the two needs conversion.
     */
    public static class RowsBean {

        private int id;
        private int order_state;
        private String appoint_time;
        private double owner_money;
        /**
         * owner_money and route_price are separate doubles; neither is derived from the other.
         */
        private double route_price;
        private String start_position;
        private String end_position;
        private String owner_state;

        public double getRoute_price() {
            return route_price;
        }

        public void setRoute_price(double route_price) {
            this.route_price = route_price;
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

        public String getOwner_state() {
            return owner_state;
        }

        public void setOwner_state(String owner_state) {
            this.owner_state = owner_state;
        }

        public String getEnd_position() {
            return end_position;
        }

        public void setEnd_position(String end_position) {
            this.end_position = end_position;
        }

        public String getStart_position() {
            return start_position;
        }

        public void setStart_position(String start_position) {
            this.start_position = start_position;
        }
    }
}
