// Replacement for SmartRefreshLayout 1.0 (not in any registry here): a container of one content view that starts a refresh or a load-more and shows a header or footer until the app finishes it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * How a refresh or a load-more starts:
 * - autoRefresh() / autoLoadmore();
 * - a pull: dragging down while the content is at its top starts a refresh, dragging up while it
 *   is at its end starts a load-more (content that does not fill the layout only when
 *   setEnableLoadmoreWhenContentNotFull(true));
 * - scrolling the content onto its end starts a load-more (a RecyclerView reports its own
 *   scrolls; other content is seen through the window, which reports scrolls when it draws).
 * Each needs its switch on (refresh and load-more are on until set off), its listener set, and
 * nothing running. The listener is called at once, on the calling thread; the header (top) or
 * footer (bottom) shows over the content until finishRefresh() / finishLoadmore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshFooterCreater defaultFooterCreater;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableLoadmoreWhenContentNotFull;
    private boolean enableNestedScroll = true;
    private boolean refreshing;
    private boolean loading;
    private int[] primaryColors;

    private RefreshHeader header;
    private RefreshFooter footer;
    /** Whether the (non-RecyclerView) content was at its end when a scroll in the window was last seen. */
    private boolean contentWasAtEnd = true;
    private RecyclerView watchedRecycler;

    private final int touchSlop;
    private float downY;
    private float lastDy;
    /** 1: a pull down (refresh) is being dragged, -1: a pull up (load-more), 0: none. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** For every layout that has no footer yet, this one's included (a static setting, as in the library). */
    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        defaultFooterCreater = creater;
    }

    // ---- settings ----

    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        enableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** Kept only: the replacement watches its content's scrolling itself, not through nested scrolling. */
    public SmartRefreshLayout setEnableNestedScroll(boolean enable) {
        enableNestedScroll = enable;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        if (header != null) {
            addDecoration(header.getView(), Gravity.TOP, refreshing);
            if (primaryColors != null) {
                header.setPrimaryColors(primaryColors);
            }
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    // ---- states ----

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null || refreshing || loading) {
            return false;
        }
        refreshing = true;
        ensureHeader();
        header.getView().setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreListener == null || refreshing || loading) {
            return false;
        }
        loading = true;
        ensureFooter();
        footer.getView().setVisibility(VISIBLE);
        loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        if (footer != null) {
            footer.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    // ---- header and footer ----

    private void ensureHeader() {
        if (header == null) {
            setRefreshHeader(new MaterialHeader(getContext()));
        }
    }

    private void ensureFooter() {
        if (footer != null) {
            return;
        }
        RefreshFooter created = defaultFooterCreater != null
                ? defaultFooterCreater.createRefreshFooter(getContext(), this) : null;
        footer = created != null ? created : new ClassicsFooter(getContext());
        addDecoration(footer.getView(), Gravity.BOTTOM, loading);
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    private void addDecoration(View view, int gravity, boolean visible) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(visible ? VISIBLE : GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    // ---- content: scrolling to the end ----

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /** A RecyclerView content reports its own scrolls: a scroll down that ends at its end. */
    private final RecyclerView.OnScrollListener recyclerWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
    };

    /** Other content is seen through the window's scroll notices (sent when the window draws). */
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View content = content();
                    if (content == null || content instanceof RecyclerView) {
                        return;
                    }
                    boolean atEnd = !content.canScrollVertically(1);
                    boolean full = content.canScrollVertically(-1);
                    // Only the step onto the end counts, so a load-more that brings nothing
                    // (the content stays at its end) does not start another.
                    if (atEnd && !contentWasAtEnd && full) {
                        autoLoadmore();
                    }
                    contentWasAtEnd = atEnd;
                }
            };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = content();
        contentWasAtEnd = content == null || !content.canScrollVertically(1);
        watchRecycler();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (watchedRecycler != null) {
            watchedRecycler.removeOnScrollListener(recyclerWatcher);
            watchedRecycler = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isAttachedToWindow()) {
            watchRecycler();
        }
    }

    private void watchRecycler() {
        View content = content();
        if (content == watchedRecycler) {
            return;
        }
        if (watchedRecycler != null) {
            watchedRecycler.removeOnScrollListener(recyclerWatcher);
            watchedRecycler = null;
        }
        if (content instanceof RecyclerView) {
            watchedRecycler = (RecyclerView) content;
            watchedRecycler.addOnScrollListener(recyclerWatcher);
        }
    }

    // ---- the pull ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastDy = 0;
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int direction = pullDirection(ev.getY() - downY);
                if (direction != 0) {
                    pulling = direction;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Content that takes no touches itself: follow the gesture from here, if a
                // pull could start anything.
                downY = ev.getY();
                lastDy = 0;
                pulling = 0;
                return (enableRefresh && refreshListener != null) || (enableLoadmore && loadmoreListener != null);
            case MotionEvent.ACTION_MOVE:
                lastDy = ev.getY() - downY;
                if (pulling == 0) {
                    pulling = pullDirection(lastDy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                lastDy = ev.getY() - downY;
                // A pull counts once it went three touch slops in its direction.
                if (pulling == 1 && lastDy > 3 * touchSlop) {
                    autoRefresh();
                } else if (pulling == -1 && -lastDy > 3 * touchSlop) {
                    autoLoadmore();
                }
                pulling = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** 1 for a pull that may refresh, -1 for one that may load more, 0 otherwise. */
    private int pullDirection(float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop) {
            return 0;
        }
        View content = content();
        if (dy > 0) {
            boolean atTop = content == null || !content.canScrollVertically(-1);
            return enableRefresh && refreshListener != null && atTop ? 1 : 0;
        }
        boolean atEnd = content == null || !content.canScrollVertically(1);
        boolean full = content != null && content.canScrollVertically(-1);
        return enableLoadmore && loadmoreListener != null && atEnd
                && (full || enableLoadmoreWhenContentNotFull) ? -1 : 0;
    }
}
