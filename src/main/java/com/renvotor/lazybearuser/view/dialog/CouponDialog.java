/*
 * Popup that lists coupons through UnReceiveAdapter and closes with a toast when the receive
 * button is tapped. setAdapter replaces the list and sizes the RecyclerView by item count. No
 * request is made here, so the toast only reports the result.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.UnReceiveAdapter;
import com.renvotor.lazybearuser.bean.CouponListBean;
import com.renvotor.lazybearuser.utils.FullyLinearLayoutManager;
import com.renvotor.lazybearuser.utils.TDevice;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {
    private RecyclerView unreadRecycler;
    private TextView tv_receive;

    private final UnReceiveAdapter unReceiveAdapter;
    private Context mContext;

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;

        //获取自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_list, null);
        setContentView(view);

        unreadRecycler = view.findViewById(R.id.recycle_view);
        tv_receive = view.findViewById(R.id.tv_receive);

        // FullyLinearLayoutManager lays out the rows, and setHasFixedSize(false) is needed because
        // setAdapter changes the RecyclerView height.
        unreadRecycler.setLayoutManager(new FullyLinearLayoutManager(context));
        unreadRecycler.setHasFixedSize(false);

        unReceiveAdapter = new UnReceiveAdapter(context, this);
        unreadRecycler.setAdapter(unReceiveAdapter);

        //点击对话框外不取消
        setCanceledOnTouchOutside(false);
        tv_receive.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setAdapter(List<CouponListBean> couponList) {
        // Clearing first means each call replaces the shown coupons instead of appending to them.
        unReceiveAdapter.clear();

        if (couponList != null) {
            // The cast requires the RecyclerView to sit directly inside a LinearLayout in
            // dialog_coupon_list.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) unreadRecycler.getLayoutParams();
            // Three or more coupons get a fixed 208 dp box that scrolls, while one or two wrap to
            // their content; with 5 items only part of the list shows at once.
            if (couponList.size() > 2) {
                params.height = (int) TDevice.dp2px(mContext, 208);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            unreadRecycler.setLayoutParams(params);
        }

        unReceiveAdapter.addAll(couponList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_receive:
                // Tapping receive only shows this message and closes the dialog.
                ToastUtils.showTextToast(mContext, "领取成功\n请在我的优惠券中查看");
                dismiss();
                break;
            default:
                break;
        }
    }
}
