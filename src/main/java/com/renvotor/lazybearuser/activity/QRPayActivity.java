/*
 * Lets the user pay a typed amount to the payee described by a QRCodeBean passed in the intent,
 * using account balance, Alipay or WeChat Pay. initView reads the payee id and type and the
 * customer id that every payment request sends. initData marks balance as selected and registers a
 * receiver for the app's wxpay broadcast. onClick tracks the chosen method in payType; on pay it
 * disables the button and starts one of three request chains, whose failure paths call
 * hidePayDialog to re-enable it. Balance payment asks for a password and checks the fetched
 * balance before charging; WeChat Pay leaves the screen open until PayReceiver gets the wxpay
 * broadcast.
 */
package com.renvotor.lazybearuser.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.renvotor.lazybearuser.bean.QRCodeBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.bean.WxPay;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRPayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.edit_price)
    EditText edit_price;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.balance_select_icon)
    ImageView balancePaySelectIcon;
    @BindView(R.id.alipay_select_icon)
    ImageView alipaySelectIcon;
    @BindView(R.id.wxpay_select_icon)
    ImageView wxpaySelectIcon;
    /**
     * Created once in initView and reused for every balance payment; its show and dismiss
     * listeners dim and restore the activity window.
     */
    private TXPwdDialog payPwdDialog;
    private PayReceiver payReceiver;


    private IWXAPI api;
    private APIService apiService;
    private String customerId;
    private PayReq payReq;
    /**
     * Selected payment method, one of "balance", "ali" or "wx". It starts at balance to match the
     * icons initData sets, and the pay branch of onClick uses it to pick the request chain.
     */
    private String payType = "balance";
    /**
     * Message code that carries the Alipay result string from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Payee id and type, taken from the QRCodeBean as strings and sent with every payment request.
     */
    private String merDiverId, userType;
    private QRCodeBean qrCodeBean;
    /**
     * Trimmed amount text captured when pay is tapped. The later requests and the balance
     * comparison use this copy, not the live edit field, so editing while a request runs does not
     * change what is charged.
     */
    private String orderPrice;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string that PayTask.pay returned; only its status
                    // decides the outcome.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(QRPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        QRPayActivity.this.finish();
                    } else {
                        Toast.makeText(QRPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("支付");
        // Swaps the fixed price text for an editable amount field, since the payer enters the
        // amount here.
        edit_price.setVisibility(View.VISIBLE);
        tv_price.setVisibility(View.GONE);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        apiService = APIClient.getInstance().getAPIService();
        customerId = AccountHelper.getUserId(this, "");
        // Precondition: the starting intent must carry a QRCodeBean under "qrCodeBean". Without
        // it, the getter calls below throw a NullPointerException. The + "" turns the numeric id
        // and type into strings; for example, id 42 becomes "42".
        qrCodeBean = (QRCodeBean) getIntent().getSerializableExtra("qrCodeBean");
        merDiverId = qrCodeBean.getUser_id() + "";
        userType = qrCodeBean.getUser_type() + "";
        tv_name.setText("付款给：" + qrCodeBean.getName());

        payPwdDialog = new TXPwdDialog(this, "pwd");
        // Both listeners are set once here, so every showing of the reused dialog dims the window
        // to alpha 0.5 and every dismissal restores it to 1.
        payPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 0.5f;
                getWindow().setAttributes(layoutParams);
            }
        });
        payPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The initial icons mark balance as chosen, matching the default payType.
        balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
        alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
        wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
        IntentFilter filter = new IntentFilter();
        // The action is built at run time from the app's process name plus ".wxpay", so a
        // broadcast must use exactly that string to reach PayReceiver.
        filter.addAction(AppInfoUtils.getAppProcessName(this) + ".wxpay");
        //使BroadcastReceiver优先级高于或等于系统或者其他广播
        filter.setPriority(Integer.MAX_VALUE);
        payReceiver = new PayReceiver();
        // Not exported, so only broadcasts from inside this app reach PayReceiver; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver stays active for the activity's
        // whole lifetime.
        unregisterReceiver(payReceiver);
    }

    @OnClick({R.id.ll_back, R.id.tv_pay, R.id.fl_balance, R.id.fl_wechat, R.id.fl_ali})
    @Override
    public void onClick(View v) {
        // A method row swaps the icons and payType only when that method isn't already selected,
        // so repeated taps on the same row do nothing.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay:
                orderPrice = edit_price.getText().toString().trim();
                // Rejects blank input, the literal "0" and a lone ".", the one text the decimal
                // field takes that Double.parseDouble in getUserInfo can't read; "0.0" gets through.
                if (!StringUtils.isBlank(orderPrice) && !orderPrice.equals("0") && !orderPrice.equals(".")) {
                    // Disabled before any request starts, so a second tap can't start a second
                    // payment. For Alipay and WeChat, every response and failure path re-enables
                    // it through hidePayDialog. The balance path re-enables it at once in
                    // showTXDialog and disables it again when the password is submitted.
                    tv_pay.setClickable(false);
                    if ("balance".equals(payType)) {
                        showTXDialog();
                    } else if ("ali".equals(payType)) {
                        aliPay();//支付宝支付
                    } else if ("wx".equals(payType))
                        wxpay();//微信支付
                } else {
                    ToastUtils.showCustomToast(QRPayActivity.this, "请输入金额");
                }
                break;
            case R.id.fl_balance:
                if (!"balance".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    payType = "balance";
                }
                break;
            case R.id.fl_wechat:
                if (!"wx".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    payType = "wx";
                }
                break;
            case R.id.fl_ali:
                if (!"ali".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    payType = "ali";
                }
                break;
        }
    }

    /**
     * Common exit for request outcomes: removes the wait dialog and lets the pay button be tapped
     * again.
     */
    private void hidePayDialog() {
        hideWaitDialog();
        tv_pay.setClickable(true);
    }

    /**
     * First step of balance payment: fetches the customer's current balance and calls balancePay
     * only when it covers the entered amount. Example: a balance of 20.0 and an amount of "25"
     * gives 20.0 < 25.0, so a toast reports the shortfall and no charge is sent. A balance of 30.0
     * goes on to balancePay with the password.
     */
    private void getUserInfo(final String pwd) {
        apiService.getUserInfo(customerId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                BaseBean<UserInfoBean> baseBean = response.body();
                // Retrofit leaves the body null for a non-2xx status, so that case ends the flow
                // with a generic error.
                if (baseBean == null) {
                    hidePayDialog();
                    ToastUtils.showErrorMessage(QRPayActivity.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    if (baseBean.getData().getCustomer_balance() < Double.parseDouble(orderPrice)) {
                        hidePayDialog();
                        ToastUtils.showCustomToast(QRPayActivity.this, "当前小金库不足");
                    } else {
                        // The wait dialog and the disabled button stay as they are through this
                        // chained request; balancePay's callbacks clear them.
                        balancePay(pwd);
                    }
                } else {
                    hidePayDialog();
                    ToastUtils.showCustomToast(QRPayActivity.this, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(QRPayActivity.this);
                hidePayDialog();
            }
        });
    }

    /**
     * 余额支付
     */
    private void balancePay(String pwd) {
        // Charges the balance using the password entered in the dialog. The wait dialog is hidden
        // as soon as any response arrives, and only a successful result closes the screen.
        apiService.balancePayQR(merDiverId, orderPrice, userType, customerId, pwd).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hidePayDialog();
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(QRPayActivity.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    Toast.makeText(QRPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showCustomToast(QRPayActivity.this, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(QRPayActivity.this);
                hidePayDialog();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        // Requests an Alipay order string from the server and hands it to the Alipay SDK on
        // success. When the server reports failure, the data field, not the message, is shown as
        // the toast text.
        apiService.aliPayQR(merDiverId, orderPrice, userType, customerId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hidePayDialog();
                final BaseBean<String> aliData = response.body();
                if (aliData == null) {
                    ToastUtils.showErrorMessage(QRPayActivity.this);
                    return;
                }
                if (aliData.isSuccess()) {
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(QRPayActivity.this);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(aliData.getData(), true);

                            Log.i("msp", result.toString());
                            // Posting the result with what SDK_PAY_FLAG moves its handling from
                            // this thread to mHandler on the main thread.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在后台线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showCustomToast(QRPayActivity.this, aliData.getData());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(QRPayActivity.this);
                hidePayDialog();
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxpay() {
        // Requests a WeChat prepay order. The response fields are copied one to one into a PayReq
        // with the fixed package value "Sign=WXPay". The app id from the response is registered
        // with the SDK, and the request is then sent. Nothing here finishes the activity.
        apiService.wxPayQR(merDiverId, orderPrice, userType, customerId).enqueue(new Callback<BaseBean<WxPay>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<WxPay>> call,
                                   @NonNull Response<BaseBean<WxPay>> response) {
                hidePayDialog();
                BaseBean<WxPay> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(QRPayActivity.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    WxPay data = baseBean.getData();
                    payReq = new PayReq();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.appId = data.getAppid();
                    payReq.partnerId = data.getPartnerid();
                    payReq.prepayId = data.getPrepayid();
                    payReq.nonceStr = data.getNoncestr();
                    payReq.timeStamp = data.getTimestamp();
                    payReq.sign = data.getSign();
                    // Registers the app id returned in this response before sending, rather than
                    // relying only on the id used when api was created.
                    api.registerApp(data.getAppid());
                    api.sendReq(payReq);
                } else {
                    ToastUtils.showCustomToast(QRPayActivity.this, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(QRPayActivity.this);
                hidePayDialog();
            }
        });
    }

    /**
     * Opens the password dialog for balance payment. The pay button is re-enabled while the dialog
     * is open, so backing out of the dialog leaves it usable. Submitting a password shows the wait
     * dialog, disables the button again and starts getUserInfo.
     */
    private void showTXDialog() {
        tv_pay.setClickable(true);
        payPwdDialog.setTitle("请输入支付密码", "确定支付");
        payPwdDialog.show();
        payPwdDialog.setCallback(new TXPwdDialog.TXBalanceOnclick() {
            @Override
            public void txBalance(String pwd, TextView btn_balance_pay) {
                showWaitDialog("支付中...");
                btn_balance_pay.setEnabled(true);
                tv_pay.setClickable(false);
                getUserInfo(pwd);
            }

            @Override
            public void orderFinish() {

            }
        }, -1.0, -1);
    }

    /**
     * Treats any broadcast that matches the filter from initData as a completed payment: it shows
     * a success toast and closes the screen without reading the intent.
     */
    private class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showTextToast(QRPayActivity.this, "支付成功!");
            QRPayActivity.this.finish();
        }
    }

}
