/*
 * Shows a paged list of the current user's records, fetched through Retrofit and added to
 * PartnerXSLAdapter. initData and pull-to-refresh both call refreshData, which resets the page to
 * 1, clears the adapter and requests that page. Load-more first increments page and sets
 * isLoadMore, then requests the next page. Each response or failure hides the wait dialog and may
 * roll the page back. It then ends the refresh or load-more animation, whichever isLoadMore
 * selects, so the shared page and isLoadMore fields link every step.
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
import com.renvotor.lazybearuser.adapter.PartnerXSLAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.PartnerXSLBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartnerXSLListAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    /**
     * Holds only the rows from the most recent successful response, not the whole list shown.
     */
    private List<PartnerXSLBean.RowsBean> partnerXSLList;
    private PartnerXSLAdapter partnerXSLAdapter;

    private String userId;
    /**
     * The page number last requested: refresh resets it to 1, load-more raises it, and
     * rollBackPage lowers it again when a later page fails.
     */
    private int page = 1;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    /**
     * Set to true by load-more and false by refresh; it stays true until the next refresh and
     * decides which finish call ends the animation.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_partner;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("熊屎粒记录");
        userId = AccountHelper.getUserId(this,"");
        //刷新列表初始化
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe );//设置主题颜色
        // Load-more cannot start while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so on failure rollBackPage undoes it, for
                // example 2 to 3 and then back to 2.
                page++;
                isLoadMore = true;
                getXSLList(page);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        partnerXSLAdapter = new PartnerXSLAdapter(mContext);
        recycle_view.setAdapter(partnerXSLAdapter);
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
        // The adapter is emptied before the request, so the old rows are gone even if page 1 then
        // fails.
        partnerXSLAdapter.clear();
        getXSLList(page);
    }

    private void getXSLList(final int pageNum) {
        APIClient.getInstance().getAPIService().getXSLList(userId, pageNum).enqueue(new Callback<BaseBean<PartnerXSLBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<PartnerXSLBean>> call, @NonNull Response<BaseBean<PartnerXSLBean>> response) {
                // On page 1 the no-data view is the default. It stays shown when the body or its data is
                // null, or when isSuccess is false. Only a non-empty first page switches back to the list;
                // a later page leaves the rows already shown visible.
                if (pageNum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                hideWaitDialog();
                BaseBean<PartnerXSLBean > rspModel = response.body();
                if (rspModel == null || rspModel.getData() == null) {
                    rollBackPage(pageNum);
                    loadMoreRefreshFinish();
                    return;
                }
                if (rspModel.isSuccess()) {
                    if (partnerXSLList != null) {
                        partnerXSLList.clear();
                    }
                    partnerXSLList = rspModel.getData().getRows();
                    // Only an empty first page shows the no-data view; an empty later page still
                    // keeps the list visible.
                    if(pageNum == 1&&(partnerXSLList == null||partnerXSLList.size() == 0)){
                        ll_noData.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }else {
                        if (partnerXSLList == null || partnerXSLList.size() == 0) {
                            // For example, an empty page 3 sets page back to 2, so the next
                            // load-more asks for page 3 again.
                            rollBackPage(pageNum);
                        }
                        ll_noData.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        partnerXSLAdapter.addAll(partnerXSLList);
                    }
                } else {
                    rollBackPage(pageNum);
                }
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<PartnerXSLBean >> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                hideWaitDialog();
                rollBackPage(pageNum);
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * Page 1 never rolls back. The page must also still equal pageNum: if a refresh reset page to
     * 1 before a late page-3 reply, page stays 1.
     */
    private void rollBackPage(int pageNum) {
        if (pageNum > 1 && page == pageNum) {
            page = pageNum - 1;
        }
    }

    /**
     * One call ends whichever animation is running, based on the request type last started.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Only the back view is handled, and it closes the activity.
     */
    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
