/*
 * Shows the wallet balance passed in by the opening screen and links to its detail list,
 * withdrawal and top-up screens. The balance and txPWd extras read in initView are passed on
 * unchanged to the withdrawal and top-up screens. Both are started with request code 200, and a
 * RESULT_OK from either one closes this page.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseActivity;

/**
 * 小金库账户页面
 **/
public class BalanceAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    /**
     * Both values come from the launching Intent in initView and stay null if those extras were
     * not supplied.
     */
    private String balance;
    private String txPWd;

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance;
    }


    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("小金库");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("小金库明细");
        balance = getIntent().getStringExtra("balance");
        txPWd = getIntent().getStringExtra("txPWd");
    }

    @Override
    protected void initData() {
        super.initData();
        // The three nested small tags shrink the ¥ sign next to the amount, and the amount is
        // appended exactly as received.
        tv_balance.setText(Html.fromHtml("<font><small><small><small>¥</small></small></small>" + balance));
    }


    @OnClick({R.id.ll_back, R.id.same_right_title, R.id.tv_tixian, R.id.tv_chongzhi})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                intent.setClass(this, BalanceListAct.class);
                startActivity(intent);
                break;
            case R.id.tv_tixian:
                intent.setClass(this, BalanceTXAct.class);
                intent.putExtra("balance", balance);
                intent.putExtra("txPWd", txPWd);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_chongzhi:

                intent.setClass(this, CZPayActivity.class);
                intent.putExtra("balance", balance);
                intent.putExtra("txPWd", txPWd);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens share request code 200, so a successful return from either one ends
        // this page. Cancelled or other results leave it open.
        if (resultCode == RESULT_OK && requestCode == 200) {
            finish();
        }
    }
}
