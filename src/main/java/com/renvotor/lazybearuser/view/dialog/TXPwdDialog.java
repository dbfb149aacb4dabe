/*
 * A confirmation dialog whose mode is fixed by the type string at construction. For "pwd" it shows
 * a password field and closes on an outside touch; for any other type the field is hidden and
 * outside touches are ignored. setTitle and setCallback fill the texts and register the
 * TXBalanceOnclick. The sure button then hands the entered password to txBalance, or calls
 * orderFinish in the other mode, and closes the dialog.
 */
package com.renvotor.lazybearuser.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

public class TXPwdDialog extends Dialog implements View.OnClickListener {
    private TXBalanceOnclick txBalanceOnclick;
    private String dialogType;
    private Context mContext;
    private EditText edit_pwd;
    private TextView tv_title,tv_fact_money,tv_sure;

    public TXPwdDialog(@NonNull Context context, String type) {
        super(context, R.style.DialogStyle);
        mContext = context;
        dialogType = type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tx_pwd, null);
        setContentView(view);
        edit_pwd = view.findViewById(R.id.edit_pwd);
        tv_title = view.findViewById(R.id.tv_title);
        tv_fact_money = view.findViewById(R.id.tv_fact_money);
        tv_sure = view.findViewById(R.id.tv_sure);
        // type must be non-null, since equals is called on it here and again in onClick.
        if (type.equals("pwd")){
            setCanceledOnTouchOutside(true);
            edit_pwd.setVisibility(View.VISIBLE);
        }else {
            setCanceledOnTouchOutside(false);
            edit_pwd.setVisibility(View.GONE);
        }
        tv_sure.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public void setTitle(String title,String ensure){
        if (!StringUtils.isBlank(title)){
            tv_title.setText(title);
            // ensure is applied only when title is not blank, so a blank title also leaves the
            // button text unchanged.
            tv_sure.setText(ensure);
        }
    }

    public void setCallback(TXBalanceOnclick txBalanceOnclick,double money,int result) {
        this.txBalanceOnclick = txBalanceOnclick;
        tv_fact_money.setVisibility(View.VISIBLE);
        // Only result 0 shows the amount, formatted to two decimals; for example, 12.5 becomes
        // 实际到账金额：12.50. Any other result hides the view that was just made visible.
        if (result == 0){
            tv_fact_money.setText("实际到账金额："+String.format("%.2f",money));
        }else {
            tv_fact_money.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Disabling the button first blocks repeated taps. It is re-enabled here only on
                // the blank-password path, so txBalance receives the button still disabled.
                tv_sure.setEnabled(false);
                if (dialogType.equals("pwd")){
                    if (StringUtils.isBlank(edit_pwd.getText().toString())){
                        tv_sure.setEnabled(true);
                        ToastUtils.showCustomToast(mContext,"请输入正确的密码");
                        return;
                    }
                    if (txBalanceOnclick != null) {
                        txBalanceOnclick.txBalance(edit_pwd.getText().toString(),tv_sure);
                    }
                }else{
                    if (txBalanceOnclick != null) {
                        txBalanceOnclick.orderFinish();
                    }
                }
                // Both modes close after notifying the listener. A blank password returns earlier,
                // keeping the dialog open.
                dismiss();
                break;
        }


    }

    public interface TXBalanceOnclick {
        void txBalance(String pwd,TextView tv_sure);

        void orderFinish();
    }
}
