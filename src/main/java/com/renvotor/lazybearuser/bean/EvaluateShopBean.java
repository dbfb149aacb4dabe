package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of a shop's evaluations (getShopEvaluate).
 */
public class EvaluateShopBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One evaluation of the shop.
     */
    public static class RowsBean {

        private String customer_name;
        private String create_time;
        private String evaluate_content;
        /**
         * A float, as the rating bar takes it.
         */
        private float recommend_score;
        /**
         * 0 shows the customer's header and name; any other value shows the evaluation as
         * anonymous.
         */
        private int is_anonym;
        private String customer_header;
        /**
         * One String holding the picture names; callers split it into a list.
         */
        private String evaluate_img;

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEvaluate_content() {
            return evaluate_content;
        }

        public float getRecommend_score() {
            return recommend_score;
        }

        public int getIs_anonym() {
            return is_anonym;
        }

        public String getCustomer_header() {
            return customer_header;
        }

        public String getEvaluate_img() {
            return evaluate_img;
        }
    }
}
