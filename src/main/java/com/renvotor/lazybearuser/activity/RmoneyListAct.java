/*
 * Shows a paged list of records for the user id held by AccountHelper in a pull-to-refresh list,
 * fetched with Retrofit. initData wires the refresh layout and adapter, then asks for page 1. A
 * pull-down resets to page 1 and empties the adapter, a pull-up moves to the next page, and both
 * call getRmoneyList. Those gestures and the async callbacks share pageNum and isLoadMore: the
 * callback appends rows, switches between the list and the no-data view, and stops whichever
 * spinner isLoadMore names.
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
import com.renvotor.lazybearuser.adapter.RmoneyListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.RmoneyListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RmoneyListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private RmoneyListAda rmoneyListAda;
    private String userId;
    /**
     * Next page to request, counted from 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Set by the last gesture and read by loadMoreRefreshFinish to pick the spinner to stop. It
     * starts false, so the first load ends as a refresh.
     */
    private boolean isLoadMore;
    private List<RmoneyListBean.RowsBean> rmoneyList;

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("红利明细");
        userId = AccountHelper.getUserId(this, "");
    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        // Lets a pull-up start load-more even when the rows don't fill the screen, so a short
        // first page can still be followed by the next.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                isLoadMore = true;
                getRmoneyList(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isLoadMore = false;
                // Emptied before the request so page 1 replaces the rows already shown rather than
                // following them.
                rmoneyListAda.clear();
                getRmoneyList(pageNum);
            }
        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        rmoneyListAda = new RmoneyListAda(this);
        mOrderRecycler.setAdapter(rmoneyListAda);
        getRmoneyList(1);
    }

    /**
     * The final parameter shadows the field, so the callbacks read the page this request was made
     * for, not whatever a later gesture set the field to.
     */
    private void getRmoneyList(final int pageNum) {
        APIClient.getInstance().getAPIService().getRmoneyList(userId, "2", pageNum).enqueue(new Callback<BaseBean<RmoneyListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<RmoneyListBean>> call, @NonNull Response<BaseBean<RmoneyListBean>> response) {
                hideWaitDialog();
                // A first-page response starts from the no-data view. Only a successful response
                // with rows switches back to the list.
                if (pageNum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<RmoneyListBean> body = response.body();
                if (body != null && body.getData() != null) {
                    if (body.isSuccess()) {
                        if (rmoneyList != null) {
                            rmoneyList.clear();
                        }
                        rmoneyList = body.getData().getRows();
                        // Only an empty first page shows the no-data view; a later page with an
                        // empty list goes to the else branch and leaves the earlier rows on
                        // screen.
                        if (pageNum == 1 && (rmoneyList == null || rmoneyList.size() == 0)) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            rmoneyListAda.addAll(rmoneyList);
                        }
                    }
                    // Runs whether or not isSuccess holds, so the spinner stops even when the
                    // server reports an error.
                    loadMoreRefreshFinish();
                } else {
                    loadMoreRefreshFinish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<RmoneyListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                // Undoes the increment from onLoadmore: a failed page 3 puts the field back to 2,
                // so the next pull-up asks for 3 again. Page 1 has nothing to undo.
                if (pageNum > 1) {
                    RmoneyListAct.this.pageNum = pageNum - 1;
                }
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * Stops only the spinner that matches the gesture recorded in isLoadMore.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance_list;
    }
}
