/*
 * Shows review photos as a grid of image tiles, one per path string. EvaluateDAdapter and
 * EvaluateListAdapter each fill a new instance with one row's photo paths and set it on that row's
 * nested RecyclerView.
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

public class EvaluatePicAdapter extends BaseLoadRecyclerAdapter<String> {
    public EvaluatePicAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new HotHouseVH(mInflater.inflate(R.layout.act_evaluate_pic, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final String info, int position) {
        HotHouseVH vh = (HotHouseVH) holder;
        // Each item is a relative path appended to the fixed image base; a failed load shows the
        // default logo.
        Glide.with(mContext).load("https://images.example/slakoth_img/" + info)
                .error(R.mipmap.default_logo).into(vh.img_evaluate);
    }

    private class HotHouseVH extends RecyclerView.ViewHolder {
        ImageView img_evaluate;

        public HotHouseVH(View itemView) {
            super(itemView);
            img_evaluate = itemView.findViewById(R.id.img_evaluate);
        }
    }
}
