/*
 * Static dialog that shows a fixed charge-explanation layout and closes when the back icon or the
 * acknowledge text is tapped; it holds no data and calls no other code.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.lazybearuser.R;

public class ChargeExplainDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public ChargeExplainDialog(@NonNull Context context) {
        // DialogStyle supplies the window theme; no size is set, so the window size comes from
        // that theme and the layout.
        super(context, R.style.DialogStyle);
        mContext = context;

        //获取自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_charge_explain, null);
        setContentView(view);
        ImageView img_back = view.findViewById(R.id.img_back);
        TextView tv_konw = view.findViewById(R.id.tv_konw);

        //点击对话框外不取消
        setCanceledOnTouchOutside(false);
        img_back.setOnClickListener(this);
        tv_konw.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same dismiss, and any other id does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                dismiss();
                break;
            case R.id.tv_konw:
                dismiss();
                break;
            default:
                break;
        }
    }
}
