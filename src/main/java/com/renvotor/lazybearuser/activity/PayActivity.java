/*
 * Takes payment either for a shop order or for a partner purchase. The choice depends on whether
 * the launching intent passes "-1" as both the order id and the shop name. The user pays from the
 * account balance, through the Alipay SDK or through the WeChat SDK. The pay button dispatches on
 * payType to one of six request methods; the balance option first goes through a password dialog
 * and then a balance lookup before the charge is sent. Alipay results come back through mHandler,
 * and WeChat results arrive as a broadcast caught by the receiver that initData registers and
 * onDestroy removes. Shop orders end in the success dialog, and partner purchases end with
 * RESULT_OK and finish().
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
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.bean.WxPay;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付订单
 */

public class PayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The payment method currently selected, held as one of the exact strings "balance", "ali" or
     * "wx" that onClick compares against. It starts as "balance" to match the icons initData marks
     * as selected.
     */
    private String payType = "balance";
    @BindView(R.id.wxpay_select_icon)
    ImageView wxpaySelectIcon;
    @BindView(R.id.alipay_select_icon)
    ImageView alipaySelectIcon;
    @BindView(R.id.balance_select_icon)
    ImageView balancePaySelectIcon;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * A new PayReq is built from each WeChat response that carries data, and is then handed to
     * api.sendReq.
     */
    private PayReq payReq;
    /**
     * The WeChat API handle is created in initView; wxpay and wxpayPartner register the app id
     * returned by the server on it before sending a request.
     */
    private IWXAPI api;
    /**
     * payPwdDialog is created once in initView and reused for every balance payment, while
     * paySuccessPwdDialog is rebuilt on each call to paySuccessDialog.
     */
    private TXPwdDialog payPwdDialog, paySuccessPwdDialog;
    private PayReceiver payReceiver;
    /**
     * orderId and shopName come from the intent, and an orderId of "-1" marks a partner purchase
     * in mHandler, PayReceiver and getUserInfo. userId comes from AccountHelper, and yqm is passed
     * unchanged to the three partner requests.
     */
    private String orderId, userId, shopName, yqm;
    /**
     * The amount due, read from the "resultPrice" extra with -1 as the default when the extra is
     * absent. tv_price shows it, and getUserInfo compares the balance against it.
     */
    private double resultPrice;
    private APIService apiService;

    /**
     * The message code used for Alipay results posted to mHandler; the handler ignores messages
     * with any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // The raw SDK string is wrapped in PayResult, and only the status extracted from
                // it decides between success and failure below.
                PayResult payResult = new PayResult((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                // 同步返回需要验证的信息
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // A partner purchase (orderId "-1") returns to its caller, while a shop order
                    // shows the success dialog, which later posts OrderFinishBus.
                    if (orderId.equals("-1")) {
                        partnerBuySuccess();
                    } else {
                        paySuccessDialog();
                    }
                } else {
                    // Every other status, a user cancel included, ends here; the pay button was
                    // already re-enabled by hidePayDialog before the SDK flow started.
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
        // The api handle must exist before either WeChat payment path runs.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        apiService = APIClient.getInstance().getAPIService();
        // The extras are read here, before initData runs, because initData dereferences orderId
        // and shopName.
        orderId = getIntent().getStringExtra("orderId");
        shopName = getIntent().getStringExtra("shopName");
        resultPrice = getIntent().getDoubleExtra("resultPrice", -1);
        yqm = getIntent().getStringExtra("yqm");
        // An empty string is passed as the default for when no user id is stored.
        userId = AccountHelper.getUserId(PayActivity.this, "");

        payPwdDialog = new TXPwdDialog(this, "pwd");
        //透明背景
        payPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Dims the activity window to half opacity while the password dialog is showing.
                // The dismiss listener below restores full opacity, so the two listeners must stay
                // paired or the screen stays dimmed.
                WindowManager.LayoutParams l = PayActivity.this.getWindow().getAttributes();
                l.alpha = 0.5f;
                PayActivity.this.getWindow().setAttributes(l);
            }
        });
        payPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams l = PayActivity.this.getWindow().getAttributes();
                l.alpha = 1f;
                PayActivity.this.getWindow().setAttributes(l);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // When both values are "-1" the payment is a partner purchase with no shop to name, so the
        // label is hidden.
        if (shopName.equals("-1") && orderId.equals("-1")) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(shopName);
        }

        // The price always shows two decimals; for example, 12.5 is shown as "¥ 12.50元".
        tv_price.setText("¥ " + String.format("%.2f", resultPrice) + "元");
        // The xz icon marks the selected method and wxz the unselected ones. The balance row
        // starts selected, which matches payType's initial value.
        balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
        alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
        wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);

        IntentFilter intentFilter = new IntentFilter();
        // The WeChat result broadcast is matched by the app process name plus ".wxpay", so the
        // sender must build the same action string.
        intentFilter.addAction(AppInfoUtils.getAppProcessName(this) + ".wxpay");
        intentFilter.setPriority(Integer.MAX_VALUE);
        payReceiver = new PayActivity.PayReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. This registration is
        // paired with the unregisterReceiver call in onDestroy, which throws
        // IllegalArgumentException for a receiver that was never registered.
        ContextCompat.registerReceiver(this, payReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initData so it does not outlive the activity.
        unregisterReceiver(payReceiver);
    }

    @Override
    @OnClick({R.id.tv_pay, R.id.fl_wechat, R.id.fl_ali, R.id.fl_balance, R.id.ll_back})
    public void onClick(View view) {
        // The three method rows only swap the icons and set payType; nothing is charged until
        // tv_pay is tapped.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            //选择微信
            case R.id.fl_wechat:
                // Tapping the row that is already selected does nothing; the same guard appears in
                // the other two rows.
                if (!"wx".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    payType = "wx";
                }
                break;
            //选择支付宝
            case R.id.fl_ali:
                if (!"ali".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    payType = "ali";
                }
                break;
            //选择余额
            case R.id.fl_balance:
                if (!"balance".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_yhk_xz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_yhk_wxz);
                    payType = "balance";
                }
                break;
            case R.id.tv_pay:
                // Disabled at once to block repeated taps while a request is running; each payment
                // path re-enables it through hidePayDialog, and showTXDialog until the password is
                // confirmed.
                tv_pay.setClickable(false);
                // When both values are "-1" the partner requests are used, and otherwise the
                // shop-order requests. The balance option opens the same dialog in both cases, and
                // getUserInfo later chooses the request by orderId alone.
                if (shopName.equals("-1") && orderId.equals("-1")) {
                    if ("balance".equals(payType)) {
                        //余额支付
                        showTXDialog();
                    } else if ("ali".equals(payType)) {
                        //支付宝支付
                        aliPayPartner();
                    } else if ("wx".equals(payType)) {
                        //微信支付
                        wxpayPartner();
                    }
                } else {
                    if ("balance".equals(payType)) {
                        //余额支付
                        showTXDialog();
                    } else if ("ali".equals(payType)) {
                        //支付宝支付
                        aliPay();
                    } else if ("wx".equals(payType)) {
                        //微信支付
                        wxpay();
                    }
                }
                break;
        }
    }

    /**
     * 显示txDialog
     */
    private void showTXDialog() {
        // Re-enables the pay button while the dialog waits for input, so closing the dialog
        // without paying leaves the button usable.
        tv_pay.setClickable(true);
        payPwdDialog.setTitle("请输入支付密码", "确定支付");
        payPwdDialog.show();
        // The callback is set after show() and replaced on every call. TXPwdDialog hands back a
        // string as orderNo, and that string flows through getUserInfo into the balance payment
        // request.
        payPwdDialog.setCallback(new TXPwdDialog.TXBalanceOnclick() {
            @Override
            public void txBalance(String orderNo, TextView tv_finish) {
                showWaitDialog("支付中...");
                // Re-enables the confirm view that the dialog passed in.
                tv_finish.setEnabled(true);
                // The pay button stays off until the payment answers (hidePayDialog), so the
                // dialog can't be opened for a second charge meanwhile.
                tv_pay.setClickable(false);
                // The charge is not sent yet; getUserInfo first checks that the balance covers
                // resultPrice.
                getUserInfo(orderId, orderNo);
            }

            @Override
            public void orderFinish() {

            }
        }, -1, -1);
    }

    /**
     * 支付成功后的回调
     */
    private void paySuccessDialog() {
        // A fresh dialog is built on each call, with the same dim and restore listeners that
        // payPwdDialog has.
        paySuccessPwdDialog = new TXPwdDialog(this, "paySuccess");
        //透明背景
        paySuccessPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams l = PayActivity.this.getWindow().getAttributes();
                l.alpha = 0.5f;
                PayActivity.this.getWindow().setAttributes(l);
            }
        });
        paySuccessPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams l = PayActivity.this.getWindow().getAttributes();
                l.alpha = 1f;
                PayActivity.this.getWindow().setAttributes(l);
            }
        });
        // The message says the amount goes back if the shop does not accept the order within ten
        // minutes; the title is set before show().
        paySuccessPwdDialog.setTitle("若十分钟后商家未接单，您的支付金额会原路返还", "确定");
        paySuccessPwdDialog.show();
        // Only orderFinish is handled, because this dialog's confirm action just closes out the
        // order flow.
        paySuccessPwdDialog.setCallback(new TXPwdDialog.TXBalanceOnclick() {
            @Override
            public void txBalance(String s, TextView view) {

            }

            @Override
            public void orderFinish() {
                // Notifies EventBus subscribers that the order flow has ended before this screen
                // closes.
                EventBus.getDefault().post(new OrderFinishBus("", "finish"));
                finish();
            }
        }, -1, -1);
    }

    //微信支付结果广播
    private class PayReceiver extends BroadcastReceiver {
        /**
         * Any broadcast with the .wxpay action is treated as a successful payment, and the
         * intent's contents are not read. A receiver registered this way runs on the main thread
         * by default, so the dialogs can be shown directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderId.equals("-1")) {
                partnerBuySuccess();
            } else {
                paySuccessDialog();
            }
            ToastUtils.showTextToast(PayActivity.this, "支付成功!");
        }
    }

    /**
     * 合伙人支付成功回调
     */
    private void partnerBuySuccess(){
        // Returns RESULT_OK with no data to the activity that started this one, then closes.
        setResult(RESULT_OK);
        finish();
    }

    //关闭dialog,设置点击事件
    private void hidePayDialog() {
        // The shared cleanup for every request's answer: it removes the wait dialog and re-enables
        // the pay button so the user can try again.
        hideWaitDialog();
        tv_pay.setClickable(true);
    }

    //查询用户余额信息：orderId值 = -1时为合伙人支付，不为-1时为商家环保支付
    private void getUserInfo(String orderId, String orderNo) {
        // Fetches the current balance for userId before any balance charge is sent.
        apiService.getUserInfo(userId)
                .enqueue(new Callback<BaseBean<UserInfoBean>>() {
                    // Retrofit delivers this callback on the Android main thread, so the UI can be
                    // touched here.
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                        BaseBean<UserInfoBean> result = response.body();
                        // Retrofit returns a null body for a non-2xx response, which is handled
                        // the same way as an empty reply.
                        if (result == null) {
                            hidePayDialog();
                            ToastUtils.showErrorMessage(PayActivity.this);
                            return;
                        }
                        if (result.isSuccess()) {
                            //余额支付
                            UserInfoBean bean = result.getData();
                            // The comparison uses >=, so an exact balance is enough. For example,
                            // a balance of 20.00 against a price of 12.50 goes on to the charge,
                            // while a balance of 10.00 shows the insufficient-funds toast and
                            // sends nothing.
                            if (bean.getCustomer_balance() >= resultPrice) {
                                //余额支付时，判断是否是合伙人支付还是商超支付
                                if (orderId.equals("-1")) {
                                    // The choice of request here depends on orderId alone, not on
                                    // shopName.
                                    balancePayPartner(orderNo);
                                } else {
                                    balancePay(orderNo);
                                }
                            } else {
                                hidePayDialog();
                                ToastUtils.showCustomToast(PayActivity.this, "当前小金库不足");
                            }

                        } else {
                            hidePayDialog();
                            ToastUtils.showCustomToast(PayActivity.this, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                        // Covers network and conversion failures; the wait dialog is closed and
                        // the button re-enabled so the user can retry.
                        hidePayDialog();
                        ToastUtils.showErrorMessage(PayActivity.this);
                    }
                });
    }

    /**
     * 余额支付--商家环保支付回调
     */
    private void balancePay(String orderNo) {
        // Charges the shop order from the balance, sending the order id together with the string
        // returned by the password dialog.
        apiService.balancePayGoods(orderId, orderNo)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> result = response.body();
                        // hidePayDialog runs before the null check, so the button is re-enabled
                        // whatever the answer is.
                        hidePayDialog();
                        if (result == null) {
                            ToastUtils.showErrorMessage(PayActivity.this);
                            return;
                        }
                        if (result.isSuccess()) {
                            Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // The password dialog is closed only on success; after a failure
                            // message it stays open for another attempt.
                            payPwdDialog.dismiss();
                            paySuccessDialog();
                        } else {
                            ToastUtils.showCustomToast(PayActivity.this, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        hidePayDialog();
                        ToastUtils.showErrorMessage(PayActivity.this);
                    }
                });
    }

    /**
     * 支付宝支付--商家环保支付回调
     */
    private void aliPay() {
        // Asks the server for an Alipay order string for this shop order; a blank string means
        // nothing is left to pay through the SDK.
        apiService.aliPayGoods(orderId)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        // The button is re-enabled as soon as the server answers, before the SDK
                        // flow starts.
                        hidePayDialog();
                        BaseBean<String> aliData = response.body();
                        if (aliData == null) {
                            ToastUtils.showErrorMessage(PayActivity.this);
                            return;
                        }
                        if (aliData.isSuccess()) {
                            //0元支付或销售点需要
                            if (StringUtils.isBlank(aliData.getData())) {
                                // A blank order string skips the SDK entirely and goes straight to
                                // the success dialog.
                                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                paySuccessDialog();
                            } else {
                                // PayTask.pay blocks until the Alipay flow ends, so it must not
                                // run on the main thread; it runs on a new thread started below.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        String result = alipay.pay(aliData.getData(), true);
                                        Log.i("msp", result.toString());

                                        // Sends the result string back to mHandler under
                                        // SDK_PAY_FLAG, and the handler parses it on the main
                                        // thread.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        } else {
                            ToastUtils.showCustomToast(PayActivity.this, aliData.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        hidePayDialog();
                        ToastUtils.showErrorMessage(PayActivity.this);
                    }
                });
    }

    /**
     * 微信支付--商家环保支付回调
     */
    private void wxpay() {
        // Asks the server for WeChat payment parameters for this shop order; when the data is
        // null, no SDK step is needed.
        apiService.wxPayGoods(orderId)
                .enqueue(new Callback<BaseBean<WxPay>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<WxPay>> call, @NonNull Response<BaseBean<WxPay>> response) {
                        hidePayDialog();
                        BaseBean<WxPay> wxData = response.body();
                        if (wxData == null) {
                            ToastUtils.showErrorMessage(PayActivity.this);
                            return;
                        }
                        if (wxData.isSuccess()) {
                            //0元支付或销售点需要
                            WxPay data = wxData.getData();
                            if (data == null) {
                                // With no payment parameters the order counts as paid and the
                                // success dialog is shown at once.
                                paySuccessDialog();
                                ToastUtils.showTextToast(PayActivity.this, "支付成功!");
                            } else {
                                // Copies the fields signed by the server into the request, with
                                // packageValue fixed to "Sign=WXPay".
                                payReq = new PayReq();
                                payReq.packageValue = "Sign=WXPay";
                                payReq.appId = data.getAppid();
                                payReq.partnerId = data.getPartnerid();
                                payReq.prepayId = data.getPrepayid();
                                payReq.nonceStr = data.getNoncestr();
                                payReq.timeStamp = data.getTimestamp();
                                payReq.sign = data.getSign();
                                /*
                                 * 将该app注册到微信
                                 */
                                api.registerApp(data.getAppid());
                                // Hands the payment over to WeChat. No result comes back here;
                                // success arrives later as the .wxpay broadcast that PayReceiver
                                // handles.
                                api.sendReq(payReq);
                            }

                        } else {
                            ToastUtils.showCustomToast(PayActivity.this, wxData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                        hidePayDialog();
                        ToastUtils.showErrorMessage(PayActivity.this);
                    }
                });
    }


    /**
     * 余额支付--合伙人支付回调
     */
    private void balancePayPartner(String orderNo) {
        // Pays for the partner purchase from the balance, sending userId, yqm and the dialog
        // string instead of an order id.
        apiService.partnerBalancePay(userId, yqm, orderNo)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> result = response.body();
                        hidePayDialog();
                        if (result == null) {
                            ToastUtils.showErrorMessage(PayActivity.this);
                            return;
                        }
                        if (result.isSuccess()) {
                            Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            payPwdDialog.dismiss();
                            // A successful partner payment returns RESULT_OK to the caller instead
                            // of showing the success dialog.
                            partnerBuySuccess();
                        } else {
                            ToastUtils.showCustomToast(PayActivity.this, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        hidePayDialog();
                        ToastUtils.showErrorMessage(PayActivity.this);
                    }
                });
    }

    /**
     * 支付宝支付--合伙人支付回调
     */
    private void aliPayPartner() {
        // Follows the same flow as aliPay but is keyed by userId and yqm, and a blank order string
        // ends through partnerBuySuccess.
        apiService.partnerAlipay(userId, yqm)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hidePayDialog();
                        BaseBean<String> aliData = response.body();
                        if (aliData == null) {
                            ToastUtils.showErrorMessage(PayActivity.this);
                            return;
                        }
                        if (aliData.isSuccess()) {
                            //0元支付或销售点需要
                            if (StringUtils.isBlank(aliData.getData())) {
                                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                partnerBuySuccess();
                            } else {
                                // The SDK result goes back through mHandler, which calls
                                // partnerBuySuccess because this path is reached only when orderId
                                // is "-1".
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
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
                            }
                        } else {
                            ToastUtils.showCustomToast(PayActivity.this, aliData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        hidePayDialog();
                        ToastUtils.showErrorMessage(PayActivity.this);
                    }
                });
    }

    /**
     * 微信支付--合伙人支付回调
     */
    private void wxpayPartner() {
        // Requests the WeChat payment parameters by userId and yqm. The later .wxpay broadcast
        // reaches partnerBuySuccess in PayReceiver because orderId is "-1" on this path.
        apiService.partnerWeixinPay(userId, yqm)
                .enqueue(new Callback<BaseBean<WxPay>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<WxPay>> call, @NonNull Response<BaseBean<WxPay>> response) {
                        hidePayDialog();
                        BaseBean<WxPay> wxData = response.body();
                        if (wxData == null) {
                            ToastUtils.showErrorMessage(PayActivity.this);
                            return;
                        }
                        if (wxData.isSuccess()) {
                            //0元支付或销售点需要
                            WxPay data = wxData.getData();
                            if (data == null) {
                                // With no payment parameters the purchase counts as done, and the
                                // activity returns RESULT_OK and finishes.
                                partnerBuySuccess();
                                ToastUtils.showTextToast(PayActivity.this, "支付成功!");
                            } else {
                                payReq = new PayReq();
                                payReq.packageValue = "Sign=WXPay";
                                payReq.appId = data.getAppid();
                                payReq.partnerId = data.getPartnerid();
                                payReq.prepayId = data.getPrepayid();
                                payReq.nonceStr = data.getNoncestr();
                                payReq.timeStamp = data.getTimestamp();
                                payReq.sign = data.getSign();
                                /*
                                 * 将该app注册到微信
                                 */
                                api.registerApp(data.getAppid());
                                // As in wxpay, the outcome is reported only through the broadcast
                                // that PayReceiver handles.
                                api.sendReq(payReq);
                            }

                        } else {
                            ToastUtils.showCustomToast(PayActivity.this, wxData.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                        hidePayDialog();
                        ToastUtils.showErrorMessage(PayActivity.this);
                    }
                });
    }
}
