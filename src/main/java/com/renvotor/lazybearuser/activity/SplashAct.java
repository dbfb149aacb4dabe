/*
 * Runs the launch sequence: stored login details are read, the location and storage permissions
 * are checked or requested, then the server's Android version is compared with the installed one
 * before an ad image is fetched and the user is sent to LoginAct or MainA1ctivity. Each step
 * starts the next from a callback (permission results, Retrofit responses, dialog buttons, delayed
 * runnables on handler or the countdown), so nothing advances until the previous step answers. A
 * required update empties the stored phone, id and login status and hands off to UpdateManager's
 * download dialog instead of routing onward. A null body, a network failure or an unsuccessful
 * result from either request sends the user to LoginAct and finishes the activity. Coming back
 * from the system settings screen re-runs the permission check through onRestart.
 */
package com.renvotor.lazybearuser.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.AppADBean;
import com.renvotor.lazybearuser.bean.VersionInfo;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.utils.UpdateManager;
import com.renvotor.lazybearuser.view.dialog.OrderDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 启动页
 */

public class SplashAct extends BaseActivity implements View.OnClickListener {


    /**
     * Made visible only after an ad loads; the countdown rewrites its label each second, and a tap
     * skips the rest of the ad.
     */
    @BindView(R.id.bt_guide)
    Button btEnter;
    @BindView(R.id.img_appAD)
    ImageView img_appAD;

    /**
     * Read once in initData; a blank value in either one routes to LoginAct instead of the main
     * screen.
     */
    private String userId, userPhone;
    /**
     * Update prompt built in initView; while it is showing, the window is dimmed to half alpha.
     */
    private OrderDialog orderDialog;
    /**
     * Created only when the server reports a newer version, before either path to clearLocalInfo
     * can use it.
     */
    private UpdateManager mUpdateManager;

    // 需要申请的权限
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Permissions from the array that are not yet granted, rebuilt on each initPermission call;
     * only its size is read.
     */
    List<String> mPermissionList = new ArrayList<>();

    AlertDialog mPermissionDialog;
    /**
     * Compared in onRequestPermissionsResult so that results of other requests are ignored.
     */
    private final int mRequestCode = 100;//权限请求码
    /**
     * Set when the user is sent to the system app settings, so onRestart re-checks permissions
     * once on return.
     */
    private boolean mOpenedPermissionSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        orderDialog = new OrderDialog(this);
        orderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores the full opacity that onShow lowered.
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
    protected void initData() {
        super.initData();

        userPhone = AccountHelper.getUserPhone(this, "");
        userId = AccountHelper.getUserId(this, "");

        // Everything else, the version check included, waits until the permissions are settled.
        initPermission();

    }

    /**
     * Empties the stored phone, id and login status so the app starts logged out after updating,
     * then shows UpdateManager's download dialog; mUpdateManager must already be set by
     * checkVersion.
     */
    private void clearLocalInfo(final VersionInfo versionInfo) {

        AccountHelper.saveUserPhone(this, "");
        AccountHelper.saveUserId(this, "");
        AccountHelper.saveUserLoginStatus(this, "");

        mUpdateManager.showDownloadDialog(versionInfo);
    }

