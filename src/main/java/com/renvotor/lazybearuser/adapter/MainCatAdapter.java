/*
 * Lists category names from ShopInfoTypeBean items, one text row each, and shows an empty string
 * for a blank name.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class MainCatAdapter extends BaseRecyclerAdapter<ShopInfoTypeBean> {
    public MainCatAdapter(Context mContext) {
        super(mContext, 0);
        // Sets the inherited mContext field to the same context already passed to super.
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)  {
        return new MainLeftHolder(mInflater.inflate(R.layout.activity_main_cat_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShopInfoTypeBean shopInfoTypeBean, int position) {
        MainLeftHolder mainLeftHolder = (MainLeftHolder) holder;
        // A blank category name becomes an empty string, which also clears any text left by a
        // recycled row.
        mainLeftHolder.tv_name.setText(StringUtils.isBlank(shopInfoTypeBean.getCategory_name())?"":shopInfoTypeBean.getCategory_name());
    }

    private class MainLeftHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MainLeftHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
