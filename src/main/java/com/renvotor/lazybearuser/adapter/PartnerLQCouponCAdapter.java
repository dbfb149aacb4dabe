/*
 * Lists received coupon records, each showing a fixed prefix joined to the coupon name, with the
 * creation time beside it. The holder caches both text views when a row is inflated, and binding
 * writes the two texts for each position.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CouponReceiveBean;

public class PartnerLQCouponCAdapter extends BaseRecyclerAdapter<CouponReceiveBean.RowsBean> {

    public PartnerLQCouponCAdapter(Context mContext) {
        super(mContext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new PartnerCouponHolder(mInflater.inflate(R.layout.act_coupon_partner_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CouponReceiveBean.RowsBean bean, final int position) {
        PartnerCouponHolder viewHolder = (PartnerCouponHolder) holder;

        // The name is joined after the prefix with no blank check, so the prefix always shows.
        viewHolder.tv_name.setText("领取" + bean.getCoupon_name());
        // The creation time goes to setText exactly as the bean returns it.
        viewHolder.tv_time.setText(bean.getCreate_time());

    }

    private class PartnerCouponHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_time;

        /**
         * Looks up the name and time views once per inflated row.
         */
        private PartnerCouponHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
