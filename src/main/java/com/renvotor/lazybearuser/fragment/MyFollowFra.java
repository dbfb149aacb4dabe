/*
 * Shows the shops the signed-in user follows as a paged list with pull-to-refresh and load-more,
 * opens a shop detail screen on tap, and lets a shop be unfollowed. Resume and pull refresh reset
 * to page 1, bump refreshGen, clear the adapter and request page 1; replies from before the latest
 * refresh, or after the views are unbound, are ignored. Unlike the collects list, load-more
 * advances pageNum before sending, and restorePageNum steps it back when that page fails.
 * isLoadMore picks which spinner loadMoreRefreshFinish stops, and unfollow taps arrive through
 * cancelCollect.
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
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.adapter.FollowListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseOrderFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.FollowBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFollowFra extends BaseOrderFragment implements FollowListAda.CancelCollectClick {

    private Context mContext;
    private FollowListAda followListAda;

    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    /**
     * True from a load-more gesture until the next refresh; it chooses footer or header in
     * loadMoreRefreshFinish.
     */
    private boolean isLoadMore;
    /**
     * One-based page index, raised before a load-more request goes out and lowered by
     * restorePageNum if that page fails.
     */
    private int pageNum = 1;
    /**
     * Bumped by each refresh so replies to list requests sent before it are ignored.
     */
    private int refreshGen;

    /**
     * Read once in initData and sent with each request.
     */
    private String userId;
    private APIService apiService;
    /**
     * Rows of the last successful reply; the previous list object is emptied before being
     * replaced.
     */
    private List<FollowBean.RowsBean> followList;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view returned by super.onCreateView, so it comes after that call.
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getContext();
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the collects list, which provides the three bound ids.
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
                // Example: from pageNum 2 this sends page 3 with pageNum already at 3; a failure
                // brings it back to 2.
                pageNum++;
                isLoadMore = true;
                getFollowShopList(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }

        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        followListAda = new FollowListAda(mContext, this);
        mOrderRecycler.setAdapter(followListAda);
        followListAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent =new Intent(mContext, ShopDetailAct.class);
                // Opens the shop detail screen with the row's shop_id as a string.
                intent.putExtra("shopId", "" + followListAda.getItem(position).getShop_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list reflects follows changed on other screens.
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
        // Clearing before the request, together with the generation bump, keeps rows from an older
        // request out of the new list.
        followListAda.clear();
        getFollowShopList(pageNum);
    }

    private void getFollowShopList(final int pagenum) {
        // Generation at send time; the reply is ignored if a refresh has bumped it since.
        final int gen = refreshGen;
        apiService.getFollowShopList(userId, 0, pagenum).enqueue(new Callback<BaseBean<FollowBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<FollowBean>> call, @NonNull Response<BaseBean<FollowBean>> response) {
                // A null refresh layout means the views were unbound by onDestroyView.
                if (mRefreshLayout == null || gen != refreshGen) {
                    return;
                }
                // The first page starts from the empty state; only a successful, non-empty reply
                // shows the list again.
                if (pagenum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<FollowBean> mEntity = response.body();
                if (mEntity != null && mEntity.getData() != null) {
                    if (mEntity.isSuccess()) {
                        if (followList != null) {
                            followList.clear();
                        }
                        followList = mEntity.getData().getRows();
                        // Only an empty first page shows the empty view; an empty later page keeps
                        // the list visible and adds nothing.
                        if (pagenum == 1 && (followList == null || followList.size() == 0)) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            followListAda.addAll(followList);
                        }
                    } else {
                        // A reply without a successful status undoes the pageNum increment from
                        // load-more.
                        restorePageNum(pagenum);
                    }
                    loadMoreRefreshFinish();
                }else {
                    restorePageNum(pagenum);
                    loadMoreRefreshFinish();
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<FollowBean>> call, @NonNull Throwable t) {
                if (mRefreshLayout == null || gen != refreshGen) {
                    return;
                }
                ToastUtils.showErrorMessage(mContext);
                // Failures also roll back pageNum so the next load-more asks for the same page.
                restorePageNum(pagenum);
                loadMoreRefreshFinish();
            }
        });
    }

    // Unfollows the shop at the given position and removes it from the list
    private void addCollection(final int position) {
        // The row is captured when the request is built so the callback removes that same row.
        final FollowBean.RowsBean item = followListAda.getItem(position);
        // Sends the shop_id and the row id as strings with a fixed "0" argument.
        apiService.addCollection(userId, "" + item.getShop_id(), "0", "" + item.getId()).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                if (mRefreshLayout == null) {
                    return;
                }
                BaseBean<String> mEntity = response.body();
                if (mEntity != null && mEntity.getData() != null) {
                    if (mEntity.isSuccess()) {
                        // Removes the row that was tapped, even if the list shifted in between.
                        followListAda.removeItem(item);
                        ToastUtils.showTextToast(mContext, "取消成功");
                    }
                    // Ends with finishRefresh whatever the result.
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

    private void restorePageNum(int pagenum) {
        // Page 1 is never lowered, and the equality check stops a stale failure from undoing a
        // newer load-more: if page 3 is pending and page 4 is then requested, pageNum is 4, so
        // page 3 failing leaves it at 4.
        if (pagenum > 1 && pageNum == pagenum) {
            pageNum--;
        }
    }

    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void cancelCollect(int position) {
        addCollection(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException; each onCreateView
        // creates a new binding.
        unbinder.unbind();
    }
}
