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
 * 红利账户页面
 **/
public class RmoneyAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.tv_rmoney)
    TextView tv_rmoney;
    @BindView(R.id.tv_total_rmoney)
    TextView tv_total_rmoney;
    /**
     * Both arrive as strings from the user info the starting screen loaded; rmoney is handed on
     * unchanged to RmoneyToBAct, which parses it when the user submits.
     */
    private String rmoney;
    private String totalRmoney;

    @Override
    protected int getLayoutId() {
        return R.layout.act_rmoney;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("红利");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("红利明细");
        rmoney = getIntent().getStringExtra("rmoney");
        totalRmoney = getIntent().getStringExtra("totalRmoney");
    }

    @Override
    protected void initData() {
        super.initData();
        // Shown like the balance page: a small currency sign followed by the amount as markup.
        tv_rmoney.setText(Html.fromHtml("<font><small><small><small>¥</small></small></small>" + rmoney));
        tv_total_rmoney.setText("累计红利：¥" + totalRmoney);
    }

    @OnClick({R.id.ll_back, R.id.same_right_title, R.id.tv_tob})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                intent.setClass(this, RmoneyListAct.class);
                startActivity(intent);
                break;
            case R.id.tv_tob:
                // No "type" extra, so RmoneyToBAct moves bonus (gotoBalance) and words its
                // messages as 红利.
                intent.setClass(this, RmoneyToBAct.class);
                intent.putExtra("rmoney", rmoney);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A transfer changes the bonus, so the page closes rather than show a stale amount.
        if (resultCode == RESULT_OK && requestCode == 200) {
            finish();
        }
    }
}
