/*
 * Lists the user's coupons for a given price in two blocks: ZC coupons, which the server gives
 * only as a count, and regular coupons, which it lists. The caller passes the "price" and
 * "zhuanche" extras; initView reads them and sets up both lists, and initData starts the single
 * request. The response decides whether the blocks or the empty message are visible. Tapping a
 * regular coupon returns its amount and id to the caller with RESULT_OK, unless price is "-1", in
 * which case taps do nothing.
 */
package com.renvotor.lazybearuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.CouponListAdapter;
import com.renvotor.lazybearuser.adapter.CouponZCListAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CouponUserListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.recycle_view_zc)
    RecyclerView recyclerViewZC;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_coupon)
    TextView tv_no_coupon;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;

    private APIService apiService;
    private String userId, price;
    private CouponListAdapter couponListAdapter;
    private CouponZCListAdapter couponZCListAdapter;
    /**
     * Read from the "zhuanche" extra: 0 hides the ZC block, while -1 (extra missing) or any other
     * value allows it.
     */
    private int isShowZC = -1;

    /**
     * Holds one index string per ZC coupon, filled from the server's count.
     */
    private List<String> zhuancheList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_list;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("优惠券列表");
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        // Sent unchanged to the server and compared with "-1" on every tap.
        price = getIntent().getStringExtra("price");
        isShowZC = getIntent().getIntExtra("zhuanche", -1);//0：不展示专车券
        zhuancheList = new ArrayList<>();

        recyclerViewZC.setLayoutManager(new LinearLayoutManager(mContext));
        couponZCListAdapter = new CouponZCListAdapter(this);
        recyclerViewZC.setAdapter(couponZCListAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        couponListAdapter = new CouponListAdapter(this);
        recyclerView.setAdapter(couponListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        couponListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // The values go back as the "couponMoney" and "couponId" extras; the id is turned
                // into a string by concatenation.
                if (!price.equals("-1")) {//价格为-1时不返回选中的优惠券
                    Intent intent = new Intent();
                    intent.putExtra("couponMoney", couponListAdapter.getItem(position).getCoupon_amount());
                    intent.putExtra("couponId", couponListAdapter.getItem(position).getId() + "");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showWaitDialog("加载中...");
        getUserCouponList();
    }

    /**
     * 获取优惠券列表
     */
    private void getUserCouponList() {
        apiService.getUserCouponList(userId, price).enqueue(new Callback<BaseBean<CouponUserListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<CouponUserListBean>> call, @NonNull Response<BaseBean<CouponUserListBean>> response) {
                BaseBean<CouponUserListBean> bean = response.body();
                if (bean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(CouponListAct.this);
                } else {
                    if (bean.isSuccess()) {
                        List<CouponUserListBean.ListBean> couponList = bean.getData().getList();
                        // owner_coupons is a count of ZC coupons, not a list.
                        int owner_coupons = bean.getData().getOwner_coupons().getOwner_coupons();
                        // The empty message shows only when there are no regular coupons and no ZC
                        // block to show. Example: an empty list with owner_coupons 2 and isShowZC
                        // -1 takes the else branch and shows two ZC rows; the same data with
                        // isShowZC 0 shows the empty message.
                        if ((couponList == null || couponList.size() == 0) && (owner_coupons == 0 || isShowZC == 0)) {
                            rl_coupon.setVisibility(View.GONE);
                            recyclerViewZC.setVisibility(View.GONE);
                            tv_no_coupon.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_coupon.setVisibility(View.GONE);
                            if (isShowZC == 0 || owner_coupons == 0) {//不显示或没有专车券
                                recyclerViewZC.setVisibility(View.GONE);
                            } else {//显示专车券
                                recyclerViewZC.setVisibility(View.VISIBLE);
                                // Builds index strings; owner_coupons 3 gives "0", "1", "2".
                                for (int i = 0; i < owner_coupons; i++) {
                                    zhuancheList.add("" + i);
                                }
                                couponZCListAdapter.addAll(zhuancheList);
                            }
                            // The two blocks are decided independently, so either one can show
                            // without the other.
                            if (couponList == null || couponList.size() == 0) {//无优惠券列表
                                rl_coupon.setVisibility(View.GONE);
                            } else {//有并列出
                                couponListAdapter.addAll(couponList);
                                rl_coupon.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastUtils.showCustomToast(CouponListAct.this, bean.getMessage());
                    }
                    // Reached after both a successful response and a server error message; a null
                    // body hides the dialog in its own branch.
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CouponUserListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(CouponListAct.this);
                hideWaitDialog();
            }
        });
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

}
