/*
 * Binds product rows from a search result into RecyclerView cells that show a rounded thumbnail,
 * the product name, the current price and a struck-through second price. onCreateDefaultViewHolder
 * inflates act_search_goods and caches its child views in MainTJItemGoodsListHolder.
 * onBindDefaultViewHolder then fills those cached views for one ProductListBean. A tap on a row
 * does not open anything directly: it posts an OrderFinishBus event tagged "enterShopDetail" with
 * the row's shop id, and the EventBus subscriber that handles that tag decides what happens next.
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
import com.renvotor.lazybearuser.bean.SearchBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SearchGoodsListAda extends BaseRecyclerAdapter<SearchBean.RowsBean.ProductListBean> {

    public SearchGoodsListAda(Context context) {
        super(context, 0);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MainTJItemGoodsListHolder(mInflater.inflate(R.layout.act_search_goods, parent, false));
    }
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchBean.RowsBean.ProductListBean proListBean, int position) {
        MainTJItemGoodsListHolder newHolder = (MainTJItemGoodsListHolder) holder;
        // This adapter never shows img_shouwan or ll_shop_point, so both are set GONE on every
        // bind, including binds of recycled holders.
        newHolder.img_shouwan.setVisibility(View.GONE);
        newHolder.ll_shop_point.setVisibility(View.GONE);
       String url= proListBean.getImg_url();
        // A blank img_url skips Glide and sets default_logo directly, which also replaces any
        // picture left in a recycled holder. Otherwise StringUtils.StringToList turns the value
        // into a list, and only element 0 is appended to the image base URL.
        if (!StringUtils.isBlank(url)) {
            List<String> stringList = StringUtils.StringToList(url);
            String shop_pic_url = "https://images.example/pics/" + stringList.get(0);
            // CenterCrop runs before GlideRoundTransform, so the radius-5 corners are cut from the
            // already cropped bitmap. A failed load shows default_logo.
            Glide.with(mContext).load(shop_pic_url).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5)).error(R.mipmap.default_logo).into(newHolder.img_shop_goods);
        } else {
            newHolder.img_shop_goods.setImageResource(R.mipmap.default_logo);
        }
        newHolder.tv_goods_name.setText(StringUtils.isBlank(proListBean.getProduct_name()) ? "" : proListBean.getProduct_name());
        // The yuan sign is wrapped in two small tags so it renders smaller than the number, and
        // Html.fromHtml turns the markup into styled text. For example, a price of 12.5 shows as
        // "¥ 12.5" with a shrunken "¥ ".
        String priceHtml="<font><small><small>¥ </small></small></font>"+proListBean.getProduct_price();
        // The price is joined with "" before the blank check, so the check tests the text form of
        // the value.
        newHolder.tv_price.setText(StringUtils.isBlank(proListBean.getProduct_price()+"") ? "" : Html.fromHtml(priceHtml));
        // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the flags already set
        // and draws a line through the second price.
        newHolder.tv_old_price.getPaint().setFlags(newHolder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        newHolder.tv_old_price.setText(StringUtils.isBlank(proListBean.getProduct_mix_price()+"") ? "" : "¥ " + proListBean.getProduct_mix_price());
        newHolder.tv_goods_name.setText(!StringUtils.isBlank(proListBean.getProduct_name()) ? proListBean.getProduct_name() : "");
        newHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id is joined with "" so the event carries it as a string.
                EventBus.getDefault().post(new OrderFinishBus("enterShopDetail",""+proListBean.getShop_id()));
            }
        });
    }

    private class MainTJItemGoodsListHolder extends RecyclerView.ViewHolder {
        ImageView img_shop_goods, img_shouwan;
        TextView tv_goods_name, tv_shengyu_num, tv_price, tv_old_price;
        LinearLayout ll_shop_point;

        private MainTJItemGoodsListHolder(View itemView) {
            super(itemView);
            img_shop_goods = itemView.findViewById(R.id.img_shop_goods);
            ll_shop_point = itemView.findViewById(R.id.ll_shop_point);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_shengyu_num = itemView.findViewById(R.id.tv_shengyu_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            img_shouwan = itemView.findViewById(R.id.img_shouwan);
        }
    }
}