    private void initLogin() {
        // The ad request runs after a 3000 ms pause; onDestroy drops the runnable if the activity
        // is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAppAD();
            }
        }, 3000);


    }

    /**
     * Shared end of the ad screen, reached when the countdown finishes or the skip button is
     * tapped; routing comes 1000 ms later.
     */
    private void skipAD() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both values must be non-blank to open the main screen; for example, a stored id
                // with an empty phone still goes to LoginAct.
                if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(userId)) {
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                } else {
                    startActivity(new Intent(SplashAct.this, MainA1ctivity.class));
                }
                // Finishing keeps the splash screen off the back stack.
                finish();
            }
        }, 1000);

    }

    /**
     * Posts to the thread that builds the activity; pending runnables are removed in onDestroy.
     */
    Handler handler = new Handler();

    private void getAppAD() {

        APIClient.getInstance().getAPIService().getAppAD().enqueue(new Callback<BaseBean<AppADBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<AppADBean>> call, @NonNull Response<BaseBean<AppADBean>> response) {
                hideWaitDialog();
                BaseBean<AppADBean> result = response.body();

                if (result == null) {
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    finish();
                } else if (result.isSuccess()) {
                    AppADBean data = result.getData();
                    if (data != null) {
                        // No image load and no timer start once the activity is already finishing.
                        if (!isFinishing()) {
                            // The returned picture name is appended to a fixed base URL; app_logo
                            // is shown if loading fails.
                            Glide.with(SplashAct.this)
                                    .load("https://media.example/slakoth_img/" + data.getPictures())
                                    .error(R.mipmap.app_logo)
                                    .centerCrop()
                                    .into(img_appAD);
                            btEnter.setVisibility(View.VISIBLE);
                            // Routing now waits for the 5 s countdown to end or for a tap on
                            // btEnter.
                            countDownTimer.start();
                        }

                    } else {
                        // With no ad to show, route at once using the same credential rule as
                        // skipAD.
                        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(userId)) {
                            startActivity(new Intent(SplashAct.this, LoginAct.class));
                        } else {
                            startActivity(new Intent(SplashAct.this, MainA1ctivity.class));
                        }
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<AppADBean>> call, @NonNull Throwable t) {
                startActivity(new Intent(SplashAct.this, LoginAct.class));
                finish();
            }
        });

    }

    /**
     * Runs 5000 ms with a tick about every 1000 ms; started only when an ad is shown, and
     * cancelled on skip or destroy.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so a tick with 4987 ms left shows 跳过 4s.
            btEnter.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            skipAD();
        }
    };

    private void checkVersion() {
        // Every outcome either ends on LoginAct or moves on through initLogin or one of the update
        // paths.
        APIClient.getInstance().getAPIService().getVersionCode("android",0).enqueue(new Callback<BaseBean<VersionInfo>>() {
            @Override
            public void onResponse(Call<BaseBean<VersionInfo>> call, Response<BaseBean<VersionInfo>> response) {
                BaseBean<VersionInfo> result = response.body();

                if (result == null) {
                    ToastUtils.showErrorMessage(SplashAct.this);
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    finish();
                } else if (result.isSuccess()) {
                    VersionInfo data = result.getData();
                    // With null data no update is known, so the normal flow continues.
                    if (data != null) {
                        boolean compulsory_android = data.getCompulsory_android();

                        double oldVersion = getVersionCode();
                        // The server string is parsed as a double and compared numerically; for
                        // example, "12" becomes 12.0, which is newer than an installed code of 11.
                        double newVersion = Double.parseDouble(data.getVersion_android());
                        if (oldVersion < newVersion) {
                            mUpdateManager = new UpdateManager(SplashAct.this);
                            // A compulsory update goes straight to the download dialog; no choice
                            // is offered and the ad flow never starts.
                            if (compulsory_android) {// 强制更新
                                clearLocalInfo(data);
                            } else {
                                // Optional update: the user chooses between now and later.
                                checkLocalVersion(data);
                            }
                        } else {
                            // Already current, so continue to the delayed ad request.
                            initLogin();
                        }
                    } else {
                        initLogin();
                    }
                } else {
                    ToastUtils.showErrorMessage(SplashAct.this);
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<VersionInfo>> call, Throwable t) {
                ToastUtils.showErrorMessage(SplashAct.this);
                startActivity(new Intent(SplashAct.this, LoginAct.class));
                finish();
            }

        });


    }

    @OnClick(R.id.bt_guide)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_guide) {
            // Cancelling first stops onFinish from calling skipAD a second time.
            countDownTimer.cancel();
            skipAD();
        }
    }

    /**
     * Fills the shared OrderDialog with the release notes; the right button updates through
     * clearLocalInfo and the left one continues to the ad flow.
     */
    private void checkLocalVersion(VersionInfo versionInfo) {

        orderDialog.setTitle("小懒熊发现新版本");
        orderDialog.setTip(versionInfo.getDescribe_android());
        orderDialog.setLeftBtnTxt("稍后更新");
        orderDialog.setRightBtnTxt("立即更新");
        orderDialog.show();
        orderDialog.setCallback(new OrderDialog.OrderCallback() {
            @Override
            public void onSure() {
                clearLocalInfo(versionInfo);
            }

            @Override
            public void onCancel() {
                initLogin();
            }
        });
    }

    /**
     * The installed version code is widened to double so it compares with the parsed server
     * version.
     */
    private double getVersionCode() {

        return AppInfoUtils.getAppVersionCode(this, AppInfoUtils.getAppProcessName(this));
    }


    /**
     * 检测权限列表，如果缺少，则申请
     */
    private void initPermission() {
        // Cleared first so that stale entries from an earlier pass don't count.
        mPermissionList.clear();//清空未通过的权限列表
        //逐个判断是否还有未通过的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.size() > 0) {//说明缺少权限
            // The full array is requested again, not only the missing entries.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else
        {// 权限都已经有了
            // Nothing is missing, so go directly to the version check.
            checkVersion();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED; one denial among the results is enough
                // to show the dialog.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                // The flow stops here until the user picks settings or cancel.
                showPermissionDialog();
            } else {
                //全部权限通过，可以进行下一步操作。。。
                checkVersion();
            }
        }

    }

    /**
     * 权限被拒绝时的展示对话框
     */
    private void showPermissionDialog() {
        // Built once; the message is refreshed from the current permission state on every show.
        String message = "";
        // Only the location permission at index 0 is checked; if it is granted, the denial is
        // taken to be the storage permission.
        if (ContextCompat.checkSelfPermission(this, permissions[0])
                != PackageManager.PERMISSION_GRANTED) {
            message = "你已禁用位置权限，为了更好的使用小懒熊，请手动授予";
        } else {
            message = "你已禁用读取手机权限，为了更好的使用小懒熊，请手动授予";
        }
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // Tells onRestart to re-run the permission check when the user comes
                            // back.
                            mOpenedPermissionSettings = true;

                            // Opens this app's detail page in system settings, addressed by the
                            // name returned from getAppProcessName.
                            Uri packageURI = Uri.parse("package:" + AppInfoUtils.getAppProcessName(SplashAct.this));
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //重新检测并申请权限
                            cancelPermissionDialog();
                            // Cancel asks again, so this repeats until the permissions are granted
                            // or the user goes to settings.
                            initPermission();
                        }
                    })
                    .create();
        }
        mPermissionDialog.setMessage(message);
        mPermissionDialog.show();
    }


    //关闭对话框
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a return from the settings screen triggers a re-check; other restarts leave the
        // flow alone.
        if (mOpenedPermissionSettings) {
            mOpenedPermissionSettings = false;
            initPermission();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending initLogin and skipAD runnables and stops the countdown, so none of them
        // start an activity after destruction.
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        super.onDestroy();
    }
}
