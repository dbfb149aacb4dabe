package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of balance records (getBalanceList).
 */
public class BalanceListBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One balance record. balance_price is a String because the row shows it as text as given.
     */
    public static class RowsBean {

        private String detail_title;
        private String create_time;
        /**
         * 0 income, 1 withdrawal to the small vault, 2 order payment; other values show no label.
         */
        private int detail_type;
        private String balance_price;
        /**
         * Blank when the record has no order; the row then hides the order line.
         */
        private String order_code;

        public String getDetail_title() {
            return detail_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getDetail_type() {
            return detail_type;
        }

        public String getBalance_price() {
            return balance_price;
        }

        public String getOrder_code() {
            return order_code;
        }
    }
}
