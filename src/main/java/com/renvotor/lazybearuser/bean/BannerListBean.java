package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * Banners of a category page (getBannerList).
 */
public class BannerListBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * One banner picture.
     */
    public static class BannerBean {

        private String path;
        /**
         * A String, not an int: it is passed on as the "shopId" String extra. Blank means the
         * banner opens no shop.
         */
        private String shop_id;

        public String getPath() {
            return path;
        }

        public String getShop_id() {
            return shop_id;
        }
    }
}
