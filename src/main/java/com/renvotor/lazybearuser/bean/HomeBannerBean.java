package com.renvotor.lazybearuser.bean;

import java.util.List;

/**
 * Home page banners (getHomeBanner).
 */
public class HomeBannerBean {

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

        public String getPath() {
            return path;
        }
    }
}
