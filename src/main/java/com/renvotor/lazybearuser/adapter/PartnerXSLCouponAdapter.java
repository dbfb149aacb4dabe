/*
 * Shows exchangeable coupons, each with its reduction amount, its name, its cost in the other unit
 * and a receive button. The cost is the coupon amount times a percent read from AccountHelper at
 * bind time. A tap on the receive image goes to the listener given in the constructor, along with
 * the row position, so the caller decides what receiving does.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.DHCouponBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class PartnerXSLCouponAdapter extends BaseRecyclerAdapter<DHCouponBean.CouponListBean> {

    /**
     * Set once in the constructor and may be null, in which case taps are ignored.
     */
    private ReceiveCouponClickListener receiveCouponClickListener;
    /**
     * Re-read on every bind, so a changed stored value shows on the next rebind without making a
     * new adapter.
     */
    private String xslPercent;

    public PartnerXSLCouponAdapter(Context mContext, ReceiveCouponClickListener receiveCouponClickListener) {
        super(mContext, 0);

        this.receiveCouponClickListener = receiveCouponClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new PartnerCouponHolder(mInflater.inflate(R.layout.act_partner_coupon, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, DHCouponBean.CouponListBean bean, final int position) {
        PartnerCouponHolder viewHolder = (PartnerCouponHolder) holder;

        // Builds HTML in which the yuan sign sits inside two small tags, so it renders smaller
        // than the amount that follows it.
        String str = "<font>" + "<small>" + "<small>" + "¥" + " " + "</small>" + "</small>" + "</font>" + bean.getCoupon_amount();
        viewHolder.tv_reduce_price.setText(StringUtils.isBlank("" + bean.getCoupon_amount()) ? "" :
                Html.fromHtml(str));
        viewHolder.tv_coupon_name.setText(StringUtils.isBlank("" + bean.getCoupon_name()) ? "" : bean.getCoupon_name());

        viewHolder.tv_xsl_price.setVisibility(View.VISIBLE);
        // Reads the stored percent as text each time a row is bound; it is parsed to a double
        // below.
        xslPercent = AccountHelper.getXSLDHPercent(mContext, "");
        // Example: an amount of 10 and a stored percent of "2" give 20.0, because the double
        // product is turned into text before the fixed suffix is added.
        viewHolder.tv_xsl_price.setText(bean.getCoupon_amount() *
                Double.parseDouble(xslPercent) + "熊屎粒可兑换");

        // The handler captures the position at bind time and forwards it on tap; rebinding
        // replaces it.
        viewHolder.img_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveCouponClickListener != null)
                    receiveCouponClickListener.receiveCoupon(position);
            }
        });

    }

    private class PartnerCouponHolder extends RecyclerView.ViewHolder {

        TextView tv_xsl_price, tv_reduce_price, tv_coupon_name;
        ImageView img_receive;

        private PartnerCouponHolder(View itemView) {
            super(itemView);

            tv_xsl_price = itemView.findViewById(R.id.tv_xsl_price);
            tv_reduce_price = itemView.findViewById(R.id.tv_reduce_price);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            img_receive = itemView.findViewById(R.id.img_receive);
        }
    }

    /**
     * Implemented by the caller to act on a tap on a row's receive image.
     */
    public interface ReceiveCouponClickListener {
        void receiveCoupon(int position);
    }
}
