// Replacement for the youth Banner 1.4 API (not in any registry here): the style and indicator-place constants the app passes.
package com.youth.banner;

public class BannerConfig {

    /** setBannerStyle: a row of dots, one per image, the current one filled. */
    public static final int CIRCLE_INDICATOR = 1;

    /** setIndicatorGravity: the dots centred along the bottom. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
