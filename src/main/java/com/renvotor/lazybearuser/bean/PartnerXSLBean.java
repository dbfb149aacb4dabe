package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of bear grain (xiao xiong liang) records (getXSLList).
 */
public class PartnerXSLBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One bear grain record.
     */
    public static class RowsBean {

        private String detail_name;
        private String create_time;
        private String detail_num;

        public String getDetail_name() {
            return detail_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDetail_num() {
            return detail_num;
        }
    }
}
