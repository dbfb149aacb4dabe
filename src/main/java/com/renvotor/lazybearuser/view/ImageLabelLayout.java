package com.renvotor.lazybearuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A button image with its word beside it. A tap on the word is a tap on the image, and when the
 * code shows or hides the image, the layout's other children (the word) take the same visibility.
 * The layout's XML gives them the image's starting visibility.
 */
public class ImageLabelLayout extends LinearLayout {
    public ImageLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ImageView) {
                    getChildAt(i).performClick();
                }
            }
        });
    }

    @Override
    protected void onChildVisibilityChanged(View child, int oldVisibility, int newVisibility) {
        super.onChildVisibilityChanged(child, oldVisibility, newVisibility);
        if (child instanceof ImageView) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != child) {
                    getChildAt(i).setVisibility(newVisibility);
                }
            }
        }
    }
}
