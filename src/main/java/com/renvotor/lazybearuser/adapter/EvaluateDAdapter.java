/*
 * Binds one customer review per row of a shop's review list: name, time, text, star rating, avatar
 * and an optional grid of review photos. Each bind reads one EvaluateShopBean.RowsBean and sets
 * all six views of the row, so a recycled holder keeps nothing from the row it showed before. The
 * photos are shown by a fresh EvaluatePicAdapter inside the row's own RecyclerView.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.EvaluateShopBean;
import com.renvotor.lazybearuser.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDAdapter extends BaseLoadRecyclerAdapter<EvaluateShopBean.RowsBean> {
    public EvaluateDAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The false flag inflates the row with the parent's layout params but leaves attaching it
        // to the RecyclerView.
        return new HotHouseVH(mInflater.inflate(R.layout.act_evaluate_item_shop, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final EvaluateShopBean.RowsBean info, final int position) {
        HotHouseVH vh = (HotHouseVH) holder;
        vh.user_name.setText(StringUtils.isBlank("" + info.getCustomer_name()) ? "" : info.getCustomer_name());
        vh.evaluate_time.setText(StringUtils.isBlank("" + info.getCreate_time()) ? "" : info.getCreate_time());
        vh.evaluate_content.setText(StringUtils.isBlank("" + info.getEvaluate_content()) ? "" : info.getEvaluate_content());
        // The score goes to the RatingBar unchanged, and the bar shows it against the star count
        // and step size set in its layout.
        vh.user_evaluate_star.setRating(info.getRecommend_score());
        // Only an is_anonym of 0 shows the reviewer; any other value, for example 1, replaces the
        // avatar with the default logo and overwrites the name set above with a fixed label.
        if (info.getIs_anonym() == 0) {
            // The avatar URL is the fixed image base followed by customer_header; a failed load
            // falls back to the default logo.
            Glide.with(mContext).load("https://images.example/slakoth_img/" + info.getCustomer_header())
                    .error(R.mipmap.default_logo).into(vh.user_head);
            vh.user_name.setText(StringUtils.isBlank("" + info.getCustomer_name()) ? "" : info.getCustomer_name());
        } else {
            vh.user_head.setImageResource(R.mipmap.default_logo);
            vh.user_name.setText("匿名用户");
        }

        // A new nested adapter is built on every bind, so no photo list carries over from a
        // recycled holder's earlier row.
        EvaluatePicAdapter shopPicAdapter = new EvaluatePicAdapter(mContext);
        if (!StringUtils.isBlank(info.getEvaluate_img())) {
            List<String> goodsImgReview = new ArrayList<>();
            // Three columns: if StringToList yields 4 paths, the grid shows one row of 3 and one
            // row of 1.
            vh.recycle_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
            vh.recycle_pic.setVisibility(View.VISIBLE);
            List<String> goodsImgList = StringUtils.StringToList(info.getEvaluate_img());
            for (int i = 0; i < goodsImgList.size(); i++) {
                goodsImgReview.add(goodsImgList.get(i));
            }
            shopPicAdapter.addAll(goodsImgReview);
            vh.recycle_pic.setAdapter(shopPicAdapter);

            shopPicAdapter.notifyDataSetChanged();
        } else {
            // Hiding the grid for reviews without photos keeps a recycled holder from showing an
            // earlier row's photos.
            vh.recycle_pic.setVisibility(View.GONE);
        }
    }

    private class HotHouseVH extends RecyclerView.ViewHolder {
        ImageView user_head;
        TextView user_name, evaluate_time, evaluate_content;
        RecyclerView recycle_pic;
        RatingBar user_evaluate_star;

        public HotHouseVH(View itemView) {
            super(itemView);

            user_head = itemView.findViewById(R.id.user_head);
            user_name = itemView.findViewById(R.id.user_name);
            evaluate_time = itemView.findViewById(R.id.evaluate_time);
            evaluate_content = itemView.findViewById(R.id.evaluate_content);
            user_evaluate_star = itemView.findViewById(R.id.user_evaluate_star);
            recycle_pic = itemView.findViewById(R.id.recycle_pic);
        }
    }


}
