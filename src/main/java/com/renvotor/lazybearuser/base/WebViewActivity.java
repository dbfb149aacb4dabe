package com.renvotor.lazybearuser.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvotor.lazybearuser.R;

import butterknife.BindView;

/**
 * Base of the screens that show a web page inside the app (the layout holds a WebView with the id
 * webView).
 */
public abstract class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    protected WebView webView;

    @Override
    protected void initView() {
        super.initView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
