/*
 * Feeds an indexed city list. IndexableAdapter asks for two kinds of rows: section titles that
 * show the index string, and content rows that show one CityListBean. Both kinds are inflated with
 * the one LayoutInflater built in the constructor.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.bean.CityListBean;
import com.renvotor.lazybearuser.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityListBean> {

    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.adapter_citylist, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityListBean entity) {
        ContentVH vh = (ContentVH) holder;
        // Content rows join area and city with a comma and no space; for example, area A and city
        // B give "A,B".
        vh.tv.setText(entity.getAreaname() + "," + entity.getCityname());
    }

    /**
     * Holder for a section title row, whose one text view is tv_index.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holder for a city row, whose one text view is tv_name.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
        }
    }
}
