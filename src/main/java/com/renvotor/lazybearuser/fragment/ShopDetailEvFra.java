/*
 * Shows a shop's reviews in a paged list with load-more. The shop id arrives as an EventBus
 * IntentDataBus event, which empties the adapter and requests page 1. Each load-more requests the
 * page after the last one that loaded. Each successful response appends its rows to the adapter
 * and switches between the empty view and the list. The fragment listens on EventBus from
 * onCreateView until onDestroyView, and ButterKnife binds and unbinds the views over the same
 * span.
 */
package com.renvotor.lazybearuser.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.EvaluateDAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseOrderFragment;
import com.renvotor.lazybearuser.bean.EvaluateShopBean;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.IntentDataBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopDetailEvFra extends BaseOrderFragment {

    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private Context mContext;
    Unbinder unbinder;
    private EvaluateDAdapter evaluateDAdapter;
    /**
     * Last page that loaded with success true. It starts at 1, so the first load-more asks for
     * page 2.
     */
    private int pageNum = 1;

    // 商家详情-评价列表
    private List<EvaluateShopBean.RowsBean> evaluateList;
    private String shopId;//商家ID


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        mContext = getContext();
        // Paired with the unregister in onDestroyView, so shop id events, which reload the list
        // and touch the bound views, arrive only while the view exists.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        // Pull-down refresh is off, so the list is reset only by a new shop id event.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested and pageNum advances only when that request succeeds,
                // so a failed page is requested again on the next load-more.
                getShopEvaluate(pageNum + 1);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        evaluateDAdapter = new EvaluateDAdapter(mContext);
        recyclerView.setAdapter(evaluateDAdapter);
    }

    /**
     * Clearing first keeps rows of an earlier shop from staying above the new ones. Resetting
     * pageNum makes the next load-more ask for page 2.
     */
    private void refreshData() {
        evaluateDAdapter.clear();
        pageNum = 1;
        getShopEvaluate(1);// 商家评价列表
    }


    //  商家详情-评价列表
    private void getShopEvaluate(int pageNum) {
        APIClient.getInstance().getAPIService().getShopEvaluate(shopId, pageNum).enqueue(new Callback<BaseBean<EvaluateShopBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<EvaluateShopBean>> call, @NonNull Response<BaseBean<EvaluateShopBean>> response) {
                // ll_noData is null once unbind has run, so a response that arrives after the view
                // is gone is dropped.
                if (ll_noData == null) {
                    return;
                }
                // On page 1 the empty view is shown first and stays if the body or data is null or
                // success is false.
                if (pageNum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                BaseBean<EvaluateShopBean> body = response.body();
                if (body != null&&body.getData() != null) {
                    if (body.isSuccess()) {
                        // The page is recorded only here. For example, with the field at 2,
                        // load-more asks for 3. Success sets the field to 3, while failure leaves
                        // it at 2.
                        ShopDetailEvFra.this.pageNum = pageNum;
                        if (evaluateList != null) {
                            evaluateList.clear();
                        }
                        evaluateList = body.getData().getRows();
                        if (pageNum == 1 && (evaluateList == null || evaluateList.size() == 0)) {//第一页没有数据
                            ll_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Rows go after the ones already shown, so pages build one list.
                            evaluateDAdapter.addAll(evaluateList);
                        }
                    }
                    // The load-more indicator is stopped even when success is false.
                    mRefreshLayout.finishLoadmore();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<EvaluateShopBean>> call, @NonNull Throwable t) {
                // Null once the view is unbound, so a failure after onDestroyView skips the
                // layout.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadmore();
                }
                // Each network failure shows an error toast.
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * The event's status carries the shop id, and each event reloads the list from page 1.
     */
    @Subscribe
    public void getShopIdEvent(IntentDataBus event){
        shopId=event.getStatus();
        refreshData();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the callbacks check before touching views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
