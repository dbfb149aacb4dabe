/*
 * Lists MainLeftBean entries as rows with an icon and a name. The icon is a drawable resource id
 * taken from the bean, not an image loaded over the network.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.MainLeftBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class MainLeftAdapter extends BaseRecyclerAdapter<MainLeftBean> {
    public MainLeftAdapter(Context mContext) {
        super(mContext, 0);
        // Sets the inherited mContext field to the same context already passed to super.
        this.mContext = mContext;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType)  {
        return new MainLeftHolder(mInflater.inflate(R.layout.activity_main_left_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MainLeftBean mainLeftBean, int position) {
        MainLeftHolder mainLeftHolder = (MainLeftHolder) holder;
        // A blank name becomes an empty string, which also clears text left by a recycled row.
        mainLeftHolder.tv_name.setText(StringUtils.isBlank(mainLeftBean.getName())?"":mainLeftBean.getName());
        // getIcon is used directly as a resource id, so it must refer to an existing drawable in
        // the app's resources.
        mainLeftHolder.img_icon.setImageResource(mainLeftBean.getIcon());
    }

    private class MainLeftHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_name;

        private MainLeftHolder(View view) {
            super(view);
            img_icon = view.findViewById(R.id.img_icon);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
