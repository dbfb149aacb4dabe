package com.renvotor.lazybearuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

/**
 * WeChat Pay returns here (WeChat opens "<package>.wxapi.WXPayEntryActivity" with the result).
 * A paid result (errCode 0) is told to the waiting pay screen by the "<process>.wxpay" broadcast;
 * a cancelled or failed one only shows a toast. Has no screen of its own: it closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The pay screens register for this action, not exported, so it stays in the app.
            Intent intent = new Intent(AppInfoUtils.getAppProcessName(this) + ".wxpay");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showTextToast(this, "已取消支付");
        } else {
            ToastUtils.showTextToast(this, "支付失败");
        }
    }
}
