package com.renvotor.lazybearuser.bean;

/**
 * Pictures of a category (getCateBanner).
 */
public class CateBannerBean {

    /**
     * One String holding the picture names; callers split it into a list.
     */
    private String category_img;

    public String getCategory_img() {
        return category_img;
    }
}
