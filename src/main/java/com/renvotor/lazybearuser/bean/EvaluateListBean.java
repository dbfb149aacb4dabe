package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of the user's own evaluations (getEvaluateList).
 */
public class EvaluateListBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One evaluation, with its shop.
     */
    public static class RowsBean {

        private int id;
        private String shop_name;
        private String shop_city;
        private String category_name;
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
        private String customer_name;
        private String shop_img;
        /**
         * One String holding the picture names; callers split it into a list.
         */
        private String evaluate_img;

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_city() {
            return shop_city;
        }

        public String getCategory_name() {
            return category_name;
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

        public String getCustomer_name() {
            return customer_name;
        }

        public String getShop_img() {
            return shop_img;
        }

        public String getEvaluate_img() {
            return evaluate_img;
        }
    }
}
