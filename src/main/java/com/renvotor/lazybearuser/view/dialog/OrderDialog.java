/*
 * A modal confirmation dialog built from dialog_cancel_order, with a title, a tip and two buttons,
 * centred at three quarters of the screen width. Callers may replace any of the four texts through
 * the setters and register an OrderCallback before showing it. Either button reports its choice to
 * the callback, if one is set, and then closes the dialog. Touching outside does not dismiss it.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.utils.StringUtils;

public class OrderDialog extends Dialog implements View.OnClickListener {
    private final TextView tvTip;

    private final TextView tv_title;
    private final TextView btCancel;
    private final TextView btSure;
    private Context mContext;
    private OrderCallback mListener;

    public OrderDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null);
        setContentView(view);

        tv_title = view.findViewById(R.id.tv_title);
        tvTip = view.findViewById(R.id.dialog_tip);
        btCancel = view.findViewById(R.id.dialog_cancel);
        btSure = view.findViewById(R.id.dialog_sure);

        btCancel.setOnClickListener(this);
        btSure.setOnClickListener(this);

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Multiplying before the integer division keeps the result exact where possible, e.g. a
        // 1080-pixel display gives 1080 * 3 / 4 = 810.
        lp.width = display.getWidth() * 3 / 4;//宽度为屏幕的3/4
        getWindow().setAttributes(lp);
    }
    /**
     * Null or empty text is ignored, so the layout's default title stays.
     */
    public void setTitle(String str){
        if (!TextUtils.isEmpty(str))
        tv_title.setText(str);
    }
    public void setTip(String str){
        if (!TextUtils.isEmpty(str))
            tvTip.setText(str);
    }
    /**
     * Text that StringUtils.isBlank rejects leaves the layout's label unchanged; the same holds
     * for the right button.
     */
    public void setLeftBtnTxt(String str){
        if (!StringUtils.isBlank(str))
            btCancel.setText(str);
    }
    public void setRightBtnTxt(String str){
        if (!StringUtils.isBlank(str))
            btSure.setText(str);
    }

    public void setCallback(OrderCallback mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if (mListener != null) {
                    mListener.onCancel();
                }
                break;
            case R.id.dialog_sure:
                if (mListener != null) {
                    mListener.onSure();
                }
                break;
        }
        // This runs after either case, so the dialog closes even when no callback was set. It
        // closes only after the callback has returned.
        dismiss();
    }

    public interface OrderCallback {
        void onCancel();
        void onSure();
    }
}
