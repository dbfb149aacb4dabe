/*
 * Shows the user's reviews in a paged list with pull-to-refresh and load-more, and deletes a
 * review when the adapter reports a delete tap. refreshData goes back to page 1, clears the
 * adapter and fetches again, while load-more moves to the next page and appends its rows. The
 * listener and the response callbacks share page and isLoadMore: isLoadMore decides which
 * animation is finished and whether a failed request steps page back. An empty first page shows
 * the no-data view instead of the list.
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
import com.renvotor.lazybearuser.adapter.EvaluateListAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.EvaluateListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评价列表
 */
public class EvaluateListAct extends BaseActivity implements View.OnClickListener ,EvaluateListAdapter.DelEvaluateClick{

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    /**
     * True while the latest request came from load-more. refreshData resets it, so a refresh that
     * follows a load-more finishes the refresh animation.
     */
    private boolean isLoadMore;
    private int page = 1;
    private EvaluateListAdapter evaluateListAdapter;

    private String userId;

    @Override
    protected void initView() {
        super.initView();

        userId = AccountHelper.getUserId(this, "");

        sameTopTitle.setText("评价中心");

        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load rolls it back, so
                // the next load-more asks for the same page again.
                page++;
                isLoadMore = true;
                getEvaluateList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        evaluateListAdapter = new EvaluateListAdapter(EvaluateListAct.this,this);

        recyclerView.setAdapter(evaluateListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through refreshData, so it shows the same wait dialog and page reset
        // as a pull-to-refresh.
        refreshData();

    }

    private void refreshData() {
        showWaitDialog("加载中...");

        page = 1;
        isLoadMore = false;
        evaluateListAdapter.clear();

        getEvaluateList(page);
    }

    /**
     * Holds the rows of the most recent page only. The adapter accumulates the pages.
     */
    private List<EvaluateListBean.RowsBean> evaluateList;
    /**
     * The parameter shadows the field: it is the page this request asked for, so a later change to
     * the field does not change how this reply is handled.
     */
    private void getEvaluateList(final int page) {
        APIClient.getInstance().getAPIService().getEvaluateList(userId,page).enqueue(new Callback<BaseBean<EvaluateListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<EvaluateListBean>> call, @NonNull Response<BaseBean<EvaluateListBean>> response) {
                hideWaitDialog();
                // For the first page the empty state is shown by default and the list is hidden;
                // both are switched back only when data arrives.
                if (page == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<EvaluateListBean> baseBean = response.body();
                if (baseBean != null && baseBean.getData() != null) {
                    if (baseBean.isSuccess()) {
                        if (evaluateList != null) evaluateList.clear();
                        evaluateList = baseBean.getData().getRows();
                        // An empty first page leaves the no-data view showing. An empty later page
                        // appends nothing but keeps the list visible.
                        if (page == 1 && (evaluateList == null ||evaluateList.size() == 0)) {
                        }else{
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            evaluateListAdapter.addAll(evaluateList);
                        }

                    } else if (isLoadMore) EvaluateListAct.this.page--;
                    loadMoreRefreshFinish();

                } else {
                    ToastUtils.showErrorMessage(EvaluateListAct.this);
                    if (isLoadMore) EvaluateListAct.this.page--;
                    loadMoreRefreshFinish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<EvaluateListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(EvaluateListAct.this);
                hideWaitDialog();
                if (isLoadMore) EvaluateListAct.this.page--;
                loadMoreRefreshFinish();
            }
        });
    }



    /**
     * Ends whichever animation the current request started. Every reply path calls it, successful
     * or not.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else mRefreshLayout.finishRefresh();
    }


    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }



    /**
     * Sends the delete by id. Every outcome hides the wait dialog that the public delEvaluate
     * opened.
     */
    private void delEvaluate(String  id, final int position){
        final EvaluateListBean.RowsBean item = evaluateListAdapter.getItem(position);
        APIClient.getInstance().getAPIService().delEvaluate(id).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> baseBean = response.body();
                if (baseBean != null && baseBean.getData() != null) {
                    if (baseBean.isSuccess()) {
                        // The row read when the request was sent is removed, even if the list
                        // changed in the meantime.
                        evaluateListAdapter.removeItem(item);
                        evaluateListAdapter.notifyDataSetChanged();
                        ToastUtils.showTextToast(EvaluateListAct.this, "删除成功");

                    } else {
                        // On a refusal, data carries the server's message, which is shown as the
                        // toast.
                        ToastUtils.showCustomToast(EvaluateListAct.this, baseBean.getData());
                    }

                } else {
                    ToastUtils.showErrorMessage(EvaluateListAct.this);
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {

                ToastUtils.showErrorMessage(EvaluateListAct.this);
                hideWaitDialog();
            }
        });

    }

    @Override
    public void delEvaluate(int position) {

        showWaitDialog("删除中...");
        delEvaluate( ""+evaluateListAdapter.getItem(position).getId(), position);

    }
}
