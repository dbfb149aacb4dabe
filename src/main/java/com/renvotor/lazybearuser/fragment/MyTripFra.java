/*
 * Shows the user's trips as a paged list with pull-to-refresh and load-more, split into unfinished
 * and finished by a type code. The code is sent to the API unchanged. Every refresh resets to page
 * 1, clears the adapter and bumps requestSeq, and each response is dropped unless its captured
 * sequence still matches. Tapping a row opens the trip screen for that order.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.TakeTaxiAct;
import com.renvotor.lazybearuser.adapter.MyTripListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseOrderFragment;
import com.renvotor.lazybearuser.bean.TripListBean;
import com.renvotor.lazybearuser.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTripFra extends BaseOrderFragment {
    /**
     * Used both as the tab index and as the API type, since notifyUi copies them through
     * unchanged.
     */
    public static final int UNFINISH_CLASS = 0;
    public static final int FINISH_CLASS = 1;
    private LinearLayout ll_same_header;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mOrderRecycler;
    private LinearLayout ll_noData;
    private Context mContext;
    private int mOrderType;
    private APIService apiService;// 接口
    private boolean isLoadMore;
    private String userId;
    private int pageNum = 1;//分页页码
    /**
     * Incremented by every refresh and captured by each request; a mismatch marks a response as
     * stale.
     */
    private int requestSeq;
    private List<TripListBean.RowsBean> tripList;
    private MyTripListAda myTripListAda;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mContext = getContext();
        return view;
    }

    public static MyTripFra newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        MyTripFra fra = new MyTripFra();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected void initBundle(Bundle bm) {
        super.initBundle(bm);
        // A missing argument defaults to 0, the unfinished trips; no load starts here, and the
        // first request comes from onResume.
        mOrderType = bm.getInt("order_type", 0);
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        ll_same_header = view.findViewById(R.id.ll_same_header);
        mRefreshLayout = view.findViewById(R.id.refresh_recycler);
        mOrderRecycler = view.findViewById(R.id.recycle_view);
        ll_noData = view.findViewById(R.id.ll_noData);
        ll_same_header.setVisibility(View.GONE);
    }

    /**
     * Only 0 and 1 change the type; any other value reloads page 1 with the previous type. Before
     * the widgets are bound, it only records the type.
     */
    public void notifyUi(int type) {
        pageNum = 1;
        if (type == UNFINISH_CLASS) {
            mOrderType = UNFINISH_CLASS;
        } else if (type == FINISH_CLASS) {
            mOrderType = FINISH_CLASS;
        }
        if (mRefreshLayout == null) {
            return;
        }
        getRefreshData();
    }

    @Override
    protected void initData() {
        super.initData();
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(mContext, "");
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request. A failed load-more steps the page number back so
                // the same page is requested again.
                pageNum++;
                isLoadMore = true;
                getUserTripList(pageNum);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRefreshData();
            }
        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        myTripListAda = new MyTripListAda(mContext);
        myTripListAda.addAll(tripList);
        mOrderRecycler.setAdapter(myTripListAda);
        myTripListAda.setOnItemClickListener((position, id) -> {
            // 进入详情界面
            Intent intent = new Intent();
            intent.setClass(mContext, TakeTaxiAct.class);
            intent.putExtra("orderId", "" + myTripListAda.getItem(position).getId());
            // Opens the trip screen with the order id as a string and its "dialog" extra set to
            // false.
            intent.putExtra("dialog", false);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1.
        getRefreshData();
    }

    /**
     * Supersedes pending requests: the sequence bump makes older callbacks return early, and the
     * adapter is cleared before page 1 is asked for.
     */
    private void getRefreshData() {
        pageNum = 1;
        // A load-more still running is dropped, so its footer is stopped here.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        }
        isLoadMore = false;
        requestSeq++;
        myTripListAda.clear();
        getUserTripList(pageNum);
    }

    private void getUserTripList(int pagenum) {
        final int seq = requestSeq;
        apiService.getUserTripList(userId, mOrderType, pagenum).enqueue(new Callback<BaseBean<TripListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<TripListBean>> call, @NonNull Response<BaseBean<TripListBean>> response) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 starts from the empty state. A null body, null data or unsuccessful result
                // leaves the empty view showing.
                if (pagenum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<TripListBean> bean = response.body();
                if (bean != null && bean.getData() != null) {
                    if (bean.isSuccess()) {
                        if (tripList != null) {
                            tripList.clear();
                        }
                        tripList = bean.getData().getRows();
                        // The empty view appears only for an empty page 1; an empty later page
                        // keeps the list visible and adds nothing.
                        if (pagenum == 1 && (tripList == null || tripList.size() == 0)) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            myTripListAda.addAll(tripList);
                        }
                    }
                    loadMoreRefreshFinish();
                } else {
                    loadMoreRefreshFinish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<TripListBean>> call, @NonNull Throwable t) {
                if (seq != requestSeq) {
                    return;
                }
                ToastUtils.showErrorMessage(mContext);
                // Steps back only for a failed load-more of the current page. Example: page 4
                // fails, so pageNum becomes 3 and the next load-more retries 4. A failed refresh
                // leaves it at 1.
                if (isLoadMore && pagenum == pageNum && pageNum > 1) {
                    pageNum--;
                }
                loadMoreRefreshFinish();
            }
        });
    }


    /**
     * isLoadMore decides whether the footer or the header animation is stopped.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with the orders list, which is why initWidget hides the same header.
        return R.layout.fra_trip_list;
    }
}
