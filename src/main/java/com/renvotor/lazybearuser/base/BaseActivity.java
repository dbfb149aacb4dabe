package com.renvotor.lazybearuser.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs initState, initView and
 * initData in that order. Holds one wait dialog that any callback may hide, and finishes on the
 * "action.exit" broadcast that logout sends.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private ProgressDialog waitDialog;

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        ContextCompat.registerReceiver(this, exitReceiver, new IntentFilter("action.exit"), ContextCompat.RECEIVER_NOT_EXPORTED);
        initState(savedInstanceState);
        initView();
        initData();
    }

    protected void initState(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public void showWaitDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.setMessage(msg);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }
}
