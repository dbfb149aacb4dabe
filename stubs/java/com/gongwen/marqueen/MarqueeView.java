// Replacement for the gongwen Marqueen library (not in any registry here): a ViewFlipper-like view that shows a factory's items in turn, sliding up.
package com.gongwen.marqueen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

/**
 * startFlipping() shows the next item every 3 seconds while the view is attached to a window;
 * the first item shows at once. It keeps its own timer rather than ViewFlipper's, which also
 * waits for the window to report itself visible. Setting a factory replaces the items shown.
 */
public class MarqueeView<T extends View, E> extends ViewAnimator {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MarqueeFactory<T, E> factory;
    private int flipInterval = FLIP_INTERVAL_MS;
    private boolean flipping;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            handler.postDelayed(this, flipInterval);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        if (this.factory != null && this.factory != factory) {
            this.factory.attachTo(null);
        }
        this.factory = factory;
        if (factory != null) {
            factory.attachTo(this);
        }
        refreshItems();
    }

    public void setFlipInterval(int milliseconds) {
        flipInterval = milliseconds > 0 ? milliseconds : FLIP_INTERVAL_MS;
    }

    public void startFlipping() {
        flipping = true;
        schedule();
    }

    public void stopFlipping() {
        flipping = false;
        handler.removeCallbacks(flip);
    }

    public boolean isFlipping() {
        return flipping;
    }

    /** Called when the factory's data changes: the items start again from the first. */
    void refreshItems() {
        removeAllViews();
        if (factory != null) {
            for (T item : factory.createItemViews()) {
                addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(flip);
        if (flipping && isAttachedToWindow()) {
            handler.postDelayed(flip, flipInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }
}
