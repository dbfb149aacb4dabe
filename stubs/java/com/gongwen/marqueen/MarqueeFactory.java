// Replacement for the gongwen Marqueen library (not in any registry here): makes one item view per datum for a MarqueeView and reports item taps.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the items a MarqueeView shows in turn. Taps on an item view go to the listener set at
 * the time of the tap, so it may be set after the factory was given to the view (as the app does).
 */
public abstract class MarqueeFactory<T extends View, E> {

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    /** The tapped item: its view, its datum and its place in the data. */
    public static class ViewHolder<V extends View, E> {
        public final V view;
        public final E data;
        public final int position;

        public ViewHolder(V view, E data, int position) {
            this.view = view;
            this.data = data;
            this.position = position;
        }
    }

    protected final Context mContext;
    private final List<E> datas = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    /** Makes the view that shows one datum. */
    protected abstract T generateMarqueeItemView(E data);

    /** Replaces the items; a view already showing this factory shows the new ones. */
    public void setData(List<E> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        if (marqueeView != null) {
            marqueeView.refreshItems();
        }
    }

    public List<E> getData() {
        return Collections.unmodifiableList(datas);
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        this.onItemClickListener = listener;
    }

    void attachTo(MarqueeView<T, E> view) {
        this.marqueeView = view;
    }

    /** One fresh view per datum, each reporting its taps with its datum and position. */
    List<T> createItemViews() {
        List<T> views = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            final E data = datas.get(i);
            final int position = i;
            final T view = generateMarqueeItemView(data);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnItemClickListener<T, E> listener = onItemClickListener;
                    if (listener != null) {
                        listener.onItemClickListener(new ViewHolder<>(view, data, position));
                    }
                }
            });
            views.add(view);
        }
        return views;
    }
}
