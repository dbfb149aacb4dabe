/*
 * Shows CouponListBean entries in dialog_coupon_list_item and picks one of two sections for each
 * row by its types value. When types is 0, ll_coupon_shop is shown and filled with the amount,
 * name and threshold line. Any other value shows ll_coupon_zc instead and leaves the text views as
 * they were. Binding only sets visibility and text; rows have no click handling.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CouponListBean;
import com.renvotor.lazybearuser.view.dialog.CouponDialog;

public class UnReceiveAdapter extends BaseRecyclerAdapter<CouponListBean> {

    public UnReceiveAdapter(Context context, CouponDialog monthDialog) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate(R.layout.dialog_coupon_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CouponListBean couponListBean, int position) {
        UnReadHolder newHolder = (UnReadHolder) holder;

        // Both branches set the visibility of both sections, so a recycled holder that changes
        // type always shows exactly one section. For example, types 0 shows ll_coupon_shop and
        // types 1 shows ll_coupon_zc.
        if(couponListBean.getTypes()==0){
            newHolder.ll_coupon_shop.setVisibility(View.VISIBLE);
            newHolder.ll_coupon_zc.setVisibility(View.GONE);
            newHolder.tv_price.setText("¥"+couponListBean.getCoupon_amount());
            newHolder.tv_type.setText(couponListBean.getCoupon_name());
            // The threshold line puts full_reduc_amount between "满" and "减" and coupon_amount
            // after them. With 50 and 5 it reads "满50减5".
            newHolder.tv_coupon_money.setText("满"+couponListBean.getFull_reduc_amount()+"减"+couponListBean.getCoupon_amount());
        }else{
            newHolder.ll_coupon_shop.setVisibility(View.GONE);
            newHolder.ll_coupon_zc.setVisibility(View.VISIBLE);
        }

    }


    private class UnReadHolder extends RecyclerView.ViewHolder {
        TextView tv_price,tv_type,tv_coupon_money;
        LinearLayout ll_coupon_zc,ll_coupon_shop;

        private UnReadHolder(View itemView) {
            super(itemView);
            ll_coupon_zc=itemView.findViewById(R.id.ll_coupon_zc);
            ll_coupon_shop=itemView.findViewById(R.id.ll_coupon_shop);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_coupon_money=itemView.findViewById(R.id.tv_coupon_money);

        }
    }
}
