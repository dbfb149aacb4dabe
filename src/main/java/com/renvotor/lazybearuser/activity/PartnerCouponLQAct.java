/*
 * Shows the current user's coupon receive records as a paged pull-to-refresh list, and switches to
 * an empty-state view when the first page has no rows. initView wires the refresh layout and the
 * adapter, and initData starts the first load through refreshData. refreshData resets page to 1,
 * clears the adapter and requests page 1, while a load-more gesture increments page and requests
 * the next one. Each callback adds rows to the adapter, steps page back when a load-more request
 * for it brings nothing, and ends the running gesture, which is chosen by the shared isLoadMore
 * flag.
 */
package com.renvotor.lazybearuser.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.PartnerLQCouponCAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.CouponReceiveBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述： 优惠券领取记录
 */

public class PartnerCouponLQAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private PartnerLQCouponCAdapter partnerLQCouponCAdapter;
    private String userId;
    /**
     * Number of the last page requested, starting at 1. Load-more raises it before sending, and a
     * load-more that comes back with no data lowers it again.
     */
    private int page = 1;
    /**
     * Set by whichever gesture ran last, refresh or load-more. loadMoreRefreshFinish reads it to
     * pick the indicator to stop.
     */
    private boolean isLoadMore;//true:是加载更多
    /**
     * Holds only the rows of the latest successful response, because each success replaces it.
     */
    private List<CouponReceiveBean.RowsBean> couponReceiveList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_partner;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("优惠券领取记录");
        // The user id is sent with every page request.
        userId = AccountHelper.getUserId(this, "");
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        // Lets load-more fire even when the first page does not fill the screen, so a short page
        // can still be followed by more.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request. If that request fails or has no data, the
                // callbacks step it back so the next gesture asks for the same page again.
                page++;
                isLoadMore = true;
                couponReceiveList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down starts over from page 1 and discards the rows already shown.
                refreshData();
            }
        });
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        partnerLQCouponCAdapter = new PartnerLQCouponCAdapter(mContext);
        recycle_view.setAdapter(partnerLQCouponCAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the same reset path as a pull-down, so the wait dialog shows and
        // page 1 is fetched.
        refreshData();
    }

    private void refreshData() {
        showWaitDialog("加载中...");
        page = 1;
        isLoadMore = false;
        // Clearing before the request means a failed refresh leaves the list empty.
        partnerLQCouponCAdapter.clear();
        couponReceiveList(page);
    }

    /**
     * 优惠券领取记录
     * @param pageNum
     */
    private void couponReceiveList(int pageNum) {
        // Asynchronous Retrofit call. On Android its callbacks run on the main thread, which is
        // why they can touch views directly.
        APIClient.getInstance().getAPIService()
                .couponReceiveList(userId, pageNum)
                .enqueue(new Callback<BaseBean<CouponReceiveBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<CouponReceiveBean>> call, @NonNull Response<BaseBean<CouponReceiveBean>> response) {
                        // For page 1 the empty view is shown first. It stays only if the body or its data is
                        // missing, the call is not a success, or page 1 comes back empty.
                        if (pageNum == 1) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        hideWaitDialog();
                        BaseBean<CouponReceiveBean> body = response.body();
                        if (body == null || body.getData() == null) {
                            // Rolls back only if no newer load-more has moved page since this
                            // request was sent. For example, with page at 3 after two quick
                            // load-mores, a late failure for page 2 leaves page at 3. The pageNum
                            // > 1 check keeps page from dropping below 1.
                            if (pageNum > 1 && page == pageNum) page--;
                            loadMoreRefreshFinish();
                            return;
                        }
                        if (body.isSuccess()) {
                            if (couponReceiveList != null) couponReceiveList.clear();
                            couponReceiveList = body.getData().getRows();
                            // A page after the first never brings back the empty view, even with
                            // no rows. It also does not step page back, so the next load-more asks
                            // for the page after it.
                            if (pageNum == 1 && (couponReceiveList == null || couponReceiveList.size() == 0)) {
                                ll_noData.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                ll_noData.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                partnerLQCouponCAdapter.addAll(couponReceiveList);
                            }
                        } else if (pageNum > 1 && page == pageNum) {
                            page--;
                        }
                        loadMoreRefreshFinish();
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<CouponReceiveBean>> call, @NonNull Throwable t) {
                        // Failure changes no visibility, so the list and empty view stay as they
                        // were before the call.
                        ToastUtils.showErrorMessage(mContext);
                        hideWaitDialog();
                        if (pageNum > 1 && page == pageNum) page--;
                        loadMoreRefreshFinish();
                    }
                });
    }

    private void loadMoreRefreshFinish() {
        // Each gesture must be closed with its own finish call, or the layout keeps showing that
        // indicator.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View view) {
        // Only the back row is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }
}
