/*
 * Lets the user choose between phoning a shop and opening in-app messaging, centred at three
 * quarters of the screen width. setCallback stores both the listener and the phone number later
 * handed to callPhoneToShop, so it must run before a tap for a number to be passed on. Each of the
 * three options closes the dialog; outside touches do not.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.lazybearuser.R;

public class ShopIMDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String phone;
    private ShopIMCallback mListener;
    private final TextView tv_phone,tv_im,tv_cancel;


    public ShopIMDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_im_phone, null);
        setContentView(view);
        tv_im = view.findViewById(R.id.tv_im);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_im.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The product is computed before the integer division, e.g. 720 * 3 / 4 = 540 pixels.
        lp.width = display.getWidth() * 3 / 4;//宽度为屏幕的3/4
        getWindow().setAttributes(lp);
    }
    public void setCallback(ShopIMCallback mListener,String phone) {
        this.mListener = mListener;
        this.phone = phone;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel only closes the dialog and never reaches the listener.
                dismiss();
                break;
            case R.id.tv_im:
                if (mListener != null) {
                    mListener.gotoIM();
                }
                break;
            case R.id.tv_phone:
                if (mListener!=null){
                    // Passes the number stored by setCallback, which is null if setCallback was
                    // never called.
                    mListener.callPhoneToShop(phone);
                }
                break;
        }
        // The IM and phone choices also reach this line, so the dialog closes once the listener
        // returns.
        dismiss();
    }

    public interface ShopIMCallback {
        void callPhoneToShop(String phone);

        void gotoIM();

    }
}
