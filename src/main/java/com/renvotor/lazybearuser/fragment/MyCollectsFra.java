/*
 * Shows the signed-in user's collected goods as a paged list with pull-to-refresh and load-more,
 * opens a goods detail screen when a row is tapped, and lets a row be uncollected. Each resume or
 * pull refresh resets to page 1, clears the adapter and requests page 1; load-more asks for the
 * page after pageNum. Every list reply is checked against the refreshGen value captured when it
 * was sent, and is dropped if a refresh came after it or the views were unbound, so rows from an
 * older request are not added. isLoadMore decides whether the footer or the header spinner is
 * stopped when a reply lands. The adapter reports uncollect taps through cancelCollect, which
 * sends a request and removes that row on success.
 */
package com.renvotor.lazybearuser.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.GoodsDetailAct;
import com.renvotor.lazybearuser.adapter.CollectListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseOrderFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CollectBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCollectsFra extends BaseOrderFragment implements CollectListAda.CancelCollectClick {

    /**
     * Taken from getContext() in onCreateView and reused for the adapter, intents, account lookup
     * and toasts.
     */
    private Context mContext;
    private CollectListAda collectListAda;

    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    /**
     * Set by a load-more gesture and cleared only by the next refresh, so it also stays true after
     * the load-more reply has been handled.
     */
    private boolean isLoadMore;
    /**
     * One-based index of the last page shown: refresh resets it to 1, load-more requests the next
     * page and advances it once that page arrives.
     */
    private int pageNum = 1;
    /**
     * Bumped by each refresh so replies to list requests sent before it are ignored.
     */
    private int refreshGen;

    /**
     * Read once in initData; every list and uncollect request sends it.
     */
    private String userId;
    private APIService apiService;
    /**
     * Rows of the last successful reply; the previous list object is emptied before this field is
     * pointed at the new rows.
     */
    private List<CollectBean.RowsBean> collectList;
    /**
     * Kept so onDestroyView can null the bound views again.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views are looked up in the root view
        // it returns.
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getContext();
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        // The layout holds the three bound ids: refresh_recycler, recycle_view and ll_noData.
        return R.layout.fra_collect_list;
    }

    @Override
    protected void initData() {
        super.initData();
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(mContext, "");
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Sends pageNum + 1 without changing pageNum, so a failed load-more asks for the
                // same page again: with pageNum 2 it requests 3, and after a failure it still
                // requests 3.
                getCollectionGoodsList(pageNum + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }

        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        collectListAda = new CollectListAda(mContext, this);
        mOrderRecycler.setAdapter(collectListAda);
        collectListAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent(mContext, GoodsDetailAct.class);
                intent.putExtra("shopName", "商品详情");
                // The row is looked up at click time, and both ids go out as strings built by
                // concatenation.
                intent.putExtra("shopId", "" + collectListAda.getItem(position).getId());
                intent.putExtra("goodsId", "" + collectListAda.getItem(position).getProduct_id());
                intent.putExtra("chooseGoodsNum", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from the detail screen shows the
        // current collection.
        getRefreshData();
    }

    private void getRefreshData() {
        pageNum = 1;
        refreshGen++;
        // A load-more still running is dropped, so its footer is stopped here.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        }
        isLoadMore = false;
        // The adapter is emptied before the request, so the list stays blank until page 1 arrives;
        // with the bumped generation, no older page can be appended to it.
        collectListAda.clear();
        getCollectionGoodsList(pageNum);
    }

    private void getCollectionGoodsList(final int pagenum) {
        // Captures the generation when the request is sent; isOutdated compares it on reply.
        final int gen = refreshGen;
        apiService.getCollectionGoodsList(userId, 1, pagenum).enqueue(new Callback<BaseBean<CollectBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<CollectBean>> call, @NonNull Response<BaseBean<CollectBean>> response) {
                if (isOutdated(gen)) {
                    return;
                }
                // A first-page reply starts from the empty state; only a successful, non-empty
                // reply switches the list back on, so an unsuccessful first page leaves the empty
                // view showing.
                if (pagenum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<CollectBean> mEntity = response.body();
                if (mEntity != null && mEntity.getData() != null) {
                    if (mEntity.isSuccess()) {
                        // pageNum only moves on a successful status, which is what lets a failed
                        // load-more repeat the same page.
                        pageNum = pagenum;
                        if (collectList != null) {
                            collectList.clear();
                        }
                        collectList = mEntity.getData().getRows();
                        // Only an empty first page shows the empty view; an empty later page takes
                        // the else branch and leaves the list showing.
                        if (pagenum == 1 && (collectList == null || collectList.size() == 0)) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            collectListAda.addAll(collectList);
                        }
                    }
                    // The spinner is stopped whether or not the status was successful.
                    loadMoreRefreshFinish();
                }else {
                    loadMoreRefreshFinish();
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CollectBean>> call, @NonNull Throwable t) {
                if (isOutdated(gen)) {
                    return;
                }
                // Network or conversion failures show a generic error toast and stop the spinner,
                // leaving pageNum unchanged.
                ToastUtils.showErrorMessage(mContext);
                loadMoreRefreshFinish();
            }
        });
    }

    // Cancels the collection of the item at the given position and removes it from the list
    private void addCollection(final int position) {
        // The row is read once when the request is built, and that same row is removed in the
        // callback.
        final CollectBean.RowsBean item = collectListAda.getItem(position);
        // Sends the row's id and product_id as strings with a fixed "1" argument; the list itself
        // is only changed once a successful reply comes back.
        apiService.addCollection(userId, "" + item.getId(), "1", "" + item.getProduct_id()).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                // The views are nulled after onDestroyView, so a reply arriving later does
                // nothing.
                if (mRefreshLayout == null) {
                    return;
                }
                BaseBean<String> mEntity = response.body();
                if (mEntity != null && mEntity.getData() != null) {
                    if (mEntity.isSuccess()) {
                        // Removes the row captured when the request was built.
                        collectListAda.removeItem(item);
                        ToastUtils.showTextToast(mContext, "取消成功");
                    }
                    // This path always ends with finishRefresh, whatever the result.
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                if (mRefreshLayout == null) {
                    return;
                }
                ToastUtils.showErrorMessage(mContext);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadMoreRefreshFinish() {
        // Stops the footer after a load-more and the header otherwise, matching the gesture that
        // started the request.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * True when the view is gone or a refresh started after the request was sent.
     */
    private boolean isOutdated(int gen) {
        // Example: a request sent with gen 3, then a pull refresh raises refreshGen to 4, so its
        // reply compares 3 with 4 and is dropped.
        return mRefreshLayout == null || gen != refreshGen;
    }

    @Override
    public void cancelCollect(int position) {
        addCollection(position);
    }

    /**
     * Unbinding nulls the bound views; replies that arrive afterwards check for this and return.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException; each onCreateView
        // creates a new binding.
        unbinder.unbind();
    }
}
