/*
 * Lists the user's coupons in act_coupon_list_item rows, showing each coupon's amount, name,
 * threshold rule and validity period.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CouponUserListBean;

public class CouponListAdapter extends BaseRecyclerAdapter<CouponUserListBean.ListBean> {


    public CouponListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new UnReadHolder(mInflater.inflate(R.layout.act_coupon_list_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CouponUserListBean.ListBean bean, final int position) {
        UnReadHolder viewholder = (UnReadHolder) holder;
        // The three nested small tags render the currency sign much smaller than the amount that
        // follows it. Html.fromHtml turns this markup into styled text.
        String price = "<font><small><small><small>¥</small></small></small></font>" + bean.getCoupon_amount();
        viewholder.tv_price.setText(Html.fromHtml(price));
        viewholder.tv_type.setText(bean.getCoupon_name());
        // The rule reads as threshold then amount; for example, threshold 100 and amount 10 give
        // "满100减10".
        viewholder.tv_coupon_money.setText("满"+bean.getFull_reduc_amount() + "减" + bean.getCoupon_amount());
        // The validity period is the start and end values joined by a hyphen, exactly as the bean
        // supplies them.
        viewholder.tv_coupon_time.setText("使用期限：" + bean.getStart_time() + "-" +bean.getEnd_time());
    }

    private class UnReadHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_type, tv_coupon_money, tv_coupon_time;

        private UnReadHolder(View v) {
            super(v);
            tv_price = v.findViewById(R.id.tv_price);
            tv_type = v.findViewById(R.id.tv_type);
            tv_coupon_money = v.findViewById(R.id.tv_coupon_money);
            tv_coupon_time = v.findViewById(R.id.tv_coupon_time);
        }
    }

}
