/*
 * Runs the settings screen: it shows the installed version, opens the support chat and the
 * BankCardListAct, AddTXPwdAct and XieYiAct pages, checks for a newer app version and logs the
 * user out. All taps land in onClick, which switches on the view ID. checkVersion asks the server
 * asynchronously and compares the installed version code with the server's number. Only when the
 * server's number is higher does it create the UpdateManager and show orderDialog, whose confirm
 * button starts the download. orderDialog is built once in initView, and its show and dismiss
 * listeners dim and restore the window.
 */
package com.renvotor.lazybearuser.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.VersionInfo;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.utils.UpdateManager;
import com.renvotor.lazybearuser.view.dialog.OrderDialog;

import io.rong.imkit.RongIM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_version)
    TextView tv_version;

    private UpdateManager mUpdateManager;

    private OrderDialog orderDialog;

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("设置");
        tv_version.setText("V " + AppInfoUtils.getAppVersion(this,
                AppInfoUtils.getAppProcessName(this)));

        orderDialog = new OrderDialog(SettingAct.this);
        orderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores full opacity, undoing the 0.5 dim set when the dialog was shown, so
                // each show and dismiss pair leaves the window as it was.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        orderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    @OnClick({R.id.ll_back, R.id.tv_xieyi, R.id.ll_bank, R.id.tv_exit, R.id.ll_tx_pwd,
            R.id.tv_customer_service, R.id.ll_version, R.id.tv_yinsi})
    public void onClick(View view) {
        // Created up front for the two XieYiAct branches and the exit branch to fill in; the other
        // branches ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_customer_service:
                startActivity(new MQIntentBuilder(mContext).build());
                break;
            case R.id.ll_bank:
                startActivity(new Intent(this, BankCardListAct.class));
                break;
            case R.id.ll_tx_pwd:
                startActivity(new Intent(this, AddTXPwdAct.class));
                break;
            case R.id.ll_version:
                checkVersion();//检查
                break;
            case R.id.tv_xieyi:
                intent.setClass(this,XieYiAct.class);
                // Both entries open the same XieYiAct; only the webType extra, "xieyi" here and
                // "yinsi" below, tells them apart.
                intent.putExtra("webType","xieyi");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent.setClass(this,XieYiAct.class);
                intent.putExtra("webType","yinsi");
                startActivity(intent);
                break;
            case R.id.tv_exit:
                JPushInterface.setAlias(mContext,0,"");
                JPushInterface.deleteAlias(mContext,0);

                intent.setClass(this, LoginAct.class);

                // The stored phone must be read before the saves below blank it; in the other
                // order LoginAct would receive an empty string.
                intent.putExtra("phone", AccountHelper.getUserPhone(this,""));

                // Logout means overwriting the stored phone, user ID, login status and IM token
                // with empty strings.
                AccountHelper.saveUserPhone(this,"");
                AccountHelper.saveUserId(this,"");
                AccountHelper.saveUserLoginStatus(this,"");
                AccountHelper.saveRongIMToken(this,"");

                RongIM.getInstance().logout();


                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing LoginAct in the
                // task rather than stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendBroadcast(new Intent("action.exit"));
                startActivity(intent);
                finish();

                break;
        }
    }

    private void checkVersion(){
        // enqueue returns at once; the result checks, the version comparison and the dialog all
        // happen later in the callbacks below.
        APIClient.getInstance().getAPIService().getVersionCode("android",0).enqueue(new Callback<BaseBean<VersionInfo>>() {
            @Override
            public void onResponse(Call<BaseBean<VersionInfo>> call, Response<BaseBean<VersionInfo>> response) {
                BaseBean<VersionInfo> baseBean = response.body();
                // A missing body is handled like a network failure: an error toast, LoginAct is
                // opened, and this screen closes.
                if(baseBean==null){
                    ToastUtils.showErrorMessage(SettingAct.this);
                    startActivity(new Intent(SettingAct.this,LoginAct.class));
                    finish();
                    return;
                }
                if(baseBean.isSuccess()){
                    VersionInfo versionInfo = baseBean.getData();
                    // A successful reply with no data does nothing visible.
                    if(versionInfo != null){
                        // Compares the installed version code with the server's string parsed as a
                        // double. For example, installed 12 against server "13" gives 12 < 13 and
                        // shows the update dialog. An equal or lower server number only shows a
                        // toast that the app is current.
                        if(getVersionCode() < Double.parseDouble(versionInfo.getVersion_android())){
                            // The manager must exist before the dialog appears, because onSure
                            // calls it; it is created only on this path.
                            mUpdateManager = new UpdateManager(SettingAct.this);
                            checkLocalVersion(versionInfo);
                            return;
                        }else {
                            ToastUtils.showTextToast(SettingAct.this,"当前已是最新版本");
                        }
                    }
                }else {
                    ToastUtils.showErrorMessage(SettingAct.this);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<VersionInfo>> call, Throwable t) {
                ToastUtils.showErrorMessage(SettingAct.this);
                startActivity(new Intent(SettingAct.this,LoginAct.class));
                finish();
            }
        });
    }

    private void checkLocalVersion(VersionInfo versionInfo){
        orderDialog.setTitle("小懒熊发现新版本");
        orderDialog.setTip(versionInfo.getDescribe_android());
        orderDialog.setLeftBtnTxt("稍后更新");
        orderDialog.setRightBtnTxt("立即更新");
        orderDialog.show();
        orderDialog.setCallback(new OrderDialog.OrderCallback() {
            @Override
            public void onSure() {
                mUpdateManager.showDownloadDialog(versionInfo);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Returns the installed version code as a double, so it can be compared with the server's
     * parsed value.
     */
    private double getVersionCode(){

        return AppInfoUtils.getAppVersionCode(this,
                AppInfoUtils.getAppProcessName(this));
    }
}
