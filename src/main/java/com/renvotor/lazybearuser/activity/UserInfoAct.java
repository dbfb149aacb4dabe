/*
 * Lets the user change a nickname and a profile photo. initView fills the title bar, reads the
 * user id and the incoming nickname and photo name, and loads the photo, while initData creates
 * the folder for compressed images. Tapping the photo opens a picker. The chosen file is
 * compressed with Tiny, uploaded as multipart form data, and the name the server returns is passed
 * to changeUserHeader. The confirm text trims the nickname and sends it through
 * changeUserNickName, which closes the screen on success.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.same_right_title)
    TextView sameRightTitle;

    @BindView(R.id.edit_nick_name)
    EditText edit_nick_name;

    @BindView(R.id.img_user_head)
    ImageView img_user_head;

    private String nickName;
    /**
     * First holds the image name from the intent; after a pick it holds the local file path until
     * the upload reply replaces it with the server's name, so its meaning depends on which step
     * ran last.
     */
    private String userHeader;

    private String userId;
    private APIService apiService;

    /**
     * Set in initData, so uploadFileToService relies on initData having run before a photo is
     * picked.
     */
    private String tinyParentPath;

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("个人信息");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("确定");
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        nickName = getIntent().getStringExtra("nickName");
        userHeader = getIntent().getStringExtra("userHeader");
        edit_nick_name.setText(nickName);
        // The stored name is appended to a fixed server path; if loading fails, the default logo
        // is shown instead.
        Glide.with(this).load("https://www.app-host.example/slakoth_img/" + userHeader).error(R.mipmap.default_logo).into(img_user_head);
    }

    @Override
    protected void initData() {
        super.initData();
        tinyParentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/tiny/";
        File parentFile = new File(tinyParentPath);
        // mkdirs is only attempted when the folder is missing, giving the compressor a place to
        // write its output.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
    }

    /**
     * 上传图片
     */
    private void uploadFileToService() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The name has one-second resolution, giving a form like IMG_yyyyMMdd_HHmmss.jpg.
        String filename = "IMG_" + format.format(new Date()) + ".jpg";
        // files and outfiles are parallel one-element arrays: Tiny writes the compressed copy of
        // files[0] to outfiles[0].
        String[] files = new String[]{userHeader};
        String[] outfiles = new String[]{tinyParentPath +0 + filename};
        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.outfiles = outfiles;
        // Compression runs asynchronously; the callback receives the paths that were actually
        // written.
        Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfiles) {
                // If compression fails, nothing is uploaded and a message says so. The picked
                // photo still appears in the ImageView.
                if (isSuccess) {
                    showWaitDialog("提交中...");
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // Empty entries are skipped, so the form can have fewer parts than outputs;
                    // every file goes under the same field name "file".
                    for (String phpoto : outfiles) {
                        if (!TextUtils.isEmpty(phpoto)) {
                            File file = new File(phpoto);
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("file", file.getName(), requestFile);
                        }
                    }
                    List<MultipartBody.Part> parts = builder.build().parts();
                    // The request gets its service from APIClient on each call; the wait dialog
                    // shown above is hidden in both callbacks.
                    APIClient.getInstance().getAPIService().upLoadPhoto(parts).enqueue(new Callback<BaseBean<List<String>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseBean<List<String>>> call, @NonNull Response<BaseBean<List<String>>> response) {
                            hideWaitDialog();
                            BaseBean<List<String>> body = response.body();
                            if (body == null) {
                                ToastUtils.showErrorMessage(UserInfoAct.this);
                            } else {
                                List<String> data = body.getData();
                                if (data == null || data.isEmpty()) {
                                    ToastUtils.showErrorMessage(UserInfoAct.this);
                                    return;
                                }
                                // Replaces the local path with the first name the server returns,
                                // because the profile update expects that value. A body with null
                                // or empty data shows an error instead.
                                userHeader = data.get(0);
                                changeUserHeader();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseBean<List<String>>> call, @NonNull Throwable t) {
                            // A failed upload is logged and an error message is shown.
                            Log.d("TAG", t.toString());
                            ToastUtils.showErrorMessage(UserInfoAct.this);
                            hideWaitDialog();
                        }
                    });
                } else {
                    ToastUtils.showCustomToast(UserInfoAct.this, "图片压缩失败");
                }
            }
        });
    }

    /**
     * 修改用户头像
     */
    private void changeUserHeader() {
        // Runs only after a successful upload, sending the server's image name for this user. The
        // wait dialog opened before the upload is closed here, so one dialog covers both requests.
        apiService.changeUserHeader(userId, userHeader).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                hideWaitDialog();
                if (body == null) {
                    ToastUtils.showErrorMessage(UserInfoAct.this);
                    return;
                }
                String msg = body.getData();
                // Success needs both the flag and non-empty data; otherwise the data string itself
                // is shown as the message.
                if (body.isSuccess() && !TextUtils.isEmpty(msg)) {
                    ToastUtils.showTextToast(mContext, "保存头像成功");
                    // Saving through AccountHelper keeps the stored photo name in step with the
                    // server; the screen stays open.
                    AccountHelper.saveUserHeader(UserInfoAct.this, userHeader);
                }else {
                    ToastUtils.showCustomToast(mContext, msg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(UserInfoAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 修改用户昵称
     */
    private void changeUserNickName() {
        // Sends the trimmed nickname; on success it is saved through AccountHelper and the screen
        // closes, otherwise the returned data is shown.
        apiService.changeUserNickName(userId, nickName).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                hideWaitDialog();
                if (body == null) {
                    ToastUtils.showErrorMessage(UserInfoAct.this);
                    return;
                }
                String msg = body.getData();
                if (body.isSuccess() && !TextUtils.isEmpty(msg)) {
                    ToastUtils.showTextToast(mContext, "保存昵称成功");
                    AccountHelper.saveUserNickName(UserInfoAct.this, nickName);
                    finish();
                }else {
                    ToastUtils.showCustomToast(mContext, msg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(UserInfoAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * One handler for three views; the binding class delivers clicks here through debouncing
     * listeners.
     */
    @OnClick({R.id.ll_back, R.id.same_right_title, R.id.img_user_head})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                // Trimming makes a name of only spaces count as blank, so it is rejected before
                // any request.
                nickName = edit_nick_name.getText().toString().trim();
                if (StringUtils.isBlank(nickName)) {
                    ToastUtils.showTextToast(this, "请填写昵称");
                    return;
                }
                changeUserNickName();
                break;
            case R.id.img_user_head:
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // limit 1 asks the picker for a single photo; 10010 is the code matched in
                // onActivityResult.
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 10010);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled picks and intents without data are ignored.
        if (resultCode == RESULT_OK && requestCode == 10010 && data != null) {
            Bundle bundle = data.getExtras();
            // The picker returns the chosen paths as a serializable list under "photos"; only the
            // first is used.
            List<String> photos = (List<String>) bundle.getSerializable("photos");
            if (photos != null && photos.size() > 0) {
                userHeader = photos.get(0);
                File mFile = new File(userHeader);
                // The local file is shown at once, before the upload has finished.
                Glide.with(this).load(mFile).error(R.mipmap.default_logo).into(img_user_head);
                uploadFileToService();
            }
        }
    }
}
