/*
 * Binds shop product rows into a list. Each row shows the name, the price, an optional
 * struck-through second price, detail text and the first image, plus either a plus/minus quantity
 * control or a spec button with a count badge. Quantity and spec taps are not handled here. They
 * are passed by row position to the ChooseGoodsNumClickListner given at construction, which owns
 * any change to counts and the list refresh. Image paths come from the bean's img_url, parsed by
 * StringUtils.StringToList, with the first entry appended to a fixed image host.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class GoodsListAdapter extends BaseRecyclerAdapter<ShopGoodsBean.ProductListBean> {
    /**
     * Receives every row tap; when null, all taps are ignored because each click handler checks it
     * first.
     */
    private ChooseGoodsNumClickListner chooseGoodsNumClickListner;

    public GoodsListAdapter(Context context, ChooseGoodsNumClickListner chooseGoodsNumClickListner) {
        super(context, 0);
        this.chooseGoodsNumClickListner = chooseGoodsNumClickListner;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout exists, so viewType is not consulted.
        return new GoodsListHolder(mInflater.inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ShopGoodsBean.ProductListBean productListBean, int position) {
        GoodsListHolder goodsHolder = (GoodsListHolder)holder;
        // A blank name is shown as an empty string rather than the raw bean value.
        goodsHolder.tvGoodsName.setText(StringUtils.isBlank(productListBean.getProduct_name())?"":productListBean.getProduct_name());
        String currencyStr = "<font><small><small>¥</small></small></font>";
        // The ¥ is wrapped in two nested small tags so Html.fromHtml draws it smaller than the
        // number that follows, e.g. a price of 12.5 shows a reduced ¥ then 12.5 at normal size.
        goodsHolder.tvGoodsPrice.setText(StringUtils.isBlank(productListBean.getProduct_price()+"")?"":Html.fromHtml(currencyStr+productListBean.getProduct_price()));
        // Type 2 rows get the second price here and the room label further down; every other type
        // hides both.
        if(productListBean.getType()==2){
            goodsHolder.tv_goods_price_max.setVisibility(View.VISIBLE);
            // The strike-through flag is added to the existing paint flags.
            goodsHolder.tv_goods_price_max.getPaint().setFlags(goodsHolder.tv_goods_price_max.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // This price uses a plain full-size ¥ followed by a space, not the HTML-scaled sign of
            // the main price.
            goodsHolder.tv_goods_price_max.setText(StringUtils.isBlank(productListBean.getProduct_mix_price()+"")?"":"¥ "+productListBean.getProduct_mix_price());
        }else{
            // Holders are recycled, so each branch sets visibility explicitly; otherwise a row
            // could keep the state of an earlier type 2 row.
            goodsHolder.tv_goods_price_max.setVisibility(View.GONE);
        }
        goodsHolder.tv_detail.setText(StringUtils.isBlank(productListBean.getProduct_detail())?"":productListBean.getProduct_detail());
        String img_url = productListBean.getImg_url();
        // When img_url is blank, a null load replaces any previous row's picture with the
        // default logo.
        if(!StringUtils.isBlank(img_url)){
            // Only the first parsed entry is loaded, e.g. an img_url that parses to [a.jpg, b.jpg]
            // loads the host path ending in a.jpg. It is center-cropped, then rounded with radius
            // argument 5, and falls back to the default logo on error.
            List list = StringUtils.StringToList(img_url);
            Glide.with(mContext).load("https://www.images.example/slakoth_img/"+list.get(0)).transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,5)).error(R.mipmap.default_logo).into(goodsHolder.imgGoods);
        }else{
            Glide.with(mContext).load((String) null).error(R.mipmap.default_logo).into(goodsHolder.imgGoods);
        }
        int counts = productListBean.getCounts();
        int product_num = productListBean.getProduct_num();
        // A counts of exactly 1 shows the inline plus/minus control with product_num. Any other
        // value shows the spec button, and the badge appears only for a nonzero product_num. For
        // example, counts 3 with product_num 2 shows the spec button and a badge of "2".
        if(counts == 1){
            goodsHolder.llGoodsChoose.setVisibility(View.VISIBLE);
            goodsHolder.imgGoodsGuige.setVisibility(View.GONE);
            goodsHolder.tv_guigenum.setVisibility(View.GONE);
            goodsHolder.tvGoodsSelectNum.setText(product_num+"");
        }else{
            goodsHolder.llGoodsChoose.setVisibility(View.GONE);
            goodsHolder.imgGoodsGuige.setVisibility(View.VISIBLE);
            if(product_num == 0){
                goodsHolder.tv_guigenum.setVisibility(View.GONE);
            }else{
                goodsHolder.tv_guigenum.setVisibility(View.VISIBLE);
                goodsHolder.tv_guigenum.setText(product_num+"");
            }
        }
        if(productListBean.getType() == 2){
            goodsHolder.tv_room_num.setVisibility(View.VISIBLE);
        }else{
            goodsHolder.tv_room_num.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so a recycled holder reports the position passed
        // to this bind, not one from a row it showed before.
        goodsHolder.imgGoodsGuige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseGoodsNumClickListner!=null){
                    chooseGoodsNumClickListner.chooseGuiGe(position);
                }
            }
        });
        goodsHolder.imgGoodsReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseGoodsNumClickListner!=null){
                    chooseGoodsNumClickListner.reduceGoodsNum(position);
                }
            }
        });
        goodsHolder.imgGoodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chooseGoodsNumClickListner!=null){
                    chooseGoodsNumClickListner.addGoodsNum(position);
                }
            }
        });
    }

    /**
     * Looks up all child views once per inflated row so later binds only set values.
     */
    private class GoodsListHolder extends RecyclerView.ViewHolder{
        public LinearLayout llGoodsChoose;
        public ImageView imgGoods;
        public ImageView imgGoodsReduce;
        public ImageView imgGoodsAdd;
        public ImageView imgGoodsGuige;
        public TextView tvGoodsName;
        public TextView tvGoodsPrice;
        public TextView tv_goods_price_max;
        public TextView tvGoodsSelectNum;
        public TextView tv_guigenum;
        public TextView tv_detail;
        public TextView tv_room_num;
        private GoodsListHolder(View view) {
            super(view);
            llGoodsChoose = view.findViewById(R.id.ll_choose_num);
            imgGoods = view.findViewById(R.id.img_goods);
            imgGoodsReduce = view.findViewById(R.id.img_reduce);
            imgGoodsAdd = view.findViewById(R.id.img_add);
            imgGoodsGuige = view.findViewById(R.id.img_guige);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tv_goods_price_max = view.findViewById(R.id.tv_goods_price_max);
            tvGoodsSelectNum = view.findViewById(R.id.tv_goods_num);
            tv_guigenum = view.findViewById(R.id.tv_guigenum);
            tv_detail = view.findViewById(R.id.tv_detail);
            tv_room_num = view.findViewById(R.id.tv_room_num);
        }
    }

    /**
     * Each method receives the adapter position of the tapped row: reduce and add come from the
     * inline control, and chooseGuiGe comes from the spec button.
     */
    public interface ChooseGoodsNumClickListner{
        void reduceGoodsNum(int position);
        void addGoodsNum(int position);
        void chooseGuiGe(int position);
    }
}
