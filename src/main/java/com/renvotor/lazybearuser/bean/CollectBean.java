package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of collected goods (getCollectionGoodsList).
 */
public class CollectBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One collected goods entry.
     */
    public static class RowsBean {

        private int id;
        private int product_id;
        private String product_name;
        private String product_category_name;
        private String img_url;

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_category_name() {
            return product_category_name;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
