package com.renvotor.lazybearuser.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter of an IndexableLayout. setDatas sorts the entries by the pinyin of getFieldIndexBy
 * (Pinyin must be initialised first) and puts a title row before each index letter's group;
 * letters A-Z, anything else goes under "#" at the end. The subclass makes and binds the title
 * and content rows; a tap on a content row is reported with the entry's position in the given
 * list and its position in the indexed list.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<EntityWrapper<T>> mItems = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;
    /**
     * IndexableLayout.MODE_FAST keeps the given order inside a letter; MODE_ALL_LETTERS sorts by
     * the whole pinyin.
     */
    int mCompareMode = IndexableLayout.MODE_FAST;

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    /**
     * Replaces the entries (null counts as none), then calls back with the indexed rows.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> contents = new ArrayList<>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            T entity = datas.get(i);
            String pinyin = Pinyin.toPinyin(entity.getFieldIndexBy(), "").toUpperCase();
            char first = pinyin.length() > 0 ? pinyin.charAt(0) : '#';
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            contents.add(new EntityWrapper<>(index, pinyin, entity, i, EntityWrapper.TYPE_CONTENT));
        }
        // "[" sorts right after "Z", which puts "#" last; the sort is stable.
        Collections.sort(contents, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                int c = a.getIndex().replace('#', '[').compareTo(b.getIndex().replace('#', '['));
                return c != 0 || mCompareMode == IndexableLayout.MODE_FAST ? c : a.getPinyin().compareTo(b.getPinyin());
            }
        });
        mItems.clear();
        String last = null;
        for (EntityWrapper<T> w : contents) {
            if (!w.getIndex().equals(last)) {
                last = w.getIndex();
                mItems.add(new EntityWrapper<T>(last, null, null, -1, EntityWrapper.TYPE_TITLE));
            }
            mItems.add(w);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onFinished(mItems);
        }
    }

    List<EntityWrapper<T>> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == EntityWrapper.TYPE_TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        EntityWrapper<T> item = mItems.get(position);
        if (item.getItemType() == EntityWrapper.TYPE_TITLE) {
            onBindTitleViewHolder(holder, item.getIndex());
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mContentClickListener != null && pos != RecyclerView.NO_POSITION) {
                    EntityWrapper<T> w = mItems.get(pos);
                    mContentClickListener.onItemClick(v, w.getOriginalPosition(), pos, w.getData());
                }
            }
        });
        onBindContentViewHolder(holder, item.getData());
    }
}
