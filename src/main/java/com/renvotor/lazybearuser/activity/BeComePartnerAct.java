package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.BeComePartnerBean;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 成为合伙人：显示合伙人费用和收益，填写邀请码后去支付
 */
public class BeComePartnerAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_benefits)
    TextView tv_benefits;
    @BindView(R.id.edit_yqm)
    EditText edit_yqm;
    /**
     * The price from gotoPartner; it stays 0 until that call has answered.
     */
    private double rechargeAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_become_partner;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("成为合伙人");
    }

    @Override
    protected void initData() {
        super.initData();
        gotoPartner();
    }

    //合伙人费用和收益
    private void gotoPartner() {
        showWaitDialog("加载中...");
        APIClient.getInstance().getAPIService().gotoPartner().enqueue(new Callback<BaseBean<BeComePartnerBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BeComePartnerBean>> call, @NonNull Response<BaseBean<BeComePartnerBean>> response) {
                hideWaitDialog();
                BaseBean<BeComePartnerBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(BeComePartnerAct.this);
                    return;
                }
                if (body.isSuccess()) {
                    BeComePartnerBean bean = body.getData();
                    rechargeAmount = bean.getRechargeAmount();
                    // Two decimal places, as the pay page shows the same price.
                    tv_price.setText("¥ " + String.format("%.2f", rechargeAmount) + "元");
                    tv_benefits.setText(bean.getPartnerBenefits());
                } else {
                    ToastUtils.showCustomToast(BeComePartnerAct.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BeComePartnerBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(BeComePartnerAct.this);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                // orderId and shopName "-1" put PayActivity on its partner path, which pays with
                // userId and the invitation code (blank when the user has none).
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("orderId", "-1");
                intent.putExtra("shopName", "-1");
                intent.putExtra("resultPrice", rechargeAmount);
                intent.putExtra("yqm", edit_yqm.getText().toString().trim());
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayActivity returns RESULT_OK only when the partner payment went through; the home page
        // then opens the partner centre instead of this page.
        if (resultCode == RESULT_OK && requestCode == 200) {
            EventBus.getDefault().post(new OrderFinishBus("isPartner", "1"));
            finish();
        }
    }
}
