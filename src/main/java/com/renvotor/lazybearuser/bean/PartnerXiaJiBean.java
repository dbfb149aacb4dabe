package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of the partner's invited customers (getLowerCustomerList).
 */
public class PartnerXiaJiBean {

    /**
     * The number of all invited customers, not the size of this page.
     */
    private int total;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One invited customer.
     */
    public static class RowsBean {

        private String customer_name;
        private String customer_phone;
        private String customer_header;

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public String getCustomer_header() {
            return customer_header;
        }
    }
}
