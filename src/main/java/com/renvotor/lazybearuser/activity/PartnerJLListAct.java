/*
 * Shows the current user's reward-balance records as a paged pull-to-refresh list, and shows an
 * empty-state view when the first page has no rows. initData runs refreshData, which resets page
 * to 1, clears the adapter and requests page 1. Load-more increments page and requests the next
 * one. Callbacks add rows to the adapter, and they undo the page increment through rollbackPage
 * whenever a load-more brings a failure, no data or no rows. loadMoreRefreshFinish then stops the
 * indicator for the gesture named by isLoadMore. Reuses the coupon screen's layout and only sets
 * its own title.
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
import com.renvotor.lazybearuser.adapter.PartnerJLAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.PartnerJLBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述： 奖励余额记录
 */

public class PartnerJLListAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private PartnerJLAdapter partnerJLAdapter;
    private String userId;
    /**
     * Rows of the latest successful response only, because each success replaces it. The empty
     * check below reads it.
     */
    private List<PartnerJLBean.RowsBean> partnerJLList;
    /**
     * Last page requested, starting at 1. It is raised by load-more and lowered again by
     * rollbackPage.
     */
    private int page = 1;
    /**
     * Chooses which indicator loadMoreRefreshFinish stops.
     */
    private boolean isLoadMore;//true:是加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_partner;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("奖励余额记录");
        userId = AccountHelper.getUserId(this, "");
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        // Load-more is offered only once the content fills the view, so a short first page cannot
        // trigger it.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and rollbackPage undoes it if the request
                // brings nothing usable.
                page++;
                isLoadMore = true;
                getRewardDetail(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down drops the rows shown and starts again from page 1.
                refreshData();
            }
        });
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        partnerJLAdapter = new PartnerJLAdapter(mContext);
        recycle_view.setAdapter(partnerJLAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData() {
        showWaitDialog("加载中...");
        page = 1;
        isLoadMore = false;
        // Cleared before the request, so a failed refresh leaves the list empty.
        partnerJLAdapter.clear();
        getRewardDetail(page);
    }

    /**
     * 奖励记录列表
     *
     * @param pageNum
     */
    private void getRewardDetail(int pageNum) {
        // Asynchronous Retrofit call. Its callbacks arrive on the main thread, so they can update
        // views.
        APIClient.getInstance().getAPIService()
                .getRewardDetail(userId, pageNum)
                .enqueue(new Callback<BaseBean<PartnerJLBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<PartnerJLBean>> call, @NonNull Response<BaseBean<PartnerJLBean>> response) {
                        // For page 1 the empty view is shown first. It stays only if the body or its
                        // data is missing, the call is not a success, or page 1 comes back empty.
                        if (pageNum == 1) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        hideWaitDialog();
                        BaseBean<PartnerJLBean> body = response.body();
                        if (body == null || body.getData() == null) {
                            // No body or no data counts as an empty page. The page number is
                            // handed back so the same page is asked for again.
                            rollbackPage(pageNum);
                            loadMoreRefreshFinish();
                            return;
                        }
                        if (body.isSuccess()) {
                            if (partnerJLList != null) partnerJLList.clear();
                            partnerJLList = body.getData().getRows();
                            // A later page never brings back the empty view, even when it has no
                            // rows.
                            if (pageNum == 1 && (partnerJLList == null || partnerJLList.size() == 0)) {
                                ll_noData.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                ll_noData.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                partnerJLAdapter.addAll(partnerJLList);
                            }
                        }
                        // An empty or null row list also steps page back, so a later load-more
                        // asks for the same page again instead of skipping past it. On a
                        // non-success answer the check stops at isSuccess, so the stale list is
                        // not looked at.
                        if (!body.isSuccess() || partnerJLList == null || partnerJLList.isEmpty()) {
                            rollbackPage(pageNum);
                        }
                        loadMoreRefreshFinish();
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<PartnerJLBean>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                        hideWaitDialog();
                        // A network failure shows the error toast and hands the page number back.
                        rollbackPage(pageNum);
                        loadMoreRefreshFinish();
                    }
                });
    }

    /**
     * Undoes a load-more increment only for pages above 1, so page never goes below 1. It acts
     * only when pageNum is still the latest page, so an older reply cannot undo a newer one. For
     * example, with loads for 2 and 3 in flight, page is 3. A failure for 2 leaves it at 3, while
     * a failure for 3 sets it to 2.
     */
    private void rollbackPage(int pageNum) {
        if (pageNum > 1 && pageNum == page) {
            page--;
        }
    }

    private void loadMoreRefreshFinish() {
        // The indicator must be stopped by the matching finish call, or it keeps spinning.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }


    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View view) {
        // Only the back row is bound here, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }
}
