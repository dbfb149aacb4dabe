/*
 * Shows a paged list of the user's messages with pull-to-refresh and load-more. refreshData resets
 * to page 1 and clears the adapter, onLoadmore advances page, and both call getNewsList. Its
 * callback appends the returned rows and ends whichever gesture isLoadMore marks as active. page
 * and isLoadMore are shared between the refresh listener and the callback, so they are set before
 * each request is enqueued. A response with no body or no success flag, or an empty page 1, shows
 * the empty layout in place of the list.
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
import com.renvotor.lazybearuser.adapter.NewsListAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.NewsListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 信息中心列表
 */

public class NewsListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;


    private NewsListAdapter newsListAdapter;

    /**
     * The page number is 1-based. refreshData resets it to 1, and onLoadmore increments it before
     * each request.
     */
    private int page = 1;
    private String userId;
    /**
     * Decides whether loadMoreRefreshFinish ends the load-more or the refresh animation.
     * onLoadmore sets it to true and refreshData sets it to false.
     */
    private boolean isLoadMore;

    /**
     * Holds only the rows of the most recent response and is replaced on each success; the adapter
     * holds the accumulated rows.
     */
    private List<NewsListBean.RowsBean> newsList;


    @Override
    protected int getLayoutId() {
        return R.layout.act_news_list;
    }

    @Override
    protected void initView() {
        super.initView();
        userId = AccountHelper.getUserId(this,"");
        sameTopTitle.setText("消息中心");
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request. For example, after page 1 the first
                // pull-up asks for page 2.
                page++;
                isLoadMore = true;
                getNewsList(page);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        newsListAdapter = new NewsListAdapter(this);
        recyclerView.setAdapter(newsListAdapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData(){
        // The wait dialog is shown only on the refresh path (first load and pull-down); both
        // callbacks hide it.
        showWaitDialog("加载中...");
        page = 1;
        isLoadMore = false;
        // Clearing before the request makes the new page 1 replace the old rows rather than follow
        // them.
        newsListAdapter.clear();
        getNewsList(page);
    }

    private void getNewsList(int pageNo){
        // The request carries the stored userId, the fixed argument 2 and the requested page.
        Call<BaseBean<NewsListBean>> call = APIClient.getInstance().getAPIService().getNewsList(userId,2,pageNo);
        call.enqueue(new Callback<BaseBean<NewsListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<NewsListBean>> call, @NonNull Response<BaseBean<NewsListBean>> response) {
                hideWaitDialog();
                // For page 1 views start in the empty state, and only a success with rows
                // switches back to the list.
                if (pageNo == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<NewsListBean> bean = response.body();
                if (bean == null){
                    ToastUtils.showErrorMessage(NewsListAct.this);
                    if (isLoadMore) page--;
                    loadMoreRefreshFinish();
                    return;
                }
                if (bean.isSuccess()){
                    if (newsList != null){
                        newsList.clear();
                    }
                    // Relies on getData() being non-null whenever isSuccess() is true; getRows()
                    // may be null, and the next check handles that.
                    newsList = bean.getData().getRows();

                    // Page 1 with 0 rows keeps the empty layout. Page 2 with 0 rows still shows
                    // the list and adds nothing, so the rows already loaded stay visible.
                    if (pageNo ==1 && (newsList == null || newsList.size() == 0)){
                        //空界面
                    }else {

                        ll_noData.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        newsListAdapter.addAll(newsList);
                    }
                } else if (isLoadMore) page--;
                // Runs on every response path that reaches here, so the refresh or load-more
                // spinner stops.
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<NewsListBean>> call, @NonNull Throwable t) {
                // Network or conversion failures show a toast, close the wait dialog, step a
                // load-more's page back and stop the spinner; layout visibility is left unchanged.
                ToastUtils.showErrorMessage(NewsListAct.this);
                hideWaitDialog();
                if (isLoadMore) page--;
                loadMoreRefreshFinish();
            }
        });
    }

    private void loadMoreRefreshFinish(){
        if (isLoadMore){
            mRefreshLayout.finishLoadmore();
        }else {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            // ll_back is the only id bound to this handler; other ids do nothing.
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

}
