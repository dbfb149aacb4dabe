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
 * Screen that checks the bank card fields and submits them for the current user.
 */
public class AddBankCardAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.edit_bank_name)
    EditText edit_bank_name;//所属银行

    @BindView(R.id.edit_bank_khname)
    EditText edit_bank_khname;//开户渠道银行

    @BindView(R.id.edit_bank_no)
    EditText edit_bank_no;//银行卡号

    @BindView(R.id.edit_name)
    EditText edit_name;//持卡人姓名


    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_bankcard;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("添加银行卡");
        // An empty string is used when no user id is stored, and it is still sent with the
        // request.
        userId = AccountHelper.getUserId(this, "");
    }

    // 添加银行卡
    private void addBankCard(String bank_account, String bankcard_no, String bankcard_name, String bank_subbranch) {

        // The "2" is passed the same way as in the payment password request.
        APIClient.getInstance().getAPIService().addBankCard(userId, "2", bank_account, bankcard_no, bankcard_name, bank_subbranch).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                // The wait dialog is hidden only on a response; onFailure shows the error but
                // leaves the dialog as it is.
                hideWaitDialog();
                BaseBean<String> resultBean = response.body();
                // A success response with null data gives no toast and does not close the screen.
                if (resultBean != null && resultBean.getData() != null) {
                    if (resultBean.isSuccess()) {

                        // The toast is shown after finish(), using the finishing activity as its
                        // context.
                        finish();

                        ToastUtils.showTextToast(AddBankCardAct.this, "添加成功");
                    } else {
                        ToastUtils.showTextToast(AddBankCardAct.this, resultBean.getMessage());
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
            // Fields are checked in screen order and only the first problem is reported.
            case R.id.tv_add:

                String bank_account = edit_bank_name.getText().toString().trim();
                String bank_subbranch = edit_bank_khname.getText().toString().trim();
                String bankcard_no = edit_bank_no.getText().toString().trim();
                String bankcard_name = edit_name.getText().toString().trim();

                if (StringUtils.isBlank(bank_account)) {
                    ToastUtils.showCustomToast(this, "请填写所属银行");
                } else {
                    if (StringUtils.isBlank(bank_subbranch)) {
                        ToastUtils.showCustomToast(this, "请填写开户行");
                    } else {
                        if (StringUtils.isBlank(bankcard_no)) {
                            ToastUtils.showCustomToast(this, "请填写储蓄卡银行卡号");
                        } else {
                            // The card number only needs 12 or more characters; digits are not
                            // checked.
                            if (bankcard_no.length() < 12) {
                                ToastUtils.showCustomToast(this, "请填写至少12位以上的银行卡号");
                            } else {
                                if (StringUtils.isBlank(bankcard_name)) {
                                    ToastUtils.showCustomToast(this, "请填写当前银行卡绑定的真实姓名");
                                } else {

                                    // The subbranch is passed last, after the holder name, to
                                    // match the argument order of addBankCard.
                                    addBankCard(bank_account, bankcard_no, bankcard_name, bank_subbranch);
                                }

                            }
                        }
                    }
                }

                break;
        }
    }
}
