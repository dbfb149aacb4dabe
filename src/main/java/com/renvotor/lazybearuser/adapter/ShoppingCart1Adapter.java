/*
 * Lists a user's coupons from CouponUserListBean.ListBean. Each coupon gets one
 * act_shopping_cart_item1 row showing its face value, its name and a threshold line built from two
 * amounts. Binding only sets text; rows have no click handling and no images.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CouponUserListBean;

public class ShoppingCart1Adapter extends BaseRecyclerAdapter<CouponUserListBean.ListBean> {

    public ShoppingCart1Adapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate(R.layout.act_shopping_cart_item1, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CouponUserListBean.ListBean shopCartBean, int position) {
        UnReadHolder newHolder = (UnReadHolder) holder;

        // The amount is joined to the yuan sign unchanged, so a coupon_amount of 10 shows as
        // "¥10".
        newHolder.tv_price.setText("¥"+shopCartBean.getCoupon_amount());
        newHolder.tv_type.setText(shopCartBean.getCoupon_name());
        // The threshold line puts full_reduc_amount between "满" and "减" and coupon_amount after
        // them. With 100 and 10 it reads "满100减10".
        newHolder.tv_coupon_money.setText("满"+shopCartBean.getFull_reduc_amount()+"减"+shopCartBean.getCoupon_amount());

    }


    private class UnReadHolder extends RecyclerView.ViewHolder {
        TextView tv_price,tv_type,tv_coupon_money;
        private UnReadHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);

            tv_type=itemView.findViewById(R.id.tv_type);
            tv_coupon_money=itemView.findViewById(R.id.tv_coupon_money);

        }
    }
}
