/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, filtered by a tab
 * index that notifyUi maps to the API's order-type code. Every refresh resets to page 1, clears
 * the adapter and bumps requestSeq, and each response compares its captured sequence against it,
 * so answers to superseded requests are dropped. A location handler keeps the user's coordinates
 * for gotoNavi. The adapter calls back into gotoNavi and applyTK, and applyTK opens a dialog that
 * dims the window and, once confirmed, sends the cancel request.
 */
package com.renvotor.lazybearuser.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.GPSNaviActivity;
import com.renvotor.lazybearuser.activity.OrderDetailAct;
import com.renvotor.lazybearuser.adapter.OrderListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseOrderFragment;
import com.renvotor.lazybearuser.bean.OrderListBean;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.OrderDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrdersFra extends BaseOrderFragment implements OrderListAda.NaviOnclickLinstener {

    /**
     * Tab indices, not API values: notifyUi translates them, so ALL (0) is sent as 3 and NO_PAY
     * (1) as 0.
     */
    public static final int ALL = 0;
    public static final int NO_PAY = 1;
    public static final int NO_JD = 2;
    public static final int PAY_JD = 3;
    public static final int ALREADY = 4;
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
     * Incremented by every refresh and captured by each request, so a response whose captured
     * value no longer matches belongs to an older list and is ignored.
     */
    private int requestSeq;
    /**
     * Rows of the latest successful response only, replaced on each response; the adapter holds
     * the accumulated list.
     */
    private List<OrderListBean.RowsBean> orderList;
    private OrderListAda orderListAda;
    /**
     * Filled by the location handler and sent to navigation; until the first fix arrives they stay
     * 0.0.
     */
    private double locaLon;
    private double locaLat;
    private double shopLat;
    private double shopLon;

    private OrderDialog orderDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mContext = getContext();
        return view;
    }

    /**
     * Stores the tab index under "order_type"; initBundle turns it into the page's order type.
     */
    public static MyOrdersFra newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        MyOrdersFra fra = new MyOrdersFra();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected void initBundle(Bundle bm) {
        super.initBundle(bm);
        // The tab index maps to the order type as a tab selection does, so the first load matches the tab.
        notifyUi(bm.getInt("order_type"));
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
     * Sets the page back to 1 and maps the tab index to the API type; an index outside 0–4 keeps
     * the previous type. When the widgets are not bound yet it only records the type, and the
     * onResume refresh does the loading.
     */
    public void notifyUi(int type) {
        pageNum = 1;
        // 将标签序号转换为接口的订单类型
        if (type == ALL) {
            mOrderType = 3;
        } else if (type == NO_PAY) {
            mOrderType = 0;
        } else if (type == NO_JD) {
            mOrderType = 1;
        } else if (type == PAY_JD) {
            mOrderType = 2;
        } else if (type == ALREADY) {
            mOrderType = 4;
        }
        if (mRefreshLayout == null) {
            return;
        }
        getRefreshData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Service and user id must be set here before the first request; a missing user id is read
        // as "".
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(mContext, "");
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Page is advanced before the request, and a failed load-more moves it back.
                pageNum++;
                // Marks the request as load-more so loadMoreRefreshFinish stops the footer rather
                // than the header.
                isLoadMore = true;
                getOrderLIst(pageNum);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRefreshData();
            }
        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAda = new OrderListAda(mContext, this);
        mOrderRecycler.setAdapter(orderListAda);
        orderListAda.setOnItemClickListener((position, id) -> {
            // 进入详情界面
            Intent intent = new Intent(mContext, OrderDetailAct.class);
            // The id is passed as a string, while shopType keeps the type returned by the row.
            intent.putExtra("orderId", "" + orderListAda.getItem(position).getId());
            intent.putExtra("shopType", orderListAda.getItem(position).getType());
            startActivity(intent);
        });

        initLocation();

        orderDialog = new OrderDialog(mContext);
        // The show and dismiss listeners form a pair: showing dims the host window to 0.5 alpha
        // and dismissing restores it to 1.
        orderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        orderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 0.5f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        ((SimpleItemAnimator) mOrderRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, so the list is rebuilt after any detail
        // screen.
        getRefreshData();
    }

    private void initLocation() {
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The handler expects an AMapLocation in msg.obj; a null fix or a zero latitude or
                // longitude falls back to fixed coordinates.
                AMapLocation location = (AMapLocation) msg.obj;
                if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    locaLon = location.getLongitude();
                    locaLat = location.getLatitude();
                } else {
                    locaLon = 117.171011;
                    locaLat = 31.856743;
                }
            }
        });
    }

    /**
     * Starts a new page-1 load that supersedes anything pending: the sequence bump makes older
     * callbacks no-ops, and the adapter is cleared before the request.
     */
    private void getRefreshData() {
        pageNum = 1;
        // A load-more still running is dropped, so its footer is stopped here.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        }
        isLoadMore = false;
        requestSeq++;
        orderListAda.clear();
        getOrderLIst(pageNum);
    }

    private void getOrderLIst(int pagenum) {
        // Captured at send time; comparing it with requestSeq in both callbacks is what discards
        // stale results.
        final int seq = requestSeq;
        apiService.getOrderLIst(userId, mOrderType, pagenum).enqueue(new Callback<BaseBean<OrderListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderListBean>> call, @NonNull Response<BaseBean<OrderListBean>> response) {
                if (seq != requestSeq) {
                    return;
                }
                // For page 1 the empty view is shown up front. A null body, null data or
                // unsuccessful result leaves it visible and hides the list.
                if (pagenum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<OrderListBean> bean = response.body();
                if (bean != null && bean.getData() != null) {
                    if (bean.isSuccess()) {
                        if (orderList != null) {
                            orderList.clear();
                        }
                        orderList = bean.getData().getRows();
                        // Only page 1 can show the empty view; an empty page 3 goes to the else
                        // branch, keeps the list visible and adds nothing.
                        if (pagenum == 1 && (orderList == null || orderList.size() == 0)) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            orderListAda.addAll(orderList);
                        }
                    }
                    // Reached for both success and error codes, so the header or footer animation
                    // always stops.
                    loadMoreRefreshFinish();
                } else {
                    loadMoreRefreshFinish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrderListBean>> call, @NonNull Throwable t) {
                if (seq != requestSeq) {
                    return;
                }
                // Example: page 3 fails, pageNum becomes 2 and the next load-more asks for 3
                // again; a refresh failure leaves it at 1.
                if (pagenum > 1) {
                    pageNum = pagenum - 1;
                }
                ToastUtils.showErrorMessage(mContext);
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * The row object is removed from the adapter only when the server reports success with data;
     * an error result shows the server's message.
     */
    private void cancelOrder(OrderListBean.RowsBean myOrderBean, int position) {
        APIClient.getInstance().getAPIService().cancelOrder(myOrderBean.getId() + "").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                // A null body or null data ends silently, with no toast.
                if (bean != null && bean.getData() != null) {
                    if (bean.isSuccess()) {
                        orderListAda.removeItem(myOrderBean);
                        ToastUtils.showTextToast(mContext, "申请成功!");
                    } else {
                        ToastUtils.showCustomToast(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Picks the animation to stop from isLoadMore, which stays true after a load-more until the
     * next refresh clears it.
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
        return R.layout.fra_trip_list;
    }

    /**
     * 导航
     */
    @Override
    public void gotoNavi(int position) {
        // Coordinates go as strings; the user's position is the last fix, the fallback, or 0.0 if
        // no fix has arrived yet.
        Intent intent = new Intent(mContext, GPSNaviActivity.class);
        intent.putExtra("locaLon", "" + locaLon);
        intent.putExtra("locaLat", "" + locaLat);
        intent.putExtra("shopLon", "" + orderListAda.getItem(position).getShop_lon());
        intent.putExtra("shopLat", "" + orderListAda.getItem(position).getShop_lat());
        startActivity(intent);
    }

    @Override
    public void applyTK(OrderListBean.RowsBean myOrderBean, int position) {
        // The callback is replaced on each call, so only the row last chosen is cancelled when the
        // user confirms.
        orderDialog.setTip("退款规则：\n1、在到店时间前半小时以内申请退款，将扣除订单金额的20%\n2、若申请退款时已使用订单赠送的专车券则额外扣除订单金额的10%\n");
        orderDialog.setTitle("你要申请退款吗?");
        orderDialog.show();
        orderDialog.setCallback(new OrderDialog.OrderCallback() {
            @Override
            public void onSure() {
                cancelOrder(myOrderBean, position);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The adapter's timers are stopped with the view so they do not keep running against
        // removed rows.
        super.onDestroyView();
        if (orderListAda != null) {
            orderListAda.cancelAllTimers();
        }
    }
}
