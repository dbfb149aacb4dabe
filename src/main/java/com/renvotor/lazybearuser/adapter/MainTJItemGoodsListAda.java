/*
 * Shows the product entries nested under a shop list in HomeTJShopBean as rows of the shared
 * fra_home_item1_goods layout. A tap on a row is turned into an EventBus message. Each bind hides
 * the stock overlay and the rating row, loads the first product image through Glide, and writes
 * the name, the current price and the struck-through old price. A fresh click listener then posts
 * an OrderFinishBus event carrying the model's shop id, for whatever subscriber handles
 * "enterShopDetail".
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
import com.renvotor.lazybearuser.bean.HomeTJShopBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MainTJItemGoodsListAda extends BaseRecyclerAdapter<HomeTJShopBean.ShopListBean.ProListBean> {


    public MainTJItemGoodsListAda(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // This layout is shared with MainMSGoodsListAda1, so bind has to hide the parts this list
        // does not use.
        return new MainTJItemGoodsListHolder(mInflater.inflate(R.layout.fra_home_item1_goods, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeTJShopBean.ShopListBean.ProListBean model, int position) {
        MainTJItemGoodsListHolder holder1 = (MainTJItemGoodsListHolder) holder;
        // The overlay is hidden on every bind, because recycled views may come with it visible.
        holder1.img_shouwan.setVisibility(View.GONE);
        String img_url = model.getImg_url();
        if (!StringUtils.isBlank(img_url)) {
            List<String> imgList = StringUtils.StringToList(img_url);
            // Only the first entry of the list from img_url is used, so that list needs at least
            // one element. It is joined to a fixed image base path.
            String imgUrl = "https://www.shop.example/slakoth_img/" + imgList.get(0);
            // The image is center-cropped, then corner-rounded with radius argument 5.
            // default_logo replaces it if loading fails.
            Glide.with(mContext).load(imgUrl)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                    .error(R.mipmap.default_logo).into(holder1.img_shop_goods);
        } else {
            holder1.img_shop_goods.setImageResource(R.mipmap.default_logo);
        }
        holder1.ll_shop_point.setVisibility(View.GONE);
        holder1.tv_goods_name.setText(StringUtils.isBlank(model.getProduct_name()) ? "" : model.getProduct_name());
        String currencyStr = "<font><small><small>¥ </small></small></font>";
        // Unlike the other adapters, the price goes through a blank check first. When the check
        // passes, a value of 9.9 renders as "¥ 9.9" with a small ¥.
        holder1.tv_price.setText(StringUtils.isBlank(model.getProduct_price() + "") ? "" : Html.fromHtml(currencyStr + model.getProduct_price()));

        // The strike-through flag is added to the existing paint flags.
        holder1.tv_old_price.getPaint().setFlags(holder1.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder1.tv_old_price.setText(StringUtils.isBlank(model.getProduct_mix_price() + "") ? "" : "¥ " + model.getProduct_mix_price());
        holder1.tv_goods_name.setText(StringUtils.isBlank(model.getProduct_name()) ? "" : model.getProduct_name());

        // Each bind sets a new listener, replacing the previous one, so a recycled row always
        // reports the shop of its current model.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an OrderFinishBus to the default EventBus, carrying the action
                // "enterShopDetail" and the shop id as text (id 42 becomes "42"). Subscribers to
                // that event decide what follows.
                EventBus.getDefault().post(new OrderFinishBus("enterShopDetail", model.getShop_id() + ""));
            }
        });

    }


    private class MainTJItemGoodsListHolder extends RecyclerView.ViewHolder {
        ImageView img_shop_goods;
        LinearLayout ll_shop_point;
        TextView tv_shengyu_num;
        ImageView img_shouwan;
        TextView tv_goods_name;
        TextView tv_price;
        TextView tv_old_price;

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
