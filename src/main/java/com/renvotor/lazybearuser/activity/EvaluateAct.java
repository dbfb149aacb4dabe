/*
 * Lets the user rate an order's product, write a review, mark it anonymous and attach photos, then
 * posts the review. The order, shop and product ids come from the launching intent, and the user
 * id comes from AccountHelper. Publishing with photos runs as a chain: Tiny compresses the picked
 * files into a folder on external storage, they go up in one multipart request, and the returned
 * names are joined into imgList before submitEvaluate sends the review. Without photos the review
 * is posted at once. mPathList is the one list used by the grid adapter, the picker result and the
 * upload.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.GridViewAddImges3Adpter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评价
 */
public class EvaluateAct extends BaseActivity implements View.OnClickListener ,GridViewAddImges3Adpter.OnItemClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.edit_evaluate)
    EditText edit_evaluate;
    @BindView(R.id.img_niming)
    ImageView img_niming;
    @BindView(R.id.gridView_pic)
    GridView gridViewPic;
    /**
     * These are read from the launching intent, and each is null if its extra is absent. They are
     * sent to the server as they are.
     */
    private String orderId;
    private String shopId;
    private String userId;
    private String productId;
    /**
     * Filled from the trimmed text only when publish is tapped. submitEvaluate reads it later,
     * possibly after the upload has finished.
     */
    private String evaContent;
    @BindView(R.id.user_evaluate_star)
    RatingBar user_evaluate_star;
    private GridViewAddImges3Adpter gridViewAddImges3Adpter;
    private List<String> mPathList;
    /**
     * Holds the server-side names of the uploaded photos, joined by StringUtils.listToString. It
     * keeps its value between publishes and is reset to empty only on the no-photo path.
     */
    private String imgList = "";
    private int isAnonym = 0;// 0 不匿名 1 匿名

    @Override
    protected void initView() {
        super.initView();
        // Pan mode keeps the focused review box visible above the keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        sameTopTitle.setText("评价中心");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("发布");

        userId = AccountHelper.getUserId(this, "");

        orderId = getIntent().getStringExtra("orderId");
        shopId = getIntent().getStringExtra("shopId");
        productId = getIntent().getStringExtra("productId");

        mPathList = new ArrayList<>();

        // Compressed copies are written to this folder. It is created up front because
        // uploadFileToService builds its output paths inside it directly.
        tinyParentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/tiny/";
        File parentPthFile = new File(tinyParentPath);
        if (!parentPthFile.exists()) {
            parentPthFile.mkdirs();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate;
    }

    @Override
    protected void initData() {
        super.initData();

        gridViewAddImges3Adpter = new GridViewAddImges3Adpter(mPathList, this);
        gridViewPic.setAdapter(gridViewAddImges3Adpter);
        // The activity is both the context and the item listener, so delete taps come back through
        // onItemClick with the tapped view's id.
        gridViewAddImges3Adpter.setmItemClickListener(this);

        gridViewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EvaluateAct.this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Any cell tap opens the picker for the remaining slots only. With one photo
                // already picked, the limit is 3 - 1 = 2.
                intent.putExtra("limit", 3 - mPathList.size());
                // onActivityResult checks for 10010 to recognise this picker's result.
                startActivityForResult(intent, 10010);
            }
        });
    }

    /**
     * Sends the review with the fields gathered so far. It is called directly from onClick, or
     * from the upload callback once imgList is filled, and it hides the wait dialog that the
     * upload chain opened.
     */
    private void submitEvaluate() {
        // The rating is truncated to an int, so 3.5 stars is sent as 3. imgList is "" when no
        // photos are picked.
        APIClient.getInstance().getAPIService().submitEvaluate(userId, (int) user_evaluate_star.getRating(), evaContent, productId, shopId,
                isAnonym,imgList,orderId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> baseBean = response.body();
                // A reply with a null body or null data is ignored: no toast is shown and the
                // screen stays open.
                if (baseBean != null && baseBean.getData() != null) {
                    if (baseBean.isSuccess()) {
                        finish();
                        ToastUtils.showTextToast(mContext, "发布成功!");

                    } else {
                        // On a refusal, data carries the server's message, which is shown to the
                        // user.
                        ToastUtils.showCustomToast(mContext, baseBean.getData());
                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /*把选择的图片上传到服务器*/
    private void uploadFileToService() {
        // One timestamp serves the whole batch, and each output name is prefixed with its index to
        // keep it distinct. Picks 0 and 1 become 0IMG_<stamp>.jpg and 1IMG_<stamp>.jpg.
        final String fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        // originPaths and outfiles are parallel arrays: options.outfiles tells Tiny to write the
        // compressed copy of originPaths[i] to outfiles[i].
        final String[] originPaths = new String[mPathList.size()];
        final String[] outfiles = new String[mPathList.size()];
        for (int i = 0; i < mPathList.size(); i++) {
            originPaths[i] = mPathList.get(i);
            outfiles[i] = tinyParentPath + i + fileName;
        }

        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        options.outfiles = outfiles;
        Tiny.getInstance().source(originPaths).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {

            @Override
            public void callback(boolean isSuccess, String[] outfiles) {
                // If compression reports failure, nothing is uploaded and no wait dialog has been
                // opened.
                if (isSuccess) {
                    // The dialog opens only after compression. It stays up through the upload and
                    // the review post, and whichever step ends the chain hides it.
                    showWaitDialog("提交中...");
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    for (String outfile : outfiles) {
                        // Empty output paths are skipped, so the upload can carry fewer parts than
                        // the number of photos picked.
                        if (!TextUtils.isEmpty(outfile)) {
                            File file = new File(outfile);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("file", file.getName(), requestBody);
                        }
                    }
                    // Only the part list is passed to upLoadPhoto, not the built body itself.
                    List<MultipartBody.Part> parts = builder.build().parts();

                    APIClient.getInstance().getAPIService().upLoadPhoto(parts).enqueue(new Callback<BaseBean<List<String>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseBean<List<String>>> call, @NonNull Response<BaseBean<List<String>>> response) {
                            BaseBean<List<String>> baseBean = response.body();
                            // A refused or empty upload ends the chain here, and the review is not
                            // sent.
                            if (baseBean == null || !baseBean.isSuccess()) {
                                hideWaitDialog();
                                ToastUtils.showErrorMessage(EvaluateAct.this);
                                return;
                            }
                            List<String> object = baseBean.getData();
                            // The returned names replace imgList before submitEvaluate reads it.
                            imgList = StringUtils.listToString(object);
                            submitEvaluate();
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseBean<List<String>>> call, @NonNull Throwable t) {
											Log.d("TAG",t.toString());
                            hideWaitDialog();
                            ToastUtils.showErrorMessage(EvaluateAct.this);
                        }
                    });
                } else {
                    ToastUtils.showCustomToast(EvaluateAct.this, "图片压缩失败");
                }

            }
        });
    }


    /**
     * One handler serves three ids. The anonymity icon flips isAnonym between 0 and 1 and swaps
     * its image, back closes the screen, and publish checks the text before sending.
     */
    @OnClick({R.id.ll_back, R.id.same_right_title,R.id.img_niming})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_niming:
                if (isAnonym == 0) {
                    img_niming.setImageResource(R.mipmap.xlx_jc_xz);
                    isAnonym=1;
                } else {
                    img_niming.setImageResource(R.mipmap.xlx_jc_mx);
                    isAnonym=0;
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                evaContent = edit_evaluate.getText().toString().trim();
                // Text that is blank or only whitespace blocks publishing, and only the trimmed
                // text is sent.
                if (StringUtils.isBlank(evaContent)) {
                    ToastUtils.showCustomToast(this, "请填写评价内容");
                } else {
                    // With no photos the evaluation is posted at once, without the names of an
                    // earlier upload that the server refused; otherwise the upload chain ends by
                    // calling submitEvaluate itself.
                    if (mPathList == null || mPathList.size() == 0) {
                        imgList = "";
                        submitEvaluate();
                    } else {
                        uploadFileToService();
                    }
                }

                break;
        }
    }


    private String tinyParentPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10010 is used. The picker returns its paths as a
        // serializable list under the extra "photos".
        if (resultCode == RESULT_OK) {
            if (requestCode == 10010) {
                if (data != null) {
                    Bundle recBundle = data.getExtras();
                    List<String> pathList = (List<String>) recBundle.getSerializable("photos");
                    if (pathList != null && pathList.size() > 0)
                        mPathList.addAll(pathList);
                    gridViewAddImges3Adpter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onItemClick(int postion, int type) {
        switch (type) {
            case R.id.bt_del:
                // Removing a picture takes it off the list only; the picked file is the user's own.
                mPathList.remove(postion);
                gridViewAddImges3Adpter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
