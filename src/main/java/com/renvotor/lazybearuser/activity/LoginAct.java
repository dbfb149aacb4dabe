/*
 * Runs phone-number login with an SMS code. onClick validates the phone and code fields and asks
 * the server for a code, which starts a 60-second resend countdown. Login itself goes through a
 * permission gate: initPermission either calls userFirstLogin straight away or asks the system,
 * and onRequestPermissionsResult then logs in or shows a dialog pointing to the app settings. On
 * success the returned account fields are saved through AccountHelper, and the main screen
 * replaces this one.
 */
package com.renvotor.lazybearuser.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.LoginUserBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPWd;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    private APIService apiService;
    private String phone, code;

    /**
     * This is the only permission checked before login. showPermissionDialog reads index 0 when
     * choosing its message.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
    private List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;//权限请求码
    /**
     * Starts true, so login is allowed before the checkbox is touched. The checkbox listener in
     * initView rewrites it whenever the checkbox changes.
     */
    private boolean isCheck = true;

    @Override
    protected void initView() {
        super.initView();
        // ADJUST_PAN shifts the window up rather than resizing it, so the keyboard does not cover
        // the focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        phone = getIntent().getStringExtra("phone");
        // A phone number passed by the launching screen prefills the field. A blank or missing
        // value leaves the field empty.
        if (!StringUtils.isBlank(phone)){
            editPhone.setText(phone);
        }
        // Html.fromHtml colours only the bracketed title. The whole text view is still one click
        // target in onClick.
        tv_yinsi.setText(Html.fromHtml("以及<font color='#FEBD00'>《隐私声明》</font>"));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    isCheck = true;
                }else {
                    isCheck = false;
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }


    /**
     * LoginAct_ViewBinding wires these same four ids to this method. A fresh Intent is built on
     * every click, but only the two text links use it.
     */
    @OnClick({R.id.tv_getCode, R.id.tv_login,R.id.tv_xieyi,R.id.tv_yinsi})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case  R.id.tv_getCode:
                // Requesting a code only rejects a blank number. Logging in also requires at least
                // 11 characters.
                phone = editPhone.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    ToastUtils.showCustomToast(this, "请正确填写手机号码");
                    return;
                }
                getLoginCode(phone);
                break;
            case  R.id.tv_login:
                // phone and code are kept in fields because userFirstLogin reads them later,
                // possibly after a permission prompt.
                phone = editPhone.getText().toString().trim();
                if (StringUtils.isBlank(phone)||phone.length() < 11) {
                    ToastUtils.showCustomToast(this, "请正确填写手机号码");
                    return;
                }
                code = editPWd.getText().toString().trim();
                if (StringUtils.isBlank(code)) {
                    ToastUtils.showCustomToast(this, "请填写验证码");
                    return;
                }
                if (!isCheck){
                    ToastUtils.showCustomToast(this, "请勾选用户协议");
                    return;
                }
                // Login is not sent here directly. initPermission sends it at once if the
                // permission is held, otherwise onRequestPermissionsResult sends it after the
                // system prompt.
                initPermission();

                break;
            case R.id.tv_xieyi:
                intent.setClass(LoginAct.this, XieYiAct.class);
                intent.putExtra("webType", "xieyi");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent.setClass(LoginAct.this, XieYiAct.class);
                intent.putExtra("webType", "yinsi");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Started only after a code request succeeds. For 60 seconds it disables the button and shows
     * whole seconds left; for example, 42500 ms shows "42s". onFinish then re-enables the button.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCode.setText(millisUntilFinished / 1000 + "s后重新获取 ");
            tv_getCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tv_getCode.setEnabled(true);
            tv_getCode.setText("重新获取");
            tv_getCode.setTextColor(Color.parseColor("#ff6eb3"));
        }
    };

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void getLoginCode(String phone) {
        // Success needs both isSuccess and a non-empty data string. Otherwise the toast shows that
        // data string.
        apiService.getSmsCode(phone).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                hideWaitDialog();
                // Retrofit gives a null body for a non-2xx reply, which leads to the generic error
                // toast.
                if (null == baseBean) {
                    ToastUtils.showErrorMessage(LoginAct.this);
                    return;
                }
                String msg = baseBean.getData();
                if (baseBean.isSuccess() && !TextUtils.isEmpty(msg)) {
                    ToastUtils.showCustomToast(mContext, "获取成功，请注意查收");
                    countDownTimer.start();
                } else {
                    ToastUtils.showCustomToast(mContext, msg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(LoginAct.this);
                hideWaitDialog();

            }
        });
    }

    /**
     * 登录接口
     */
    private void userFirstLogin() {
        showWaitDialog("登录中...");
        // Sends the phone and code stored by onClick. The wait dialog shown above is hidden in
        // both callbacks.
        apiService.userLogin(phone,code,"2").enqueue(new Callback<BaseBean<LoginUserBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<LoginUserBean>> call, @NonNull Response<BaseBean<LoginUserBean>> response) {
                BaseBean<LoginUserBean> baseBean = response.body();
                hideWaitDialog();
                if (null == baseBean) {
                    ToastUtils.showErrorMessage(LoginAct.this);
                    return;
                }
                String msg = baseBean.getMessage();
                if (baseBean.isSuccess()) {
                    LoginUserBean logInfo = baseBean.getData();
                    String userPhone = logInfo.getCustomer_phone();
                    // Concatenation turns the id into text, and a null name or header becomes the
                    // text "null". The phone is saved as received.
                    String userId = ""+logInfo.getId();
                    String userNickName = ""+logInfo.getCustomer_name();
                    String userHeader = ""+logInfo.getCustomer_header();
                    //保存用户信息
                    AccountHelper.saveUserPhone(LoginAct.this,userPhone);
                    AccountHelper.saveUserId(LoginAct.this,userId);
                    AccountHelper.saveUserNickName(LoginAct.this,userNickName);
                    AccountHelper.saveUserHeader(LoginAct.this,userHeader);
                    // The account fields are saved first; then the main screen opens and this one
                    // finishes, so back does not return to login.
                    startActivity(new Intent( LoginAct.this, MainA1ctivity.class));
                    finish();

                }else {
                    ToastUtils.showCustomToast(LoginAct.this, msg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<LoginUserBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(LoginAct.this);
                hideWaitDialog();

            }
        });
    }

    /**
     * 检查权限
     */
    private void initPermission() {
        // Clearing first stops entries from an earlier check, for example one re-run by the
        // dialog's cancel button, from piling up.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The whole permissions array is requested, not just the missing entries. The answer
            // arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            userFirstLogin();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        // Only results for mRequestCode are inspected. Another request code, or an empty
        // grantResults from an interrupted prompt, leaves the flag false and goes on to login.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                // -1 is PackageManager.PERMISSION_DENIED. A single denial is enough to stop login
                // and show the dialog.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            showPermissionDialog();
        } else {
            userFirstLogin();
        }

    }
    AlertDialog mPermissionDialog;

    private void showPermissionDialog() {
        String title = "";
        // The dialog is built once and reused, so the message chosen on the first denial stays for
        // every later showing.
        if (mPermissionDialog == null) {
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                title = "你已禁用位置权限，为了更好的使用小懒熊，请手动授予";
            }else {
                title = "你已禁用读取手机权限，为了更好的使用小懒熊，请手动授予";
            }
            final String finalTitle = title;
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage(title)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // Opens this app's system settings page so the user can grant the
                            // permission by hand.
                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            ToastUtils.showCustomToast(LoginAct.this, finalTitle);
                            // Cancelling re-runs the check, which asks the system again if the
                            // permission is still missing.
                            initPermission();
                        }
                    })
                    .create();
        }

        mPermissionDialog.show();
    }
    String mPackName = "com.renvotor.lazybearuser";
    //关闭对话框
    private void cancelPermissionDialog() {
        // Needs the dialog that showPermissionDialog has already built. Only that dialog's two
        // buttons call this.
        mPermissionDialog.cancel();
    }
}
