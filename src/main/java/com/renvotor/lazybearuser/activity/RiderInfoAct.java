package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

/**
 * 乘车人：填写乘车人姓名和手机号，返回给叫车页面
 */
public class RiderInfoAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.edit_name)
    EditText edit_name;//乘车人姓名
    @BindView(R.id.edit_phone)
    EditText edit_phone;//乘车人手机号

    @Override
    protected int getLayoutId() {
        return R.layout.act_rider_info;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("乘车人");
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                String name = edit_name.getText().toString().trim();
                String phone = edit_phone.getText().toString().trim();
                // Fields are checked in screen order and only the first blank one is reported.
                if (StringUtils.isBlank(name)) {
                    ToastUtils.showCustomToast(this, "请输入乘车人姓名");
                } else if (StringUtils.isBlank(phone)) {
                    ToastUtils.showCustomToast(this, "请输入乘车人手机号");
                } else {
                    // The taxi page takes the phone as the contact number it sends with callCar.
                    Intent intent = new Intent();
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
