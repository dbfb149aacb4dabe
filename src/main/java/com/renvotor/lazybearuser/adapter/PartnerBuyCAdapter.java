/*
 * Shows a list of purchasable coupon packages. Each PartnerBuyCouponBean gives a total value line,
 * a face value with a shrunken yen sign rendered from HTML, and a description built from the
 * amount and the package name. Tapping the buy image only reports the row position to the
 * CouponBuyClickListener passed in, and the host decides what buying does.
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
import com.renvotor.lazybearuser.bean.PartnerBuyCouponBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class PartnerBuyCAdapter extends BaseRecyclerAdapter<PartnerBuyCouponBean> {

    /**
     * May be null, in which case buy taps are ignored.
     */
    private CouponBuyClickListener couponBuyClickListener;

    public PartnerBuyCAdapter(Context context, CouponBuyClickListener couponBuyClickListener) {
        super(context, 0);
        this.couponBuyClickListener = couponBuyClickListener;

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new PartnerCouponHolder(this.mInflater.inflate(R.layout.act_coupon_buy_item,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final PartnerBuyCouponBean partnerBuyCouponBean, final int position) {
        PartnerCouponHolder holder1 = (PartnerCouponHolder) holder;
        holder1.tv_coupon_pay.setText(StringUtils.isBlank(partnerBuyCouponBean.getMeal_price() + "")?"":"总值：" +partnerBuyCouponBean.getMeal_price());

        // The amount follows a twice-shrunk yen sign, so an amount of 50 renders as a small ¥
        // followed by a full-size 50.
        String text="<font><small><small>¥ </small></small></font>"+partnerBuyCouponBean.getMeal_amount();
        holder1.tv_coupon_value.setText(StringUtils.isBlank(partnerBuyCouponBean.getMeal_amount() + "")?"":Html.fromHtml(text));

        // The description is a fixed prefix, the amount, 元 and the package name, so amount 50 with
        // name X ends in 50元X. It is shown or blanked based on the amount, not the name.
        holder1.tv_coupon_des.setText(StringUtils.isBlank(partnerBuyCouponBean.getMeal_amount() + "")?"":"小懒熊"+partnerBuyCouponBean.getMeal_amount()+"元"+partnerBuyCouponBean.getMeal_name());

        holder1.img_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponBuyClickListener!=null){
                    // Reports the position captured at bind time, which indexes into the host's
                    // own list.
                    couponBuyClickListener.couponBuy(position);
                }
            }
        });
    }

    public interface  CouponBuyClickListener{
        void couponBuy(int position);
    }

    private class PartnerCouponHolder extends RecyclerView.ViewHolder{
        TextView tv_coupon_pay;//总值
        TextView tv_coupon_value;//面额
        TextView tv_coupon_des;
        ImageView img_buy;

        private PartnerCouponHolder(View itemView) {
            super(itemView);
            tv_coupon_pay = itemView.findViewById(R.id.tv_coupon_pay);
            tv_coupon_value = itemView.findViewById(R.id.tv_coupon_value);
            tv_coupon_des = itemView.findViewById(R.id.tv_coupon_des);
            img_buy = itemView.findViewById(R.id.img_buy);
        }
    }
}
