package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of bonus (hong li) records (getRmoneyList).
 */
public class RmoneyListBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One bonus record.
     */
    public static class RowsBean {

        private String balance_type_name;
        private String create_time;
        private double balance_price;

        public String getBalance_type_name() {
            return balance_type_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public double getBalance_price() {
            return balance_price;
        }
    }
}
