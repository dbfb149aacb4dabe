/*
 * Lists the user's wallet records a page at a time, with pull-to-refresh and load-more. Gestures
 * from the refresh layout set the shared pageNum and isLoadMore fields and then call
 * getBalanceList. Its asynchronous callback appends rows to the adapter and switches between the
 * list and the empty view. It also rolls pageNum back when a page is not delivered and finishes
 * whichever indicator isLoadMore names. A refresh clears the adapter before its request, so page 1
 * is added to an empty list.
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
import com.renvotor.lazybearuser.adapter.BalanceListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.BalanceListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小金库明细页面
 **/
public class BalanceListAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;

    //默认第一页数据
    private int pageNum = 1;
    private BalanceListAda balanceListAda;
    /**
     * True when the latest request came from load-more. It decides which indicator is finished and
     * whether a page that was not delivered is rolled back.
     */
    private boolean isLoadMore;
    private String userId;
    /**
     * Holds the rows of the most recent successful response and is replaced on each one.
     */
    private List<BalanceListBean.RowsBean> myBalanceList;


    @Override
    protected int getLayoutId() {
        return R.layout.act_balance_list;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("小金库明细");
        userId = AccountHelper.getUserId(this, "");
    }


    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        // Lets load-more fire even when the first page is too short to fill the screen.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                // The page number is advanced before the request so the callback can step it back
                // if the page does not arrive.
                pageNum++;
                isLoadMore = true;
                getBalanceList(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageNum = 1;
                isLoadMore = false;
                // Rows are cleared before the request, so the page 1 result goes into an empty
                // adapter, and a refresh that fails shows no rows.
                balanceListAda.clear();

                getBalanceList(pageNum);

            }
        });

        mOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the first getBalanceList call below, because its callback
        // adds rows to it.
        balanceListAda = new BalanceListAda(this);
        mOrderRecycler.setAdapter(balanceListAda);

        // The first load runs with isLoadMore still false, so its callback finishes the refresh
        // indicator.
        getBalanceList(1);
    }

    /**
     * The parameter shadows the pageNum field, so the callback tests the page that was requested,
     * not the field's current value.
     */
    private void getBalanceList(int pageNum) {
        APIClient.getInstance().getAPIService().getBalanceList("2",userId, pageNum).enqueue(new Callback<BaseBean<BalanceListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BalanceListBean>> call, @NonNull Response<BaseBean<BalanceListBean>> response) {
                hideWaitDialog();

                // The list stays shown by default; only a successful first page without rows
                // switches to the empty view.
                ll_noData.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);

                BaseBean<BalanceListBean> body = response.body();
                // A missing body or missing data counts as a failure: the page is rolled back and
                // the shown rows stay as they are.
                if (body == null || null == body.getData()) {
                    restorePage();
                    loadMoreRefreshFinish();
                    return;
                }

                if (body.isSuccess()) {

                    if (myBalanceList != null) {
                        myBalanceList.clear();
                    }
                    myBalanceList = body.getData().getRows();

                    // Only page 1 can show the empty view. An empty later page appends nothing and
                    // keeps the list visible.
                    if (pageNum == 1) {
                        if (myBalanceList == null || myBalanceList.size() == 0) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            balanceListAda.addAll(myBalanceList);
                        }
                    } else {
                        ll_noData.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        balanceListAda.addAll(myBalanceList);
                    }
                } else {
                    // A response flagged unsuccessful is handled like a failed request, but
                    // without the error toast.
                    restorePage();
                }
                //刷新完成状态
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BalanceListBean>> call, @NonNull Throwable t) {
                // A failed request keeps whatever rows are shown, steps the page back and stops
                // the indicator.
                ToastUtils.showErrorMessage(mContext);
                restorePage();
                loadMoreRefreshFinish();
            }
        });
    }

    private void loadMoreRefreshFinish() {
        //刷新完成状态
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    private void restorePage() {
        // Only load-more pages are rolled back, and never below page 1. For example, a failed load
        // of page 3 sets pageNum back to 2, so the next load-more asks for page 3 again.
        if (isLoadMore && pageNum > 1) {
            pageNum--;
        }
    }


    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }
}
