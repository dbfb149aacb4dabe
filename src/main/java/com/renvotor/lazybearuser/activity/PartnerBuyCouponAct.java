/*
 * Shows the coupon packages a partner can buy, and takes payment for the chosen one by balance,
 * Alipay or WeChat Pay. initView builds the two payment dialogs and the list adapter. initData
 * loads the packages and registers a receiver for the WeChat result broadcast. A row tap calls
 * couponBuy, whose dialog reports a pay type: balance goes through showTXDialog, getUserInfo and
 * balancePay; Alipay runs PayTask on a worker thread and posts its result to mHandler; WeChat
 * sends a PayReq whose outcome later reaches PayReceiver. couponBuy reads the package list that
 * the load callback fills, so a purchase needs that load to have succeeded.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.PartnerBuyCAdapter;
import com.renvotor.lazybearuser.alipay.PayResult;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.PartnerBuyCouponBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.bean.WxPay;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.CouponBuyDialog;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小懒熊生活合伙人 购买优惠券
 */
public class PartnerBuyCouponAct extends BaseActivity implements View.OnClickListener, PartnerBuyCAdapter.CouponBuyClickListener{
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Password dialog for balance payments, built once in initView and reused; showTXDialog
     * replaces its title and callback each time it is shown.
     */
    private TXPwdDialog payPwdDialog;
    /**
     * Kept as a field so onDestroy can unregister the same instance that initData registered.
     */
    private PayReceiver payReceiver;
    /**
     * Pay-method picker shared by every row; couponBuy overwrites its name, price and callback on
     * each tap.
     */
    private CouponBuyDialog couponBuyDialog;
    private PartnerBuyCAdapter partnerBuyCAdapter;
    /**
     * Filled only by a successful, non-empty load; couponBuy indexes it by adapter position, so it
     * must stay in the same order as the adapter's rows.
     */
    private List<PartnerBuyCouponBean> partnerBuyCouponList;
    private APIService apiService;
    /**
     * Read once in initView and sent with the balance, Alipay and WeChat requests.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_buy;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("优惠券选购");
        // Must run before wxpay, which registers the app and sends the pay request through this
        // instance.
        api = WXAPIFactory.createWXAPI(this, appId);
        apiService = APIClient.getInstance().getAPIService();

        userId = AccountHelper.getUserId(this, "");
        couponBuyDialog = new CouponBuyDialog(this);
        couponBuyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //当前界面窗口变暗 背景透明度 0-1
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        couponBuyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //设置当前界面完全显示，透明度最亮
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        // The two listeners below dim and restore the window in the same way as the coupon
        // dialog's listeners.
        payPwdDialog = new TXPwdDialog(PartnerBuyCouponAct.this, "pwd");
        payPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //当前界面窗口变暗 背景透明度 0-1
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        payPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //设置当前界面完全显示，透明度最亮
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        partnerBuyCAdapter = new PartnerBuyCAdapter(mContext, this);
        recycle_view.setAdapter(partnerBuyCAdapter);
        recycle_view.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The load and the receiver registration do not depend on each other.
        couponBuyMore();
        IntentFilter intentFilter = new IntentFilter();
        // The action is the process name plus ".wxpay", so only a broadcast that builds exactly
        // this name reaches PayReceiver.
        intentFilter.addAction(AppInfoUtils.getAppProcessName(this) + ".wxpay");
        // Priority only affects ordered broadcasts, where it puts this receiver first.
        intentFilter.setPriority(Integer.MAX_VALUE);
        payReceiver = new PayReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. onDestroy unregisters
        // it.
        ContextCompat.registerReceiver(this, payReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having run, because payReceiver is only assigned there.
        unregisterReceiver(payReceiver);
    }

    private class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on the registered action counts as a successful WeChat payment, and
            // the intent's contents are not read: the screen finishes, the picker closes and a
            // success toast shows.
            finish();
            couponBuyDialog.dismiss();
            ToastUtils.showTextToast(PartnerBuyCouponAct.this, "支付成功!");
        }
    }

    /**
     * 获取合伙人已选优惠券套餐
     */
    private void couponBuyMore() {
        APIClient.getInstance().getAPIService().couponBuyMore()
                .enqueue(new Callback<BaseBean<List<PartnerBuyCouponBean>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<PartnerBuyCouponBean>>> call, @NonNull Response<BaseBean<List<PartnerBuyCouponBean>>> response) {
                        // Both views start in the empty state and switch to the list only for a
                        // successful, non-empty result, so every other outcome leaves the no-data
                        // text showing.
                        tv_noData.setVisibility(View.VISIBLE);
                        recycle_view.setVisibility(View.GONE);
                        hideWaitDialog();
                        BaseBean<List<PartnerBuyCouponBean>> result = response.body();
                        // A missing body or missing data shows an error; a body whose isSuccess is
                        // false returns without a message and keeps the empty state.
                        if (result == null || result.getData() == null) {
                            ToastUtils.showErrorMessage(mContext);
                            return;
                        }
                        if (result.isSuccess()) {
                            partnerBuyCouponList = result.getData();

                            boolean isHaveData = partnerBuyCouponList != null && partnerBuyCouponList.size() > 0;
                            if (isHaveData) {
                                tv_noData.setVisibility(View.GONE);
                                recycle_view.setVisibility(View.VISIBLE);
                                partnerBuyCouponList = result.getData();
                                // The adapter gets the same list object that couponBuy indexes, so
                                // row positions match list indices.
                                partnerBuyCAdapter.addAll(partnerBuyCouponList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<List<PartnerBuyCouponBean>>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                        tv_noData.setVisibility(View.VISIBLE);
                        recycle_view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 获取用户小金库信息 小金库不足 提示当前小金库不足 充足 属于小金库支付
     */
    private void getUserInfo(final double payPrice, final String mealId, final String payPwd) {
        // Fetches the balance just before paying, so the check uses fresh server data rather than
        // anything held on this screen.
        apiService.getUserInfo(userId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                hideWaitDialog();
                // The password dialog closes on every outcome, so a retry means tapping the
                // package again.
                payPwdDialog.dismiss();
                BaseBean<UserInfoBean> userInfoBean = response.body();
                if (userInfoBean == null) {
                    ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
                    return;
                }
                if (userInfoBean.isSuccess()) {

                    // Only a strictly lower balance is rejected: a balance of 20.0 against a price
                    // of 25.0 stops here with a toast, while 25.0 against 25.0 goes on to
                    // balancePay.
                    if (userInfoBean.getData().getCustomer_balance() < payPrice) {
                        ToastUtils.showCustomToast(PartnerBuyCouponAct.this, "当前小金库不足");
                    } else {
                        balancePay(mealId, payPwd);
                    }
                } else {
                    ToastUtils.showCustomToast(PartnerBuyCouponAct.this, userInfoBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                payPwdDialog.dismiss();
                ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
            }
        });
    }

    /**
     *  购买 小金库支付
     */
    private void balancePay(String mealId, String payPwd) {
        // The entered password goes to the server together with the user and package ids; this
        // code does not check it itself.
        apiService.couponBuyBalancePay(userId, mealId, payPwd).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> result = response.body();

                hideWaitDialog();
                payPwdDialog.dismiss();
                if (result == null) {
                    ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
                    return;
                }
                if (result.isSuccess()) {
                    Toast.makeText(PartnerBuyCouponAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Only the screen needs closing here, because couponBuy already dismissed the
                    // picker before the password step.
                    PartnerBuyCouponAct.this.finish();

                } else {
                    ToastUtils.showCustomToast(PartnerBuyCouponAct.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hideWaitDialog();
                payPwdDialog.dismiss();
                ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String mealId) {
        apiService.couponBuyAlipay(userId, mealId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> aliData = response.body();
                if (aliData == null) {
                    ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
                    return;
                }
                if (aliData.isSuccess()) {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread
                    // and hands its result string to mHandler on the main thread.
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PartnerBuyCouponAct.this);
                            // The server's order string is passed unchanged; true asks the SDK to
                            // show its own loading indicator.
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
                    ToastUtils.showCustomToast(PartnerBuyCouponAct.this, aliData.getData());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
            }
        });
    }

    /**
     * Created in initView from appId and used only by wxpay.
     */
    private IWXAPI api;
    private String appId = "YOUR_WX_APP_ID";
    /**
     * wxPayData and payReq hold the last WeChat order; each successful wxpay overwrites both.
     */
    private WxPay wxPayData;
    private PayReq payReq;

    /**
     * 微信支付
     */
    private void wxpay(String mealId) {
        apiService.couponBuyWeixinPay(userId, mealId).enqueue(new Callback<BaseBean<WxPay>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<WxPay>> call, @NonNull Response<BaseBean<WxPay>> response) {
                hideWaitDialog();

                BaseBean<WxPay> wxPayResult = response.body();
                if (wxPayResult == null) {
                    ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
                    return;
                }
                if (wxPayResult.isSuccess()) {
                    wxPayData = wxPayResult.getData();
                    payReq = new PayReq();
                    // The package value is the fixed string the WeChat SDK expects, and every
                    // other field, including the signature, is copied from the server response.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.appId = wxPayData.getAppid();
                    payReq.partnerId = wxPayData.getPartnerid();
                    payReq.prepayId = wxPayData.getPrepayid();
                    payReq.nonceStr = wxPayData.getNoncestr();
                    payReq.timeStamp = wxPayData.getTimestamp();
                    payReq.sign = wxPayData.getSign();
                    // 将该app注册到微信
                    api.registerApp(wxPayData.getAppid());
                    // sendReq only hands the request to WeChat; the payment result arrives later
                    // as the broadcast that PayReceiver handles.
                    api.sendReq(payReq);
                } else {
                    ToastUtils.showCustomToast(PartnerBuyCouponAct.this, wxPayResult.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(PartnerBuyCouponAct.this);
            }
        });
    }

    /**
     * 验证支付密码
     */
    private void showTXDialog(final double balance, final String mealId) {
        // The callback is set again on every call, so the confirm button pays only the package
        // chosen last.
        payPwdDialog.setTitle("请输入支付密码", "确定支付");
        payPwdDialog.show();
        payPwdDialog.setCallback(new TXPwdDialog.TXBalanceOnclick() {
            @Override
            public void txBalance(String pwd, TextView dialogTv) {
                // Re-enables the dialog's confirm text, then shows a wait dialog that stays up
                // through the balance fetch and the payment.
                dialogTv.setEnabled(true);
                showWaitDialog("支付中...");
                getUserInfo(balance, mealId, pwd);
            }

            @Override
            public void orderFinish() {
            }
        }, -1, -1);
    }

    @Override
    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        // Only the back row is bound to this handler, through @OnClick; any other view falls to
        // the default branch.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 优惠券购买
     */
    @Override
    public void couponBuy(final int position) {
        // The title joins the fixed prefix, the package amount and the package name, so amount 10
        // with name "X" gives "小懒熊10X"; the price is turned into text by appending "".
        couponBuyDialog.setCouponNameAndPrice("小懒熊" + partnerBuyCouponList.get(position).getMeal_amount() + partnerBuyCouponList.get(position).getMeal_name(),
                partnerBuyCouponList.get(position).getMeal_price() + "");
        couponBuyDialog.show();
        couponBuyDialog.setCallback(new CouponBuyDialog.CouponBuyPayOnclick() {
            @Override
            public void couponPay(String type) {
                // The id is read when the user picks a method, from the list as it stands at that
                // moment.
                final String mealId = partnerBuyCouponList.get(position).getId() + "";

                // Only balance closes the picker before going on; Alipay and WeChat leave it open
                // until mHandler or PayReceiver reports success, and an unrecognised type does
                // nothing.
                if ("balance".equals(type)) {
                    couponBuyDialog.dismiss();
                    showTXDialog(partnerBuyCouponList.get(position).getMeal_price(), mealId);
                } else if ("ali".equals(type)) {
                    aliPay(mealId);
                } else if ("wx".equals(type)) {
                    wxpay(mealId);
                }
            }
        });

    }

    /**
     * Marks Alipay results in the messages posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw string returned by PayTask into a status and result
                    // info.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PartnerBuyCouponAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                        couponBuyDialog.dismiss();
                        finish();

                    } else {
                        Toast.makeText(PartnerBuyCouponAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
