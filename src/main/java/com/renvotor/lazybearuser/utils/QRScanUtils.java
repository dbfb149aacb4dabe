package com.renvotor.lazybearuser.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.zxing.client.android.CaptureActivity;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.QRPayActivity;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.QRCodeBean;
import com.renvotor.lazybearuser.bean.QRCodeCouponBean;
import com.renvotor.lazybearuser.view.dialog.QRCouponDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The scan of a hub ("扫一扫"): opens the scanner for a result (the caller has the camera), then
 * reads the code: a payee's code (qrcode_type 0) opens QRPayActivity with its qrCodeBean; a
 * coupon code (qrcode_type 1) is claimed through getCouponQrCodeInfo and shown in QRCouponDialog.
 */
public class QRScanUtils {

    public static final int REQUEST_SCAN = 300;

    public static void startScan(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_SCAN);
    }

    /** Call from onActivityResult; false when the result is not the scanner's. */
    public static boolean onScanResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SCAN) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && !StringUtils.isBlank(data.getStringExtra(CaptureActivity.SCAN_RESULT))) {
            getQrCodeInfo(activity, data.getStringExtra(CaptureActivity.SCAN_RESULT).trim());
        }
        return true;
    }

    private static void getQrCodeInfo(final BaseActivity activity, final String code) {
        activity.showWaitDialog("加载中...");
        APIClient.getInstance().getAPIService().getQrCodeInfo(code).enqueue(new Callback<BaseBean<QRCodeBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<QRCodeBean>> call, @NonNull Response<BaseBean<QRCodeBean>> response) {
                activity.hideWaitDialog();
                BaseBean<QRCodeBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(activity);
                    return;
                }
                if (body.isSuccess() && body.getData() != null) {
                    if (body.getData().getQrcode_type() == 1) {
                        getCouponQrCodeInfo(activity, code);
                    } else {
                        Intent intent = new Intent(activity, QRPayActivity.class);
                        intent.putExtra("qrCodeBean", body.getData());
                        activity.startActivity(intent);
                    }
                } else {
                    ToastUtils.showCustomToast(activity, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<QRCodeBean>> call, @NonNull Throwable t) {
                activity.hideWaitDialog();
                ToastUtils.showErrorMessage(activity);
            }
        });
    }

    private static void getCouponQrCodeInfo(final BaseActivity activity, String code) {
        String customerId = AccountHelper.getUserId(activity, "");
        APIClient.getInstance().getAPIService().getCouponQrCodeInfo(customerId, code).enqueue(new Callback<BaseBean<QRCodeCouponBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<QRCodeCouponBean>> call, @NonNull Response<BaseBean<QRCodeCouponBean>> response) {
                BaseBean<QRCodeCouponBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(activity);
                    return;
                }
                if (body.isSuccess() && body.getData() != null) {
                    QRCouponDialog couponDialog = new QRCouponDialog(activity, new QRCouponDialog.LingQuClick() {
                        @Override
                        public void lingquSuccess() {
                            ToastUtils.showTextToast(activity, "领取成功");
                        }
                    });
                    couponDialog.setData(body.getData().getCoupon());
                    couponDialog.show();
                } else {
                    ToastUtils.showCustomToast(activity, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<QRCodeCouponBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(activity);
            }
        });
    }
}
