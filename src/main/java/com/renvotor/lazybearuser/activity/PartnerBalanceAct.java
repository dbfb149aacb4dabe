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
 * 合伙人现金奖励页面
 **/
public class PartnerBalanceAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.tv_now_jiangli)
    TextView tv_now_jiangli;
    @BindView(R.id.tv_jiangli)
    TextView tv_jiangli;
    /**
     * The partner centre passes both as doubles from its last getPartnerDetailInfo; 0 until that
     * has arrived.
     */
    private double jiangliTotal, jiangliNow;

    @Override
    protected int getLayoutId() {
        return R.layout.act_partner_balance;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("现金奖励");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("奖励明细");
        jiangliTotal = getIntent().getDoubleExtra("jiangliTotal", 0);
        jiangliNow = getIntent().getDoubleExtra("jiangliNow", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_now_jiangli.setText(Html.fromHtml("<font><small><small><small>¥</small></small></small>" + jiangliNow));
        tv_jiangli.setText("累积奖励:" + jiangliTotal);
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
                intent.setClass(this, PartnerJLListAct.class);
                startActivity(intent);
                break;
            case R.id.tv_tob:
                // A "type" other than -1 makes RmoneyToBAct move the reward (rewardToBalance) and
                // word its messages as 奖励; the amount goes as a string it can parse.
                intent.setClass(this, RmoneyToBAct.class);
                intent.putExtra("rmoney", "" + jiangliNow);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a transfer the page closes; the partner centre reloads the reward when it resumes.
        if (resultCode == RESULT_OK && requestCode == 200) {
            finish();
        }
    }
}
