package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * One page of messages (getNewsList).
 */
public class NewsListBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One message.
     */
    public static class RowsBean {

        private String message_content;
        private String create_time;
        private int types;

        public String getMessage_content() {
            return message_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getTypes() {
            return types;
        }
    }
}
