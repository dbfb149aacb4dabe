package com.renvotor.lazybearuser.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list grouped by index letter with an index bar on the right: the bar shows the letters that
 * have entries, and touching a letter scrolls its title row to the top. With
 * setOverlayStyle_Center the touched letter is also shown large in the middle while the finger is
 * on the bar.
 */
public class IndexableLayout extends FrameLayout {
    /**
     * Compare modes: by index letter only (the given order inside a letter), or by whole pinyin.
     */
    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;

    private RecyclerView mRecycler;
    private LinearLayoutManager mLayoutManager;
    private IndexBar mIndexBar;
    private TextView mOverlay;
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode = MODE_FAST;
    /**
     * Position of each index letter's title row, in the order of the bar.
     */
    private final List<Integer> mTitlePositions = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mRecycler.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        if (mAdapter != null) {
            mAdapter.mCompareMode = mode;
        }
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mCompareMode = mCompareMode;
        // The bar follows the adapter's title rows whenever setDatas changes them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                List<String> indexes = new ArrayList<>();
                mTitlePositions.clear();
                List<EntityWrapper<T>> items = adapter.getItems();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemType() == EntityWrapper.TYPE_TITLE) {
                        indexes.add(items.get(i).getIndex());
                        mTitlePositions.add(i);
                    }
                }
                mIndexBar.setIndexes(indexes);
            }
        });
        mRecycler.setAdapter(adapter);
    }

    /**
     * Adds the centred letter shown while the index bar is touched.
     */
    public void setOverlayStyle_Center() {
        mOverlay = new TextView(getContext());
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mOverlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(8));
        mOverlay.setBackground(bg);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams((int) dp(70), (int) dp(70), Gravity.CENTER));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Scrolls the letter's title row to the top; null means the finger left the bar.
     */
    private void onIndexTouched(int i, String index) {
        if (index != null) {
            mLayoutManager.scrollToPositionWithOffset(mTitlePositions.get(i), 0);
        }
        if (mOverlay != null) {
            mOverlay.setText(index);
            mOverlay.setVisibility(index != null ? VISIBLE : GONE);
        }
    }

    /**
     * The column of index letters; its height is one row per letter, at most the layout's.
     */
    private class IndexBar extends View {
        private final List<String> mIndexes = new ArrayList<>();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            mPaint.setColor(Color.parseColor("#666666"));
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setIndexes(List<String> indexes) {
            mIndexes.clear();
            mIndexes.addAll(indexes);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension((int) dp(24), resolveSize((int) (dp(18) * mIndexes.size()), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mIndexes.isEmpty()) {
                return;
            }
            float rowHeight = (float) getHeight() / mIndexes.size();
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            for (int i = 0; i < mIndexes.size(); i++) {
                float baseline = rowHeight * i + (rowHeight - fm.bottom - fm.top) / 2;
                canvas.drawText(mIndexes.get(i), getWidth() / 2f, baseline, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mIndexes.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int i = (int) (event.getY() / ((float) getHeight() / mIndexes.size()));
                    i = Math.max(0, Math.min(i, mIndexes.size() - 1));
                    onIndexTouched(i, mIndexes.get(i));
                    break;
                default:
                    onIndexTouched(-1, null);
                    break;
            }
            return true;
        }
    }
}
