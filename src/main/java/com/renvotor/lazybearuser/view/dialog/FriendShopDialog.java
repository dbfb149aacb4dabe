/*
 * Popup listing friend shops through FriendShopAdapter, which calls back into gotoFriendShop when
 * a row is tapped. setAdapter replaces the rows and sizes the list the same way as the coupon
 * popup: 208 dp for more than two items, otherwise wrapped. Opening a shop starts ShopDetailAct
 * and leaves the dialog open, while the bottom button only dismisses it.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.adapter.FriendShopAdapter;
import com.renvotor.lazybearuser.bean.FriendShopBean;
import com.renvotor.lazybearuser.utils.FullyLinearLayoutManager;
import com.renvotor.lazybearuser.utils.TDevice;

import java.util.List;

public class FriendShopDialog extends Dialog implements View.OnClickListener, FriendShopAdapter.FriendShopClick {
    private RecyclerView fsRecycleView;
    private TextView tv_receive;

    /**
     * The adapter is given this dialog as its click listener, so row taps reach gotoFriendShop.
     */
    private final FriendShopAdapter friendShopAdapter;
    private Context mContext;

    public FriendShopDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;

        //获取自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_friendshop_list, null);
        setContentView(view);

        fsRecycleView = view.findViewById(R.id.recycle_view);
        tv_receive = view.findViewById(R.id.tv_receive);

        fsRecycleView.setLayoutManager(new FullyLinearLayoutManager(context));
        // The RecyclerView height is changed in setAdapter, so it is not declared fixed.
        fsRecycleView.setHasFixedSize(false);

        friendShopAdapter = new FriendShopAdapter(mContext, this);
        fsRecycleView.setAdapter(friendShopAdapter);

        //点击对话框外不取消
        setCanceledOnTouchOutside(false);
        tv_receive.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setAdapter(List<FriendShopBean> fsList) {
        // Clearing first makes each call replace the rows instead of adding to them.
        friendShopAdapter.clear();

        if (fsList != null) {
            // The cast holds only while the RecyclerView's direct parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fsRecycleView.getLayoutParams();
            // For example, two shops wrap to their height, while three are held in a scrolling 208
            // dp box.
            if (fsList.size() > 2) {
                params.height = (int) TDevice.dp2px(mContext, 208);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            fsRecycleView.setLayoutParams(params);
        }
        friendShopAdapter.addAll(fsList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_receive:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void gotoFriendShop(int pos) {
        Intent intent = new Intent(mContext, ShopDetailAct.class);
        // The id is turned into a String with + "", so ShopDetailAct must read shopId as a string
        // extra.
        intent.putExtra("shopId", friendShopAdapter.getItem(pos).getId() + "");
        mContext.startActivity(intent);
    }
}
