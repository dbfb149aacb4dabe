/*
 * Shows either the user agreement or the privacy statement in a web view, chosen by the webType
 * extra. initView stores the extra; onAttachedToWindow then loads the page and sets the title,
 * with "xieyi" selecting the agreement and any other value the privacy page. The back area closes
 * the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.WebViewActivity;

public class XieYiAct extends WebViewActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    private String webType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    protected void initView() {
        super.initView();
        webType = getIntent().getStringExtra("webType");
    }

    @Override
    public void onAttachedToWindow() {
        // Page choice runs when the window attaches, after initView has stored webType.
        super.onAttachedToWindow();
        if (webType.equals("xieyi")) {
            loadUrl("https://www.app-host.example/slakoth-rest/views/app/xieyi.html");
            sameTopTitle.setText("用户协议");
        } else {
            loadUrl("https://www.app-host.example/slakoth-rest/views/app/yinsi.html");
            sameTopTitle.setText("隐私声明");
        }
    }

    @Override
    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
