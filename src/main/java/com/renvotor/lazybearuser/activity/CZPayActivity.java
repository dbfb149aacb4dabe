package com.renvotor.lazybearuser.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.alipay.PayResult;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.WxPay;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小金库充值：输入金额，用支付宝或微信充值到小金库
 */
public class CZPayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.edit_price)
    EditText edit_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.alipay_select_icon)
    ImageView alipaySelectIcon;
    @BindView(R.id.wxpay_select_icon)
    ImageView wxpaySelectIcon;

    private IWXAPI api;
    private APIService apiService;
    private String customerId, balance;
    private PayReq payReq;
    /**
     * "ali" or "wx"; a recharge has no balance option, so Alipay is selected first.
     */
    private String payType = "ali";
    private static final int SDK_PAY_FLAG = 1;
    private String money;
    private PayReceiver payReceiver;

    /**
     * Alipay results arrive on a background thread and are posted here to reach the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CZPayActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        czSuccess();
                    } else {
                        Toast.makeText(CZPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_cz_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("充值");
        // The WeChat app id given at creation is replaced by the one from the server in wxpay.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        apiService = APIClient.getInstance().getAPIService();
        customerId = AccountHelper.getUserId(this, "");
        balance = getIntent().getStringExtra("balance");
        tv_balance.setText("当前小金库：¥" + balance);
    }

    @Override
    protected void initData() {
        super.initData();
        alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
        wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
        IntentFilter filter = new IntentFilter();
        // The same "<process name>.wxpay" action the other pay pages listen for.
        filter.addAction(AppInfoUtils.getAppProcessName(this) + ".wxpay");
        filter.setPriority(Integer.MAX_VALUE);
        payReceiver = new PayReceiver();
        ContextCompat.registerReceiver(this, payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    @OnClick({R.id.ll_back, R.id.tv_pay, R.id.fl_wechat, R.id.fl_ali})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay:
                money = edit_price.getText().toString().trim();
                if (!StringUtils.isBlank(money) && !money.equals("0")) {
                    // Disabled until the request answers, via hidePayDialog, so one tap starts one
                    // recharge.
                    tv_pay.setClickable(false);
                    if ("ali".equals(payType)) {
                        aliPay();//支付宝支付
                    } else if ("wx".equals(payType)) {
                        wxpay();//微信支付
                    }
                } else {
                    ToastUtils.showCustomToast(CZPayActivity.this, "请输入充值金额");
                }
                break;
            case R.id.fl_wechat:
                if (!"wx".equals(payType)) {
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    payType = "wx";
                }
                break;
            case R.id.fl_ali:
                if (!"ali".equals(payType)) {
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    payType = "ali";
                }
                break;
        }
    }

    private void hidePayDialog() {
        hideWaitDialog();
        tv_pay.setClickable(true);
    }

    /**
     * 充值成功：余额页面收到 RESULT_OK 后关闭
     */
    private void czSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 支付宝充值
     */
    private void aliPay() {
        apiService.aliPayCZ(customerId, money).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hidePayDialog();
                final BaseBean<String> aliData = response.body();
                if (aliData == null) {
                    ToastUtils.showErrorMessage(CZPayActivity.this);
                    return;
                }
                if (aliData.isSuccess()) {
                    // PayTask.pay blocks while the Alipay flow runs, so it must stay off the main
                    // thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(CZPayActivity.this);
                            String result = alipay.pay(aliData.getData(), true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showCustomToast(CZPayActivity.this, aliData.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(CZPayActivity.this);
            }
        });
    }

    /**
     * 微信充值
     */
    private void wxpay() {
        apiService.wxPayCZ(customerId, money).enqueue(new Callback<BaseBean<WxPay>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<WxPay>> call, @NonNull Response<BaseBean<WxPay>> response) {
                hidePayDialog();
                BaseBean<WxPay> wxData = response.body();
                if (wxData == null) {
                    ToastUtils.showErrorMessage(CZPayActivity.this);
                    return;
                }
                if (wxData.isSuccess()) {
                    WxPay data = wxData.getData();
                    payReq = new PayReq();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.appId = data.getAppid();
                    payReq.partnerId = data.getPartnerid();
                    payReq.prepayId = data.getPrepayid();
                    payReq.nonceStr = data.getNoncestr();
                    payReq.timeStamp = data.getTimestamp();
                    payReq.sign = data.getSign();
                    // The result comes back through the ".wxpay" broadcast, not from sendReq.
                    api.registerApp(data.getAppid());
                    api.sendReq(payReq);
                } else {
                    ToastUtils.showCustomToast(CZPayActivity.this, wxData.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                hidePayDialog();
                ToastUtils.showErrorMessage(CZPayActivity.this);
            }
        });
    }

    //微信支付结果广播
    private class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // As on the other pay pages, any broadcast with this action counts as paid.
            ToastUtils.showTextToast(CZPayActivity.this, "充值成功!");
            czSuccess();
        }
    }
}
