/*
 * Binds CartListBean.ShopCartBean cart lines for order submission. Each row shows the product
 * name, price, quantity, product_format_name and the first product image. Rows are inflated from
 * act_shopping_cart_item1, and UnReadHolder caches the img_goods and tv_goods_* views found in it.
 * Binding only sets content; rows have no click handling.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CartListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

import java.util.List;

/**
 * 支付订单
 */
public class SubmitOrderAdapter1 extends BaseRecyclerAdapter<CartListBean.ShopCartBean> {


    public SubmitOrderAdapter1(Context context) {
        super(context, 0);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate(R.layout.act_shopping_cart_item1, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CartListBean.ShopCartBean shopCartBean, int position) {
        UnReadHolder newHolder = (UnReadHolder) holder;
        newHolder.tv_goods_name.setText(shopCartBean.getProduct_name());
        // The price follows "¥：" with a full-width colon, so 9.9 shows as "¥：9.9".
        newHolder.tv_goods_price.setText("¥：" + shopCartBean.getProduct_price());
        // A product_num of 3 shows as "x 3".
        newHolder.tv_goods_num.setText("x " + shopCartBean.getProduct_num());
        newHolder.tv_goods_guige.setText(shopCartBean.getProduct_format_name());
        String img_url = shopCartBean.getImg_url();
        // A blank img_url sets default_logo directly, so a recycled row does not keep its previous
        // picture. Otherwise only the first entry from StringToList is loaded.
        if (!StringUtils.isBlank(shopCartBean.getImg_url())) {
            List<String> stringList = StringUtils.StringToList(img_url);
            String shop_pic_url = "https://images.example/pics/" + stringList.get(0);
            // No crop or rounding transform is applied here; default_logo appears only if the load
            // fails.
            Glide.with(mContext).load(shop_pic_url).error(R.mipmap.default_logo).into(newHolder.img_goods);
        } else {
            newHolder.img_goods.setImageResource(R.mipmap.default_logo);
        }
    }

    private class UnReadHolder extends RecyclerView.ViewHolder {
        TextView tv_goods_name, tv_goods_price, tv_goods_num, tv_goods_guige;
        ImageView img_goods;

        private UnReadHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_guige = itemView.findViewById(R.id.tv_goods_guige);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
        }
    }
}
