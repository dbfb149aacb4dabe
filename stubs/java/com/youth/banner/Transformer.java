// Replacement for the youth Banner 1.4 API (not in any registry here): the page animations the app picks with setBannerAnimation.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    /** Pages slide side by side, as a ViewPager does by itself. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // The plain slide: nothing to change.
        }
    }
}
