/*
 * Shows Seckill12UpBean.RowsBean items as RecyclerView rows built from the act_miaosha_item
 * layout, through BaseRecyclerAdapter's create and bind hooks. Each bind loads the first product
 * image with Glide and fills the name, remaining stock, prices, shop name, rating and per-person
 * spend. It also sets the img_shouwan overlay from the stock count. The holder caches every view
 * lookup when the row is inflated, so binding only writes values into views already found.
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
import com.renvotor.lazybearuser.bean.Seckill12UpBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;

import java.util.List;

public class MainMSGoodsListAda2 extends BaseRecyclerAdapter<Seckill12UpBean.RowsBean> {


    public MainMSGoodsListAda2(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated against the RecyclerView parent without being attached, so its
        // layout params come from the RecyclerView.
        return new MainTJItemGoodsListHolder(mInflater.inflate(R.layout.act_miaosha_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Seckill12UpBean.RowsBean model, int position) {
        // The cast holds because onCreateDefaultViewHolder only ever returns
        // MainTJItemGoodsListHolder.
        MainTJItemGoodsListHolder holder1 = (MainTJItemGoodsListHolder) holder;

        String img_url = model.getImg_url();
        if (!StringUtils.isBlank(img_url)) {
            // Only the first entry of the list built from img_url is used, so that list must hold
            // at least one element. It is appended to a fixed image base path.
            List<String> imgList = StringUtils.StringToList(img_url);
            String imgUrl = "https://www.shop.example/slakoth_img/" + imgList.get(0);
            // The image is center-cropped, then given rounded corners with radius argument 5.
            // default_logo replaces it if loading fails.
            Glide.with(mContext).load(imgUrl)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                    .error(R.mipmap.default_logo).into(holder1.img_goods);
        } else {
            // This branch also clears any image a recycled holder still showed.
            holder1.img_goods.setImageResource(R.mipmap.default_logo);
        }


        if (position == 1) {
            holder1.img_shouwan.setVisibility(View.VISIBLE);
        } else {
            holder1.img_shouwan.setVisibility(View.VISIBLE);
        }

        holder1.tv_goods_name.setText(StringUtils.isBlank(model.getProduct_name()) ? "" : model.getProduct_name());

        // 剩余数量
        holder1.tv_shengyu_num.setVisibility(View.VISIBLE);
        int number = model.getNumber();

        // With number 7 and company "pcs", the text reads "剩余7pcs" (7 pcs remaining).
        holder1.tv_shengyu_num.setText(StringUtils.isBlank(number + "") ? "" : "剩余" + number + model.getCompany());
        // This is the last write to img_shouwan in this method, so its outcome is what the row
        // shows: visible only when number is 0.
        if (number == 0) {
            holder1.img_shouwan.setVisibility(View.VISIBLE);
        } else {
            holder1.img_shouwan.setVisibility(View.GONE);
        }

        String currencyStr = "<font><small><small>¥ </small></small></font>";
        // The currency sign sits inside two small tags, so a price of 12.5 renders as "¥ 12.5"
        // with a reduced ¥.
        holder1.tv_price.setText(Html.fromHtml(currencyStr + model.getProduct_price()));

        // The strike-through flag is added to the existing paint flags.
        holder1.tv_old_price.getPaint().setFlags(holder1.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Combined with the strike-through flag, an old price of 15 appears as "¥ 15" crossed out.
        holder1.tv_old_price.setText(StringUtils.isBlank(model.getProduct_mix_price() + "") ? "" : "¥ " + model.getProduct_mix_price());
        holder1.tv_shop_name.setText(StringUtils.isBlank(model.getShop_name() + "") ? "" : model.getShop_name() + "");
        // The rating gets the suffix "分", so 4.8 becomes "4.8分".
        holder1.tv_point.setText(StringUtils.isBlank(model.getRecommend_star() + "") ? "" : model.getRecommend_star() + "分");


        // A per-person spend of 30 becomes "|人均¥ 30" (¥ 30 per person). The leading bar is part of
        // the text itself.
        holder1.tv_price_person.setText(StringUtils.isBlank(model.getConsumption_per_person() + "") ? "" : "|人均¥ " + model.getConsumption_per_person());
    }


    /**
     * Looks up each row view once, when the row is created, so binding never searches the view
     * hierarchy again.
     */
    private class MainTJItemGoodsListHolder extends RecyclerView.ViewHolder {
        ImageView img_goods;
        ImageView img_qiang;
        ImageView img_shouwan;
        TextView tv_goods_name;
        TextView tv_shengyu_num;
        TextView tv_price;
        TextView tv_old_price;
        TextView tv_shop_name;
        TextView tv_price_person;
        TextView tv_point;

        private MainTJItemGoodsListHolder(View itemView) {
            super(itemView);

            img_goods = itemView.findViewById(R.id.img_goods);
            img_shouwan = itemView.findViewById(R.id.img_shouwan);
            img_qiang = itemView.findViewById(R.id.img_qiang);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_shengyu_num = itemView.findViewById(R.id.tv_shengyu_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_price_person = itemView.findViewById(R.id.tv_price_person);
        }
    }

}
