/*
 * Lists a partner's coupons with a reduced-size yen amount, the coupon name and a claim button
 * whose image and enabled state follow the coupon's is_receive flag. Claiming is not done here: a
 * tap hands the row position to the ReceiveCouponClickListener. The button changes look only when
 * the row is bound again with is_receive set to 1.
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
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.PartnerInfoBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class PartnerCouponAdapter extends BaseRecyclerAdapter<PartnerInfoBean.CouponListBean> {

    /**
     * Optional; a null listener makes claim taps do nothing.
     */
    private ReceiveCouponClickListener receiveCouponClickListener;


    public PartnerCouponAdapter(Context context, ReceiveCouponClickListener receiveCouponClickListener) {
        super(context, 0);
        this.receiveCouponClickListener = receiveCouponClickListener;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new PartnerCouponHolder(this.mInflater.inflate(R.layout.act_partner_coupon,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PartnerInfoBean.CouponListBean couponListBean, final int position) {
        PartnerCouponHolder holder1 = (PartnerCouponHolder) holder;
        // Uses the same markup as the purchase list, so an amount of 10 shows a small ¥ before 10.
        String text="<font><small><small>¥ </small></small></font>"+couponListBean.getCoupon_amount();
        holder1.tv_reduce_price.setText(StringUtils.isBlank(couponListBean.getCoupon_amount() + "")?"":Html.fromHtml(text));

        holder1.tv_coupon_name.setText(StringUtils.isBlank(couponListBean.getCoupon_name()+"")?"":couponListBean.getCoupon_name());//名称

        // Both branches set the image and the enabled state because holders are reused. An
        // is_receive value other than 0 or 1 keeps whatever the previous binding left.
        switch (couponListBean.getIs_receive()){//0-未领1-已领
            case 1:
                holder1.img_receive.setImageResource(R.mipmap.ljlqh);
                // A disabled view does not deliver clicks, so an already claimed coupon cannot
                // trigger the listener again.
                holder1.img_receive.setEnabled(false);
                break;
            case 0:
                holder1.img_receive.setImageResource(R.mipmap.ljlq);
                holder1.img_receive.setEnabled(true);
                break;
        }

        holder1.img_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveCouponClickListener != null) {
                    // Passes the position captured at bind time.
                    receiveCouponClickListener.receiveCoupon(position);
                }
            }
        });

    }

    public interface  ReceiveCouponClickListener{

        void receiveCoupon(int position);
    }

    private class PartnerCouponHolder extends RecyclerView.ViewHolder{
        TextView tv_reduce_price;//减免价格
        TextView tv_coupon_name;//名称
        ImageView img_receive;
        private PartnerCouponHolder(View itemView) {
            super(itemView);
            tv_reduce_price = itemView.findViewById(R.id.tv_reduce_price);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            img_receive = itemView.findViewById(R.id.img_receive);
        }
    }
}
