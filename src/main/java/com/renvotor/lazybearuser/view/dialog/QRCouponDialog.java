/*
 * Shows a coupon offer from dialog_coupon_qr with a single receive view. The caller passes a
 * LingQuClick at construction and fills the labels with setData. A tap on the receive view
 * notifies that listener, if it is not null, and then dismisses the dialog. Touching outside does
 * not close it.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.bean.QRCodeCouponBean;

public class QRCouponDialog extends Dialog implements View.OnClickListener {
    private TextView tv_receive;
    private Context mContext;
    private LingQuClick lingQuClick;
    private TextView tv_price,tv_type,tv_coupon_money;

    public QRCouponDialog(@NonNull Context context, LingQuClick lingQuClick) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.lingQuClick = lingQuClick;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_qr, null);
        setContentView(view);
        tv_receive = view.findViewById(R.id.tv_receive);
        // These lookups go through the dialog rather than the inflated view. They find the views
        // only because setContentView already ran above.
        tv_price = findViewById(R.id.tv_price);
        tv_type = findViewById(R.id.tv_type);
        tv_coupon_money = findViewById(R.id.tv_coupon_money);
        setCanceledOnTouchOutside(false);
        tv_receive.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public interface LingQuClick {
        void lingquSuccess();
    }

    public void setData(QRCodeCouponBean.CouponBean couponBean) {
        if (couponBean != null) {
            //优惠券
            if (couponBean.getCoupon_type() == 0) {
                tv_price.setText("¥" + couponBean.getCoupon_amount());
                tv_type.setText(couponBean.getCoupon_name());
                // The label joins the full-reduction threshold and the coupon amount as
                // 满<threshold>减<amount>.
                tv_coupon_money.setText("满"+couponBean.getFull_reduc_amount()+"减"+couponBean.getCoupon_amount());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_receive:
                if (lingQuClick!=null){
                    lingQuClick.lingquSuccess();
                }
                dismiss();
                break;
        }


    }
}
