/*
 * Shows a partner-benefit text passed in by the launching Intent under the "fuli" extra, with a
 * back row that closes the screen. initView stores the extra and initData puts it into tv_fuli. If
 * the extra is absent, getStringExtra returns null and the text view shows nothing.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseActivity;

/**
 * 描述： 合伙人福利
 */

public class PartnerFuLiAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_fuli)
    TextView tv_fuli;
    /**
     * Text read from the Intent in initView and shown in initData.
     */
    private String fuli;

    @Override
    protected int getLayoutId() {
        return R.layout.act_partner_fuli;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("合伙人福利");
        fuli = getIntent().getStringExtra("fuli");
    }

    @Override
    protected void initData() {
        super.initData();
        tv_fuli.setText(fuli);
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
