/*
 * Sends a request to move an entered amount into the balance through one of two endpoints. The
 * available amount and a type arrive as intent extras. Type -1, which is also the value when the
 * extra is absent, picks gotoBalance, and any other value picks rewardToBalance; the same choice
 * sets the label and messages. Submit checks the entered amount against the available one, shows a
 * wait dialog and sends the call. Success returns RESULT_OK to the caller and closes the screen,
 * while a server error or failed call leaves it open for another try.
 */
package com.renvotor.lazybearuser.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RmoneyToBAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_tx_rmoney)
    TextView tv_tx_rmoney;
    @BindView(R.id.edit_tx_rmoney)
    EditText edit_tx_rmoney;
    /**
     * rmoney is the available amount as text from the intent. It may be null, and the submit check
     * then rejects every amount.
     */
    private String userId, rmoney;
    private int type = -1;

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("转到小金库");
        userId = AccountHelper.getUserId(this, "");
        rmoney = getIntent().getStringExtra("rmoney");
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            tv_tx_rmoney.setText("当前可转红利：" + rmoney);
        } else {
            tv_tx_rmoney.setText("当前可转奖励：" + rmoney);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rmoney_tob;
    }

    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a touch is checked, so moves and lifts never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (StringUtils.isShouldHideKeyBord(v, ev)) {
                StringUtils.hideKeyboard(v);
            }
        }
        // The event is always passed on, so the touch that hid the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }

    private void gotoBalance(String money) {
        APIClient.getInstance().getAPIService().gotoBalance(money, userId, "2").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> body = response.body();
                // The toast and close happen only when both body and data are present; otherwise
                // the dialog goes away and the screen stays as it was.
                if (body != null && body.getData() != null) {
                    if (body.isSuccess()) {
                        // Set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        ToastUtils.showTextToast(RmoneyToBAct.this, "转出成功!");
                        finish();
                    } else {
                        // A rejected transfer shows the server's message and keeps the screen open
                        // with the typed amount.
                        ToastUtils.showTextToast(RmoneyToBAct.this, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                // The dialog is hidden here too, or it would stay up after a network error.
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    private void rewardToBalance(String money) {
        // Same handling as gotoBalance; only the endpoint differs, taking userId then money and no
        // extra constant.
        APIClient.getInstance().getAPIService().rewardToBalance(userId, money).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> body = response.body();
                if (body != null && body.getData() != null) {
                    if (body.isSuccess()) {
                        setResult(RESULT_OK);
                        ToastUtils.showTextToast(RmoneyToBAct.this, "转出成功!");
                        finish();
                    } else {
                        ToastUtils.showTextToast(RmoneyToBAct.this, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimmed so surrounding spaces neither count as input nor reach parseDouble.
                String money = edit_tx_rmoney.getText().toString().trim();
                Log.i(">>>>>>>>>>>", "输入框金额:" + money + "显示金额" + rmoney);
                // The blank check comes first, so parseDouble below never receives an empty input
                // or a lone ".", the one text the decimal field takes that it can't read.
                if (StringUtils.isBlank(money) || money.equals(".")) {
                    if (type == -1) {
                        ToastUtils.showCustomToast(this, "请输入转出红利金额");
                    } else {
                        ToastUtils.showCustomToast(this, "请输入转出奖励金额");
                    }
                    return;
                }
                // Compared as doubles, so an amount equal to the available one passes: 10.5
                // available and 10.50 entered proceeds. With no available amount passed (null)
                // nothing can be moved.
                if (rmoney == null || Double.parseDouble(rmoney) < Double.parseDouble(money)) {
                    if (type == -1) {
                        ToastUtils.showCustomToast(this, "转出红利大于可转金额");
                    } else {
                        ToastUtils.showCustomToast(this, "转出奖励大于可转金额");
                    }
                    return;
                }
                // The same type value chooses both the message wording above and the endpoint
                // here. The wait dialog covers the screen until the answer, against a second
                // transfer.
                showWaitDialog("提交中...");
                if (type == -1) {
                    gotoBalance(money);
                } else {
                    rewardToBalance(money);
                }
                break;
        }
    }
}
