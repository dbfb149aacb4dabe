/*
 * Shows list items from Seckill911Bean.ListBean as RecyclerView rows built from the
 * fra_home_item1_goods layout, on top of BaseRecyclerAdapter. The base class calls
 * onCreateDefaultViewHolder to inflate a row and cache its views in a holder. It then calls
 * onBindDefaultViewHolder to fill that holder from one model: the first product image loaded
 * through Glide, the name, the remaining stock, the current and struck-through old prices, the
 * shop name and the star rating. The img_shouwan overlay is switched by the stock count. mContext
 * and mInflater are inherited from BaseRecyclerAdapter.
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
import com.renvotor.lazybearuser.bean.Seckill911Bean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;

import java.util.List;

public class MainMSGoodsListAda1 extends BaseRecyclerAdapter<Seckill911Bean.ListBean> {


    public MainMSGoodsListAda1(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params generated
        // by the RecyclerView, while leaving the actual attaching to the RecyclerView.
        return new MainMSGoodsListHolder(mInflater.inflate(R.layout.fra_home_item1_goods, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Seckill911Bean.ListBean model, int position) {
        // The cast holds because onCreateDefaultViewHolder only ever returns
        // MainMSGoodsListHolder.
        MainMSGoodsListHolder holder1 = (MainMSGoodsListHolder) holder;
        // MainTJItemGoodsListAda inflates the same layout and hides this rating row, so this
        // binder always sets it visible.
        holder1.ll_shop_point.setVisibility(View.VISIBLE);

        String img_url = model.getImg_url();
        if (!StringUtils.isBlank(img_url)) {
            // Only the first entry of the list built from img_url is used, so that list must hold
            // at least one element. Its value is appended to a fixed image base path.
            List<String> imgList = StringUtils.StringToList(img_url);
            String imgUrl = "https://www.shop.example/slakoth_img/" + imgList.get(0);
            // Glide applies the center crop first, then rounds the corners with the radius
            // argument 5. If the request fails, default_logo is shown instead.
            Glide.with(mContext).load(imgUrl)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                    .error(R.mipmap.default_logo).into(holder1.img_shop_goods);
        } else {
            // Setting the default image in the blank case also replaces whatever a recycled holder
            // showed before.
            holder1.img_shop_goods.setImageResource(R.mipmap.default_logo);
        }

        holder1.tv_goods_name.setText(StringUtils.isBlank(model.getProduct_name()) ? "" : model.getProduct_name());

        // 剩余数量
        holder1.tv_shengyu_num.setVisibility(View.VISIBLE);
        int number = model.getNumber();
        // With number 3 and a company value of "pcs", this shows "剩余3pcs" (3 pcs remaining).
        holder1.tv_shengyu_num.setText(StringUtils.isBlank(number + "") ? "" : "剩余" + number + model.getCompany());
        // The img_shouwan overlay shows only when number is exactly 0; any other value, negatives
        // included, hides it.
        if (number == 0) {
            holder1.img_shouwan.setVisibility(View.VISIBLE);
        } else {
            holder1.img_shouwan.setVisibility(View.GONE);
        }

        // The two nested small tags shrink the currency sign relative to the number. For example,
        // a price of 12.5 renders as "¥ 12.5" with a smaller ¥.
        String currencyStr = "<font><small><small>¥ </small></small></font>";
        holder1.tv_price.setText(Html.fromHtml(currencyStr + model.getProduct_price()));

        // The strike-through flag is added to the existing paint flags.
        holder1.tv_old_price.getPaint().setFlags(holder1.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder1.tv_old_price.setText(StringUtils.isBlank(model.getProduct_mix_price() + "") ? "" : "¥ " + model.getProduct_mix_price());
        holder1.tv_shop_name.setText(StringUtils.isBlank(model.getShop_name() + "") ? "" : model.getShop_name() + "");
        // Appending "分" turns a rating of 4.5 into "4.5分" (4.5 points).
        holder1.tv_shop_point.setText(StringUtils.isBlank(model.getRecommend_star() + "") ? "" : model.getRecommend_star() + "分");

        // The height is reset to wrap the row's content on every bind. The params object is
        // changed in place, without calling setLayoutParams.
        holder1.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    private class MainMSGoodsListHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_shop_point;
        ImageView img_shouwan;
        ImageView img_shop_goods;
        TextView tv_shengyu_num;
        TextView tv_goods_name;
        TextView tv_price;
        TextView tv_old_price;
        TextView tv_shop_name;
        TextView tv_shop_point;

        private MainMSGoodsListHolder(View itemView) {
            super(itemView);
            ll_shop_point = itemView.findViewById(R.id.ll_shop_point);
            img_shouwan = itemView.findViewById(R.id.img_shouwan);
            img_shop_goods = itemView.findViewById(R.id.img_shop_goods);
            tv_shengyu_num = itemView.findViewById(R.id.tv_shengyu_num);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_shop_point = itemView.findViewById(R.id.tv_shop_point);
        }
    }

}
