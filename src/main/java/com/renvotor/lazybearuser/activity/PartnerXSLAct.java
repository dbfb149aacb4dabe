/*
 * Lists coupons offered for redemption in a three-column grid and redeems one when the adapter
 * reports a tap through receiveCoupon. initData fetches the coupon list together with a scale
 * value. The scale is saved through AccountHelper, and the grid is filled only if the saved value
 * reads back non-blank. receiveCoupon turns the tapped position into a coupon id from
 * dhCouponBeanList and posts the redeem request. Success closes the screen with a toast. The
 * right-hand title opens PartnerXSLListAct.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.PartnerXSLCouponAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.DHCouponBean;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.GridSpacingItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述： 熊屎粒
 */

public class PartnerXSLAct extends BaseActivity implements View.OnClickListener, PartnerXSLCouponAdapter.ReceiveCouponClickListener {

    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.recycle_view_coupon)
    RecyclerView recycle_view_coupon;

    private PartnerXSLCouponAdapter partnerXSLCouponAdapter;
    private String userId;
    /**
     * List the grid was filled from. receiveCoupon indexes into it by adapter position, so it must
     * match what the adapter shows.
     */
    private List<DHCouponBean.CouponListBean> dhCouponBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_partner_xsl;
    }

    @Override
    protected void initView() {
        super.initView();
        sameRightTitle.setVisibility(View.VISIBLE);
        sameTopTitle.setText("熊屎粒");
        sameRightTitle.setText("熊屎粒明细");
        userId = AccountHelper.getUserId(this, "");

        // The decoration is given the same column count, 3, as the grid's layout manager.
        recycle_view_coupon.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        recycle_view_coupon.setLayoutManager(new GridLayoutManager(this, 3)); //3列
        // The activity is passed twice because it implements ReceiveCouponClickListener, which is
        // how taps come back to receiveCoupon.
        partnerXSLCouponAdapter = new PartnerXSLCouponAdapter(this, this);
        recycle_view_coupon.setAdapter(partnerXSLCouponAdapter);
        recycle_view_coupon.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        gotoDuiHuanCouponList();
    }

    /**
     * 熊屎粒
     */
    private void gotoDuiHuanCouponList() {
        APIClient.getInstance().getAPIService()
                .gotoDuiHuanCouponList()
                .enqueue(new Callback<BaseBean<DHCouponBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<DHCouponBean>> call, @NonNull Response<BaseBean<DHCouponBean>> response) {
                        hideWaitDialog();
                        BaseBean<DHCouponBean> body = response.body();
                        // A missing body or missing data ends silently, with no toast, unlike a
                        // non-success answer.
                        if (body == null || body.getData() == null) return;
                        if (body.isSuccess()) {
                            dhCouponBeanList = body.getData().getCouponList();
                            String bearGrainCouponScale = body.getData().getBearGrainCouponScale();
                            // The scale is stored and then read back. The grid is filled only when
                            // the stored value is not blank, so a response with a blank scale
                            // shows no coupons.
                            AccountHelper.saveXSLDHPercent(PartnerXSLAct.this, bearGrainCouponScale);
                            if (!StringUtils.isBlank(AccountHelper.getXSLDHPercent(PartnerXSLAct.this, ""))) {
                                partnerXSLCouponAdapter.addAll(dhCouponBeanList);
                            }
                        } else {
                            ToastUtils.showTextToast(PartnerXSLAct.this, body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<DHCouponBean>> call, @NonNull Throwable t) {
                        // A network failure only shows a toast, and the grid stays as it was.
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    /**
     * 熊屎粒兑换
     */
    private void gotoDuiHuanCoupon(String couponId) {
        APIClient.getInstance().getAPIService()
                .gotoDuiHuanCoupon(userId, couponId)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hideWaitDialog();
                        BaseBean<String> body = response.body();
                        // A missing body gives no feedback at all.
                        if (body == null) return;
                        if (body.isSuccess()) {
                            // finish only schedules the close, so the toast after it still
                            // appears.
                            finish();
                            ToastUtils.showTextToast(PartnerXSLAct.this, "领取成功!");
                        } else {
                            ToastUtils.showTextToast(PartnerXSLAct.this, body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.same_right_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                // The right-hand title opens the detail list screen.
                startActivity(new Intent(this, PartnerXSLListAct.class));
                break;
        }
    }

    @Override
    public void receiveCoupon(int position) {
        // Appending "" turns the coupon id into the String the redeem request takes.
        gotoDuiHuanCoupon(dhCouponBeanList.get(position).getId() + "");
    }
}
