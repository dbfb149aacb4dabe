/*
 * Shows a list of picture names as images. Each string is appended to a fixed base URL and loaded
 * by Glide into the single ImageView of fra_shop_pic_item, with default_logo if the load fails.
 * This adapter extends BaseLoadRecyclerAdapter, whose constructor takes only the context.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;

public class ShopDetailPicAda extends BaseLoadRecyclerAdapter<String> {

    public ShopDetailPicAda(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ShopShowPicHolder(mInflater.inflate(R.layout.fra_shop_pic_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String shopDetailPicBean, int position) {
        ShopShowPicHolder newHolder = (ShopShowPicHolder) holder;
        // The item is used as given, with no blank check and no splitting, so each list entry must
        // already be a single picture name.
        String shop_pic_url = "https://images.example/pics/" + shopDetailPicBean;
        Glide.with(mContext).load(shop_pic_url).error(R.mipmap.default_logo).into(newHolder.img_shop_pic);
    }

    private class ShopShowPicHolder extends RecyclerView.ViewHolder {
        ImageView img_shop_pic;
        private ShopShowPicHolder(View itemView) {
            super(itemView);
            img_shop_pic=itemView.findViewById(R.id.img_shop_pic);
        }
    }
}
