package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * Screen that sets or changes the six-character payment password.
 */
public class AddTXPwdAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.edit_old_pwd)
    EditText edit_old_pwd;

    @BindView(R.id.edit_new_pwd)
    EditText edit_new_pwd;

    @BindView(R.id.edit_again_pwd)
    EditText edit_again_pwd;

    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_txpwd;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("支付密码");

        userId = AccountHelper.getUserId(this, "");
    }

    // 设置支付密码
    private void addChangeTXPwd(String pv_orgintxpwd, String pv_txpwd, String pv_newtxpwd) {

        APIClient.getInstance().getAPIService().addChangeTXPwd(userId, "2", pv_orgintxpwd, pv_txpwd, pv_newtxpwd).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> resultBean = response.body();
                if (resultBean != null && resultBean.getData() != null) {
                    if (resultBean.isSuccess()) {

                        finish();

                        ToastUtils.showTextToast(AddTXPwdAct.this, "设置成功");
                    } else {
                        // On failure the toast shows the data field, not getMessage() as in
                        // AddBankCardAct.
                        ToastUtils.showTextToast(AddTXPwdAct.this, resultBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add:

                // The old password is never checked, so it can be empty; it is sent as entered.
                String pv_orgintxpwd = edit_old_pwd.getText().toString().trim();//原支付密码
                String pv_txpwd = edit_new_pwd.getText().toString().trim();//新支付密码
                String pv_newtxpwd = edit_again_pwd.getText().toString().trim();//重新输入新支付密码


                // Checks stop at the first problem: blank new password, blank repeat, mismatch,
                // then wrong length.
                if (StringUtils.isBlank(pv_txpwd)) {
                    ToastUtils.showCustomToast(this, "请输入新的密码");
                } else {
                    if (StringUtils.isBlank(pv_newtxpwd)) {
                        ToastUtils.showCustomToast(this, "请再次输入新的密码");
                    } else {
                        if (!pv_txpwd.equals(pv_newtxpwd)) {
                            ToastUtils.showCustomToast(this, "两次填写密码不一致");
                        } else {
                            // Only a length of 6 is required; the message asks for digits, but
                            // digits are not checked here.
                            if (pv_newtxpwd.length() != 6) {
                                ToastUtils.showCustomToast(this, "密码必须是六位数字");
                            } else {

                                addChangeTXPwd(pv_orgintxpwd, pv_txpwd, pv_newtxpwd);
                            }
                        }
                    }
                }

                break;
        }
    }


}
