/*
 * Payment chooser for buying a coupon: the caller fills in the name and price, the user picks
 * balance, Alipay or WeChat Pay, and the pay button passes the chosen key to a callback. The three
 * row click handlers share payType and the three select icons, keeping exactly one icon marked and
 * payType in step with it. setCallback must be called before the user taps pay, or the tap does
 * nothing. The dialog never closes itself, so the caller decides when to dismiss it.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.utils.StringUtils;

public class CouponBuyDialog extends Dialog implements View.OnClickListener {
    private TextView tv_coupon_name, tv_coupon_price, tv_pay;
    private LinearLayout ll_balance, ll_ali, ll_wechat;
    private ImageView balancePaySelectIcon, alipaySelectIcon, wxpaySelectIcon;
    /**
     * Set through setCallback; it stays null until then.
     */
    private CouponBuyPayOnclick couponBuyPayOnclick;
    private Context mContext;
    /**
     * Passed unchanged to the callback if the user never taps a row, so a pay tap with no
     * selection means balance.
     */
    private String payType = "balance";     //选择支付类型


    public CouponBuyDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;

        //获取自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_coupon_pay, null);
        setContentView(view);

        tv_coupon_name = view.findViewById(R.id.tv_coupon_name);
        tv_coupon_price = view.findViewById(R.id.tv_coupon_price);

        balancePaySelectIcon = view.findViewById(R.id.balance_select_icon);
        alipaySelectIcon = view.findViewById(R.id.alipay_select_icon);
        wxpaySelectIcon = view.findViewById(R.id.wxpay_select_icon);

        ll_balance = view.findViewById(R.id.ll_balance);
        ll_ali = view.findViewById(R.id.ll_ali);
        ll_wechat = view.findViewById(R.id.ll_wechat);

        tv_pay = view.findViewById(R.id.tv_pay);

        tv_pay.setOnClickListener(this);
        ll_balance.setOnClickListener(this);
        ll_ali.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置窗口大小
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams s = dialogWindow.getAttributes();
        s.gravity = Gravity.CENTER;
        // The width is three quarters of the display, so a 1080 px display gives 810 px; the
        // height is left to the layout.
        s.width = display.getWidth() * 3 / 4;
        dialogWindow.setAttributes(s);
    }

    /**
     * 设置卡券名称和价格
     *
     * @param couponName 卡券名称
     * @param price      价格
     */
    public void setCouponNameAndPrice(String couponName, String price) {
        // Both values must be non-blank or nothing is written, so one missing value leaves all
        // three labels as the layout set them.
        if (!StringUtils.isBlank(couponName) && !StringUtils.isBlank(price)) {
            tv_coupon_name.setText(couponName);
            tv_coupon_price.setText("价格：   ¥" + price);
            // With price "9.9" the button reads 确认支付9.9元, and the price row shows ¥9.9 after its
            // label.
            tv_pay.setText("确认支付" + price + "元");
        }
    }

    public void setCallback(CouponBuyPayOnclick couponBuyPayOnclick) {
        this.couponBuyPayOnclick = couponBuyPayOnclick;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_ali:
                // When Alipay is already chosen this skips the redraw; otherwise it marks only the
                // Alipay icon and stores "ali".
                if (!"ali".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_jc_xz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    payType = "ali";
                }
                break;
            case R.id.ll_balance:
                // Same pattern as the Alipay branch: only the balance icon is marked and "balance"
                // is stored.
                if (!"balance".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_jc_xz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    payType = "balance";
                }
                break;
            case R.id.ll_wechat:
                // The key stored for WeChat Pay is "wx", so callbacks must compare against that
                // exact string.
                if (!"wx".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_jc_xz);
                    payType = "wx";
                }
                break;
            case R.id.tv_pay:
                // The dialog stays open after the callback, and with no callback set the tap has
                // no effect.
                if (couponBuyPayOnclick != null) {
                    couponBuyPayOnclick.couponPay(payType);
                }
                break;
            default:
                break;
        }
    }


    /**
     * couponPay receives one of "balance", "ali" or "wx".
     */
    public interface CouponBuyPayOnclick {
        void couponPay(String payType);
    }
}
