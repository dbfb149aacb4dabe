package com.renvotor.lazybearuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * The home tab's scroll view: its floating image shows once the page is scrolled past the given
 * height and hides above it.
 */
public class GoTopScrollview extends ScrollView {

    private ImageView imageView;
    private int height;

    public GoTopScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgeViewOnClickListener(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (imageView != null) {
            imageView.setVisibility(t > height ? View.VISIBLE : View.GONE);
        }
    }
}
