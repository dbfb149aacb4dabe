/*
 * Binds product rows for a list with an action button (img_yuding). Each row shows the name, the
 * price, an optional struck-through second price, detail text and the first image. Unlike the
 * goods list, the button callback receives the row's bean itself rather than its position. Image
 * paths follow the same rule: the first entry parsed from img_url, appended to the fixed image
 * host.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.ShopGoodsBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;

import java.util.List;

public class LivesListAdapter extends BaseRecyclerAdapter<ShopGoodsBean.ProductListBean> {
    private SubmitOnClickLisenter submitOnClickLisenter;

    public LivesListAdapter(Context context, SubmitOnClickLisenter submitOnClickLisenter) {
        super(context, 0);
        this.submitOnClickLisenter = submitOnClickLisenter;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListHolder(mInflater.inflate(R.layout.item_lives_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ShopGoodsBean.ProductListBean livesList, int position) {
        GoodsListHolder goodsHolder = (GoodsListHolder)holder;
        goodsHolder.tvGoodsName.setText(StringUtils.isBlank(livesList.getProduct_name())?"":livesList.getProduct_name());
        String currencyStr = "<font><small><small>¥</small></small></font>";
        // Same HTML scaling of the ¥ as the goods list: a reduced sign before a normal-size price.
        goodsHolder.tvGoodsPrice.setText(StringUtils.isBlank(livesList.getProduct_price()+"")?"":Html.fromHtml(currencyStr+livesList.getProduct_price()));
        // Only type 2 shows the struck-through second price; other types hide it, which resets
        // recycled rows.
        if(livesList.getType()==2){
            goodsHolder.tv_goods_price_max.setVisibility(View.VISIBLE);
            // The strike-through flag is added to the existing paint flags.
            goodsHolder.tv_goods_price_max.getPaint().setFlags(goodsHolder.tv_goods_price_max.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            goodsHolder.tv_goods_price_max.setText(StringUtils.isBlank(livesList.getProduct_mix_price()+"")?"":"¥ "+livesList.getProduct_mix_price());
        }else{
            goodsHolder.tv_goods_price_max.setVisibility(View.GONE);
        }
        goodsHolder.tv_detail.setText(StringUtils.isBlank(livesList.getProduct_detail())?"":livesList.getProduct_detail());
        String img_url = livesList.getImg_url();
        // For a blank img_url the pending load is cleared and the default image is shown; an empty
        // parsed list makes get(0) throw.
        if(!StringUtils.isBlank(img_url)){
            List list = StringUtils.StringToList(img_url);
            // Loads the first parsed entry with center crop and rounding radius argument 5,
            // falling back to the default logo on error.
            Glide.with(mContext).load("https://www.images.example/slakoth_img/"+list.get(0)).transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,5)).error(R.mipmap.default_logo).into(goodsHolder.imgGoods);
        }else{
            Glide.clear(goodsHolder.imgGoods);
            goodsHolder.imgGoods.setImageResource(R.mipmap.default_logo);
        }
        livesList.getCounts();
        livesList.getProduct_num();
        // The listener is set again on every bind so a recycled holder passes the bean bound now,
        // not an earlier one. Taps are dropped when the listener is null.
        goodsHolder.img_yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(submitOnClickLisenter !=null){
                        submitOnClickLisenter.submitLivesInfo(livesList);
                    }
            }
        });
    }

    private class GoodsListHolder extends RecyclerView.ViewHolder{
        public ImageView imgGoods;
        public ImageView img_yuding;
        public TextView tvGoodsName;
        public TextView tvGoodsPrice;
        public TextView tv_goods_price_max;
        public TextView tv_detail;
        private GoodsListHolder(View view) {
            super(view);
            imgGoods = view.findViewById(R.id.img_goods);
            img_yuding = view.findViewById(R.id.img_yuding);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tv_goods_price_max = view.findViewById(R.id.tv_goods_price_max);
            tv_detail = view.findViewById(R.id.tv_detail);
        }
    }

    /**
     * Receives the full bean of the tapped row, so the handler does not need the list or a
     * position.
     */
    public interface SubmitOnClickLisenter{
        void submitLivesInfo(ShopGoodsBean.ProductListBean livesList);
    }
}
