/*
 * Runs the balance withdrawal screen: it reads the available balance and the withdrawal password
 * from the launching intent, sends the user to AddTXPwdAct when there is no password, and reloads
 * the user's bank cards on every resume, preselecting the first. The amount field keeps only text
 * that passes StringUtils.isOnlyPointNumber. The now and tomorrow buttons both validate through
 * applyBalance(int). The now path first asks the server through userDZBalance and opens the
 * password dialog with its answer, while the tomorrow path opens the dialog directly. Confirming
 * the dialog posts the entered amount, the chosen card id, the type and the password, and on
 * success the screen finishes with RESULT_OK.
 */
package com.renvotor.lazybearuser.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.BankListBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.BankWheelView;
import com.renvotor.lazybearuser.view.PopupWindow.WPopupWindow;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 余额提现
 *
 */

public class BalanceTXAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_bankcard)
    TextView tv_bankcard;
    @BindView(R.id.edit_tx_balance)
    EditText edit_tx_balance;
    @BindView(R.id.edit_tx_pwd)
    EditText edit_tx_pwd;
    /**
     * Read from AccountHelper in initView and sent with both the card list request and the
     * withdrawal request.
     */
    private String userId;
    private APIService apiService;
    /**
     * Available balance from the "balance" intent extra; it is shown in tv_balance and is the
     * upper limit in applyBalance(int). It stays null when the extra is missing.
     */
    private String balance;
    private String txPWd;
    /**
     * Latest card list from getBankCardList, null until the first successful response; while it is
     * null or empty, the bank row and the now button send the user to BankCardListAct instead.
     */
    private List<BankListBean> bankCardList;
    private String bankCard;
    /**
     * Id of the card to withdraw to. It is set to the first card on each list response and
     * replaced when a card is picked in chooseBank; applyBalance(int) stops while it is blank.
     */
    private String bankCardId;
    private TXPwdDialog txPwdDialog;
    /**
     * Trimmed amount saved by applyBalance(int) before validation; the dialog callback submits
     * this field rather than the amount the dialog was given.
     */
    private String txBalance;

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("小金库");
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        balance = getIntent().getStringExtra("balance");
        txPWd = getIntent().getStringExtra("txPWd");
        // One dialog is created here and reused for each withdrawal; its show and dismiss
        // listeners dim the activity window to half alpha and restore it to full.
        txPwdDialog = new TXPwdDialog(this, "pwd");

        txPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = (float) 0.5;
                getWindow().setAttributes(lp);
            }
        });
        txPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = (float) 1.0;
                        getWindow().setAttributes(lp);
                    }
                }
        );

        // With no withdrawal password nothing can be submitted, so the screen opens AddTXPwdAct,
        // reports RESULT_OK to its caller and closes itself.
        if (StringUtils.isBlank(txPWd)) {
            startActivity(new Intent(this, AddTXPwdAct.class));
            ToastUtils.showTextToast(this, "暂无提现密码，请先添加提现密码");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the amount and its unit are colored; for a balance of "12.50" the text reads
        // 当前可提现金额:12.50元 with "12.50元" in the highlight color.
        String disconnect = String.format("当前可提现金额:<font color='#FEBD00'>" + balance + "元</font>");
        tv_balance.setText(Html.fromHtml(disconnect));

        edit_tx_balance.addTextChangedListener(new TextWatcher() {
                                                   // Cursor range read at the moment of an edit, so
                                                   // that the rollback below removes the character just
                                                   // typed.
                                                   private int selectionStart;
                                                   private int selectionEnd;

                                                   @Override
                                                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                   }

                                                   @Override
                                                   public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                   }

                                                   @Override
                                                   public void afterTextChanged(Editable s) {
                                                       selectionStart = edit_tx_balance.getSelectionStart();
                                                       selectionEnd = edit_tx_balance.getSelectionEnd();
                                                       // Any edit that leaves the text failing
                                                       // StringUtils.isOnlyPointNumber rolls back one
                                                       // character; setText re-triggers this watcher, so it
                                                       // keeps deleting until the text passes, is empty, or
                                                       // the cursor is at the start.
                                                       if (!StringUtils.isOnlyPointNumber(edit_tx_balance.getText().toString())) {
                                                           //删除多余输入的字（不会显示出来）
                                                           if (s.length() > 0 && selectionStart > 0) {
                                                               // With the cursor at position 0 there is no character
                                                               // before it, so nothing is deleted.
                                                               s.delete(selectionStart - 1, selectionEnd);
                                                               edit_tx_balance.setText(s);
                                                               edit_tx_balance.setSelection(s.length());
                                                           }
                                                       }
                                                   }
                                               }

        );
    }

    /**
     * On each touch down, hides the soft keyboard of the focused view when
     * StringUtils.isShouldHideKeyBord accepts the view and event; the event is passed on to super
     * in every case.
     */
    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (StringUtils.isShouldHideKeyBord(v, ev)) {
                StringUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reloading here picks up cards added in BankCardListAct once the user returns; it also moves
     * the selection back to the first card.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBankCardList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance_tixian;
    }

    /**
     * The bank row and the now button both need at least one loaded card and open BankCardListAct
     * otherwise; tomorrow skips that check and relies on the blank bankCardId test in
     * applyBalance(int).
     */
    @OnClick({R.id.ll_back, R.id.tv_bankcard,R.id.tv_now,R.id.tv_tomorrow})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back :
                finish();
                break;
            case R.id.tv_bankcard :
                if (bankCardList == null || bankCardList.size() == 0) {
                    startActivity(new Intent(this, BankCardListAct.class));
                    ToastUtils.showTextToast(this, "暂无可用银行卡，请先添加银行卡");
                    return;
                }
                chooseBank();
                break;
            case R.id.tv_now :
                if (bankCardList == null || bankCardList.size() == 0) {
                    startActivity(new Intent(this, BankCardListAct.class));
                    ToastUtils.showTextToast(this, "暂无可用银行卡，请先添加银行卡");
                    return;
                }
                // Type 0 takes the userDZBalance path, and type 1 in the next case goes straight
                // to the password dialog.
                applyBalance(0);
                break;
            case R.id.tv_tomorrow :
                applyBalance(1);
                break;
        }
    }

    /**
     * Validation order is blank (or a lone ".", which Double.parseDouble can't read) or over
     * balance, then non-positive, then card chosen; with no balance extra (null) nothing can be
     * withdrawn. Type 0 first asks the server for an amount, and type 1 goes straight to the
     * password dialog.
     */
    private void applyBalance(int type) {
        // Example with a balance of "100": "150" stops at the first check, "0" at the second, and
        // "50" goes on to the card check.
        txBalance = edit_tx_balance.getText().toString().trim();
        if (StringUtils.isBlank(txBalance) || txBalance.equals(".") || balance == null
                || (Double.parseDouble(txBalance) > Double.parseDouble(balance))) {
            ToastUtils.showCustomToast(this, "当前可提现金额不足");
            return;
        }
        if (Double.parseDouble(txBalance) <= 0) {
            ToastUtils.showCustomToast(this, "提现金额必须大于0");
            return;
        }
        if (StringUtils.isBlank(bankCardId)) {
            ToastUtils.showCustomToast(this, "请选择提现银行卡");
            return;
        }

        if (type == 0) {
            userDZBalance(txBalance,0);
        } else {
            showTXDialog(txBalance,1);
        }
    }

    /**
     * The type is passed through to the submit call; the amount argument only sets the number
     * handed to the dialog and must parse as a double.
     */
    private void showTXDialog(String txBalance, int type) {
        // The dialog is shown before its callback is set, and each call replaces the callback, so
        // the latest type is the one submitted.
        txPwdDialog.setTitle("请输入提现密码","确定提现");
        txPwdDialog.show();
        txPwdDialog.setCallback(new TXPwdDialog.TXBalanceOnclick() {

            @Override
            public void orderFinish() {

            }

            @Override
            public void txBalance(String pwd, TextView tv_sure) {
                // the entered amount is submitted, not the amount shown in the dialog
                applyBalance(type,BalanceTXAct.this.txBalance,pwd,tv_sure);
            }
        }, Double.parseDouble(txBalance),0);
    }

    /**
     * Builds a wheel of card labels, each the bank name followed by StringUtils.getLastFourNum of
     * the account, and shows it in a bottom popup. Confirming copies the centered label to
     * tv_bankcard and the matching card id to bankCardId; cancelling changes nothing.
     */
    private void chooseBank() {
        final View view = LayoutInflater.from(this).inflate(
                R.layout.bank_window_wheel, null);
        final BankWheelView bankPicker = view
                .findViewById(R.id.wheel);

        for (int i = 0; i < bankCardList.size(); i++) {
            bankPicker.addData(bankCardList.get(i).getBank_name() + StringUtils.getLastFourNum(bankCardList.get(i).getBank_account()));
        }

        // The current label decides which card starts centered: the first when the label is blank,
        // otherwise the card whose label matches. When two cards share a label, the loop leaves
        // the later one centered.
        bankCard = tv_bankcard.getText().toString().trim();
        if (StringUtils.isBlank(bankCard)) {
            bankPicker.setCenterItem(0);
        }
        for (int i = 0; i < bankCardList.size(); i++) {
            if (bankCard.equals(bankCardList.get(i).getBank_name() + StringUtils.getLastFourNum(bankCardList.get(i).getBank_account()))) {
                bankPicker.setCenterItem(i);
            }
        }
        final WPopupWindow bankPopup = new WPopupWindow(view);
        bankPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.right).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The match is by label, not by index, so when labels repeat, the id of
                        // the last card with that label is taken.
                        final String type = bankPicker.getCenterItem() + "";
                        for (int i = 0; i < bankCardList.size(); i++) {
                            if (type.equals(bankCardList.get(i).getBank_name() + StringUtils.getLastFourNum(bankCardList.get(i).getBank_account()))) {
                                bankPicker.setCenterItem(i);
                                bankCardId = bankCardList.get(i).getId() + "";
                            }
                        }
                        tv_bankcard.setText(type);
                        bankPopup.dismiss();
                    }
                });
        view.findViewById(R.id.left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bankPopup.dismiss();
                    }
                });
    }

    /**
     * Hides the wait dialog on any response and ignores a null, data-less or unsuccessful body.
     * When the list comes back empty, the earlier label and bankCardId are kept.
     */
    private void getBankCardList() {
        apiService.getBankCardList("2", userId).enqueue(new Callback<BaseBean<List<BankListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Response<BaseBean<List<BankListBean>>> response) {
                hideWaitDialog();
                BaseBean<List<BankListBean>> body = response.body();
                if (body == null || body.getData() == null || !body.isSuccess()) {
                    return;
                }
                bankCardList = body.getData();
                if (bankCardList == null || bankCardList.size() == 0) {
                    return;
                }
                // Each successful load selects the first card, overwriting a choice made in
                // chooseBank.
                bankCard = bankCardList.get(0).getBank_name() + StringUtils.getLastFourNum(bankCardList.get(0).getBank_account());
                bankCardId = bankCardList.get(0).getId() + "";
                tv_bankcard.setText(bankCard);
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * The type, amount and password come from the dialog callback; bankCardId is read when the
     * request is built.
     */
    private void applyBalance(int type, String balance, String pwd,TextView tv_sure) {
        apiService.applyBalance("2", userId, balance, type, bankCardId,pwd).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                // The dialog disabled its button on submit; enabled again so a rejected request
                // (a wrong password) can be retried in the same dialog.
                tv_sure.setEnabled(true);
                BaseBean<String> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(BalanceTXAct.this);
                    return;
                }
                String data = body.getData();
                // On success the caller receives RESULT_OK and this screen closes; otherwise the
                // body's data is shown as the message.
                if (body.isSuccess()) {
                    ToastUtils.showTextToast(BalanceTXAct.this, "申请成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showCustomToast(BalanceTXAct.this, data);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(BalanceTXAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Sends the entered amount to the server. On success the body's data becomes the amount handed
     * to the password dialog; on an unsuccessful body the data is shown as the message. The type
     * argument is only passed through.
     */
    private void userDZBalance(String balance,int type) {
        apiService.userDZBalance(balance).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(BalanceTXAct.this);
                    return;
                }
                String data = body.getData();
                if (body.isSuccess()) {
                    String  balance = body.getData();
                    showTXDialog(balance,type);
                } else {
                    ToastUtils.showCustomToast(BalanceTXAct.this, data);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(BalanceTXAct.this);
                hideWaitDialog();
            }
        });
    }
}
