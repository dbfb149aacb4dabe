package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of the user's orders (getOrderLIst).
 */
public class OrderListBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One order.
     */
    public static class RowsBean {

        private int id;
        /**
         * The shop type, passed on as the "shopType" int extra.
         */
        private int type;
        private int shop_id;
        private String shop_name;
        private String shop_img;
        private String go_time;
        /**
         * The server's current time; with go_time it gives the countdown.
         */
        private String nowTime;
        private double result_price;
        private String order_reward;
        /**
         * The adapter changes it locally after an action succeeds.
         */
        private int order_state;
        private int order_receive;
        private String shop_lon;
        private String shop_lat;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getGo_time() {
            return go_time;
        }

        public String getNowTime() {
            return nowTime;
        }

        public double getResult_price() {
            return result_price;
        }

        public String getOrder_reward() {
            return order_reward;
        }

        public int getOrder_state() {
            return order_state;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public int getOrder_receive() {
            return order_receive;
        }

        public String getShop_lon() {
            return shop_lon;
        }

        public String getShop_lat() {
            return shop_lat;
        }
    }
}
