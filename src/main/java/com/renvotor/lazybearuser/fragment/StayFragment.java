/*
 * A fragment that lists shops for one category, with a banner carousel above the list and six
 * recommendation slots. A matching OrderFinishBus event copies the city, area and location and
 * then calls findShopHY; pull-to-refresh calls findShopHY without changing them. When findShopHY
 * succeeds, it takes the second category's id as parId and starts three requests: the paged list
 * (refreshData), the banner and the recommendations. The list is filtered by types, which tabs tv1
 * to tv4 set, and stale replies are dropped by comparing requestSeq and page. Clicks on list rows,
 * banner pages and recommendation slots open ShopDetailAct through one shared Intent, and tv5
 * opens FriendShopAct with parId.
 */
package com.renvotor.lazybearuser.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.lazybearuser.LBUserApplication;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.activity.FriendShopAct;
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.adapter.HomeFraAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.BannerListBean;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.bean.ShopListBean;
import com.renvotor.lazybearuser.bean.TJShopBean;
import com.renvotor.lazybearuser.utils.GlideImageLoader;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 住宿页
public class StayFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private Context mContext;
    private APIService apiService;
    /**
     * Page number of the newest list request: 1 after refreshData, raised by each load-more, and
     * lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * List filter sent as the type argument of getShopList; tabs tv1 to tv4 set it to 1 to 4.
     */
    private int types = 1;
    /**
     * Generation counter for list requests: refreshData increments it, and each getShopList
     * callback compares it with the value captured when the request was sent. For example, a
     * page-2 request sent at 3 is ignored once a tab click has raised the counter to 4.
     */
    private int requestSeq;
    private HomeFraAdapter homeFraAdapter;
    /**
     * Holds only the rows of the latest list response; the adapter keeps all rows shown so far.
     */
    private List<ShopListBean.RowsBean> shopFraList;
    /**
     * Tells loadMoreRefreshFinish whether to stop the load-more footer or the refresh header;
     * onLoadmore sets it and refreshData clears it.
     */
    private boolean isLoadMore;
    private List<String> bannerUrls;
    // 城市名称、区域名称、定位经度、定位纬度
    private String cityName, areaName;
    /**
     * Both stay 0.0 until the first matching OrderFinishBus event, so a list request sent earlier,
     * for example from a tab click, carries "0.0" for each coordinate.
     */
    private double locaLon, locaLat;
    /**
     * Banner entries matched by index to the banner's pages; the click listener reads the shop id
     * for a page from here.
     */
    private List<BannerListBean.BannerBean> bannerBeanList;
    /**
     * Null until the first successful category load, then the id of the second category; it is
     * sent with the list, banner and recommendation requests and passed to FriendShopAct.
     */
    private String parId;// 当前分类的Id

    /**
     * Shop ids of the six recommendation slots, where -1 marks an empty slot that ignores clicks;
     * shopId holds the id that onClick picked for jumpWhichAct(1, ...).
     */
    private int shopId1 = -1, shopId2 = -1, shopId3 = -1, shopId4 = -1, shopId5 = -1, shopId6 = -1, shopId;
    /**
     * One Intent is reused for every navigation, so extras put by an earlier jump stay on it
     * unless overwritten; for example, locaLat from a list click is still present on a later
     * recommendation click.
     */
    private Intent intent = new Intent();

    /**
     * Views are bound here, so any method that touches a bound view needs this to have run first.
     * Registering with EventBus lets enterShopDetail start the first category load, and
     * onDestroyView undoes the registration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Creates the API client, the banner and the list adapter; it must run before refreshLayout,
     * before the item click listener is set and before any request, since those use apiService,
     * homeFraAdapter and the banner setup.
     */
    private void initView() {
        apiService = APIClient.getInstance().getAPIService();
        bannerUrls = new ArrayList<>();
        initBanner();// 初始化轮播图
        shopFraList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeFraAdapter = new HomeFraAdapter(mContext, 1);
        recyclerView.setAdapter(homeFraAdapter);
        // Turns off nested scrolling for the list, so its scroll is not shared with a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * initView comes first because the adapter that receives the click listener is created there;
     * a row click passes its adapter position to jumpWhichAct in mode 0.
     */
    @Override
    protected void initData() {
        super.initData();
        initView();
        refreshLayout();
        homeFraAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long l) {
                jumpWhichAct(0, position);// 跳转商家详情页面
            }
        });
    }

    // 刷新布局
    private void refreshLayout() {
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // refreshData sets page back to 1, so after a refresh or a tab change the next
                // load-more asks for page 2.
                page++;
                // Marks the request as a load-more so that its reply stops the footer, not the
                // refresh header.
                isLoadMore = true;
                getShopList(page, types);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads the categories first, and their response then reloads
                // the list, banner and recommendations, so a failed category request only stops
                // the refresh spinner.
                findShopHY();// 获取商家分类
            }
        });
    }

    // 初始化轮播图
    private void initBanner() {
        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        mBanner.requestFocus();
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Pages advance every 3000 ms while auto-play is on.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // The banner starts with the empty bannerUrls list; getBannerList later replaces the pages
        // with update and does not modify this list.
        mBanner.setImages(bannerUrls);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // 占位的空图片没有对应的轮播数据
                if (bannerBeanList == null || i < 0 || i >= bannerBeanList.size()) {
                    return;
                }
                // An entry with a blank shop_id is display-only; any other entry opens
                // ShopDetailAct with shop_id as the string extra "shopId".
                if (!StringUtils.isBlank(bannerBeanList.get(i).getShop_id())) {
                    intent.setClass(mContext, ShopDetailAct.class);
                    intent.putExtra("shopId", bannerBeanList.get(i).getShop_id());
                    startActivity(intent);
                }
            }
        });
        mBanner.start();

    }

    /**
     * Resets paging to a fresh first page. It stops any load-more footer, clears isLoadMore so the
     * reply closes the refresh header, raises requestSeq so list replies still in flight are
     * ignored, and empties the adapter before asking for page 1 of the current types. The category
     * response and tabs tv1 to tv4 call it.
     */
    private void refreshData() {
        mRefreshLayout.finishLoadmore();
        isLoadMore = false;
        page = 1;
        requestSeq++;
        homeFraAdapter.clear();
        getShopList(1, types);
    }

    /**
     * Closes the indicator that belongs to the current list request, chosen by isLoadMore.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    // 获取商家列表
    private void getShopList(int pagenum, int type) {
        final int seq = requestSeq;
        // Coordinates are sent as strings by concatenation, e.g. 120.5 becomes "120.5"; cityName,
        // areaName and parId are passed as held and stay null until the first event and category
        // load.
        retrofit2.Call<BaseBean<ShopListBean>> callData = apiService.getShopList(cityName, areaName, "" + locaLon, "" + locaLat, type, pagenum, parId);
        callData.enqueue(new Callback<BaseBean<ShopListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<ShopListBean>> call, @NonNull Response<BaseBean<ShopListBean>> response) {
                // Ignores the reply if the view is gone, a refresh has started since the request
                // was sent, or a newer load-more has moved page on. For example, two quick
                // load-mores send pages 2 and 3 and leave page at 3, so the page-2 reply is
                // dropped.
                if (getView() == null || seq != requestSeq || pagenum != page) {
                    return;
                }
                loadMoreRefreshFinish();
                // On the first page the no-data view is shown before the body is checked, so a
                // null body, null data or an unsuccessful response there leaves the list hidden.
                if (pagenum == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                BaseBean<ShopListBean> baseBean = response.body();
                if (null != baseBean && null != baseBean.getData()) {
                    if (baseBean.isSuccess()) {
                        if (null != shopFraList)
                            shopFraList.clear();
                        shopFraList = baseBean.getData().getRows();
                        if (pagenum == 1 && (null == shopFraList || shopFraList.size() == 0)) {
                            ll_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            ll_noData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Rows are appended to the adapter. Because refreshData emptied it,
                            // page 1 shows only its own rows and later pages extend the list; an
                            // empty first page keeps the no-data view.
                            homeFraAdapter.addAll(shopFraList);
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<ShopListBean>> call, @NonNull Throwable t) {
                if (getView() == null || seq != requestSeq || pagenum != page) {
                    return;
                }
                ToastUtils.showErrorMessage(mContext);
                // A failed later page moves page back so the next load-more asks for the same page
                // again: if page 3 fails, page becomes 2 and the next load-more requests 3.
                if (pagenum > 1) {
                    page--;
                }
                loadMoreRefreshFinish();

            }
        });

    }

    // 获取商家分类
    private void findShopHY() {
        // Takes its own client from APIClient rather than using the apiService field.
        APIService apiService = APIClient.getInstance().getAPIService();
        retrofit2.Call<BaseBean<List<ShopInfoTypeBean>>> callData = apiService.findShopHY();
        callData.enqueue(new Callback<BaseBean<List<ShopInfoTypeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Response<BaseBean<List<ShopInfoTypeBean>>> response) {
                // Once the view is destroyed, the reply is dropped without touching the refresh
                // layout.
                if (getView() == null) {
                    return;
                }
                BaseBean<List<ShopInfoTypeBean>> basebean = response.body();
                if (null == basebean) {
                    ToastUtils.showErrorMessage(mContext);
                    mRefreshLayout.finishRefresh();
                    return;
                }
                String msg = basebean.getMessage();
                if (basebean.isSuccess()) {
                    // At least two categories are needed because the one at index 1 becomes parId;
                    // categories with ids 7 and 9 give parId "9". With fewer, the refresh simply
                    // stops and the old content stays.
                    if (null != basebean.getData() && basebean.getData().size() > 1) {
                        parId = basebean.getData().get(1).getId() + "";
                        // The three requests are sent without waiting for each other; only the
                        // list reply ends the refresh spinner.
                        refreshData();// 获取数据
                        getBannerList(parId); // 获取轮播图
                        getTJShop(parId);// 获取推荐商家
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                } else {
                    // On an unsuccessful response the server's message is shown as a toast.
                    ToastUtils.showCustomToast(mContext, msg);
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Throwable t) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.showErrorMessage(mContext);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    // 获取轮播图
    private void getBannerList(String parId) {
        retrofit2.Call<BaseBean<BannerListBean>> callData = apiService.getBannerList(parId, cityName, areaName);
        callData.enqueue(new Callback<BaseBean<BannerListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BannerListBean>> call, @NonNull Response<BaseBean<BannerListBean>> response) {
                if (getView() == null) {
                    return;
                }
                BaseBean<BannerListBean> baseBean = response.body();
                if (null != baseBean && null != baseBean.getData())
                    if (baseBean.isSuccess()) {
                        // Stored before the images are built so that click indices match pages;
                        // each entry becomes one image URL made from a fixed prefix plus its path.
                        bannerBeanList = baseBean.getData().getBanner();
                        List<String> newData = new ArrayList<>();
                        if (null != bannerBeanList && bannerBeanList.size() > 0) {
                            for (int i = 0; i < bannerBeanList.size(); i++) {
                                newData.add("https://www.shop-images.example/img/" + bannerBeanList.get(i).getPath());
                            }
                        } else {
                            newData.add("");// 占位的空图片
                        }
                        // Replaces the banner's pages with newData, which holds either one URL per
                        // entry or a single placeholder.
                        mBanner.update(newData);
                    }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BannerListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    // 获取推荐商家
    private void getTJShop(String parId) {
        retrofit2.Call<BaseBean<List<TJShopBean>>> callData = apiService.getTJShopList(parId, cityName, areaName);
        callData.enqueue(new Callback<BaseBean<List<TJShopBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<TJShopBean>>> call, @NonNull Response<BaseBean<List<TJShopBean>>> response) {
                if (getView() == null) {
                    return;
                }
                BaseBean<List<TJShopBean>> basebean = response.body();
                if (null == basebean) {
                    return;
                }
                if (basebean.isSuccess()) {
                    // Each successful response first resets all six slots, so slots beyond the
                    // returned count show the default logo and stay unclickable. For example, four
                    // results fill img1 to img4 and leave shopId5 and shopId6 at -1; entries after
                    // the sixth are not used.
                    clearTJShop();
                    List<TJShopBean> tjList = basebean.getData();
                    if (null != tjList && tjList.size() > 0) {
                        Glide.with(mContext)
                                .load("https://www.shop-images.example/img/" + tjList.get(0).getShop_img())
                                .error(R.mipmap.default_logo)
                                .into(img1);
                        // The id is set even if the image later fails and falls back to
                        // default_logo, so the slot can still be clicked.
                        shopId1 = tjList.get(0).getId();
                        if (tjList.size() > 1) {
                            Glide.with(mContext)
                                    .load("https://www.shop-images.example/img/" + tjList.get(1).getShop_img())
                                    .error(R.mipmap.default_logo)
                                    .into(img2);
                            shopId2 = tjList.get(1).getId();
                        }
                        if (tjList.size() > 2) {
                            Glide.with(mContext)
                                    .load("https://www.shop-images.example/img/" + tjList.get(2).getShop_img())
                                    .error(R.mipmap.default_logo)
                                    .into(img3);
                            shopId3 = tjList.get(2).getId();
                        }
                        if (tjList.size() > 3) {
                            Glide.with(mContext)
                                    .load("https://www.shop-images.example/img/" + tjList.get(3).getShop_img())
                                    .error(R.mipmap.default_logo)
                                    .into(img4);
                            shopId4 = tjList.get(3).getId();
                        }
                        if (tjList.size() > 4) {
                            Glide.with(mContext)
                                    .load("https://www.shop-images.example/img/" + tjList.get(4).getShop_img())
                                    .error(R.mipmap.default_logo)
                                    .into(img5);
                            shopId5 = tjList.get(4).getId();
                        }
                        if (tjList.size() > 5) {
                            Glide.with(mContext)
                                    .load("https://www.shop-images.example/img/" + tjList.get(5).getShop_img())
                                    .error(R.mipmap.default_logo)
                                    .into(img6);
                            shopId6 = tjList.get(5).getId();
                        }
                    } else {
                        clearTJShop();
                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<TJShopBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Returns all six recommendation slots to the empty state: id -1 and the default logo.
     */
    private void clearTJShop() {
        shopId1 = -1;
        shopId2 = -1;
        shopId3 = -1;
        shopId4 = -1;
        shopId5 = -1;
        shopId6 = -1;
        img1.setImageResource(R.mipmap.default_logo);
        img2.setImageResource(R.mipmap.default_logo);
        img3.setImageResource(R.mipmap.default_logo);
        img4.setImageResource(R.mipmap.default_logo);
        img5.setImageResource(R.mipmap.default_logo);
        img6.setImageResource(R.mipmap.default_logo);
    }

    /**
     * An image click opens its slot's shop only when the slot holds an id. Tabs tv1 to tv4 give
     * the clicked tab one colour and the other tabs another, set types to 1 to 4 and restart the
     * list. tv5 opens FriendShopAct and leaves the current tab and list as they are.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6,
            R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img1:
                if (shopId1 != -1) {
                    shopId = shopId1;
                    jumpWhichAct(1, -1);// 跳转商家详情页面
                }
                break;
            case R.id.img2:
                if (shopId2 != -1) {
                    shopId = shopId2;
                    jumpWhichAct(1, -1);// 跳转商家详情页面
                }
                break;
            case R.id.img3:
                if (shopId3 != -1) {
                    shopId = shopId3;
                    jumpWhichAct(1, -1);// 跳转商家详情页面
                }
                break;
            case R.id.img4:
                if (shopId4 != -1) {
                    shopId = shopId4;
                    jumpWhichAct(1, -1);// 跳转商家详情页面
                }
                break;
            case R.id.img5:
                if (shopId5 != -1) {
                    shopId = shopId5;
                    jumpWhichAct(1, -1);// 跳转商家详情页面
                }
                break;
            case R.id.img6:
                if (shopId6 != -1) {
                    shopId = shopId6;
                    jumpWhichAct(1, -1);// 跳转商家详情页面
                }
                break;
            case R.id.tv1:
                tv1.setTextColor(Color.parseColor("#FEBD00"));
                tv2.setTextColor(Color.parseColor("#747474"));
                tv3.setTextColor(Color.parseColor("#747474"));
                tv4.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 1;
                refreshData();// 获取商家列表
                break;
            case R.id.tv2:
                tv2.setTextColor(Color.parseColor("#FEBD00"));
                tv1.setTextColor(Color.parseColor("#747474"));
                tv3.setTextColor(Color.parseColor("#747474"));
                tv4.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 2;
                refreshData();// 获取商家列表
                break;
            case R.id.tv3:
                tv3.setTextColor(Color.parseColor("#FEBD00"));
                tv1.setTextColor(Color.parseColor("#747474"));
                tv2.setTextColor(Color.parseColor("#747474"));
                tv4.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 3;
                refreshData();// 获取商家列表
                break;
            case R.id.tv4:
                tv4.setTextColor(Color.parseColor("#FEBD00"));
                tv1.setTextColor(Color.parseColor("#747474"));
                tv2.setTextColor(Color.parseColor("#747474"));
                tv3.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 4;
                refreshData();// 获取商家列表
                break;
            case R.id.tv5:
                jumpWhichAct(2, -1);// 跳转FriendShopAct页面
                break;
        }
    }

    // 跳转哪一个页面
    private void jumpWhichAct(int i, int position) {
        // The mode i selects the target: 0 opens ShopDetailAct for the adapter row at position,
        // with the stored coordinates; 1 opens it for shopId; 2 opens FriendShopAct with parId as
        // catId. Shop ids are sent as strings, so id 42 becomes "42". Any other i starts the
        // Intent with whatever target it had last.
        switch (i) {
            case 0:
                intent.setClass(mContext, ShopDetailAct.class);
                // position must be a valid adapter index here; callers pass -1 only in modes 1 and
                // 2, where it is not read.
                intent.putExtra("shopId", homeFraAdapter.getItem(position).getId() + "");
                intent.putExtra("locaLat", locaLat + "");
                intent.putExtra("locaLon", locaLon + "");
                break;
            case 1:
                intent.setClass(mContext, ShopDetailAct.class);
                intent.putExtra("shopId", shopId + "");
                break;
            case 2:
                intent.setClass(mContext, FriendShopAct.class);
                intent.putExtra("catId", parId);// 带上分类的Id
                break;
        }
        startActivity(intent);
    }

    /**
     * Acts only on an event whose value is "getData" and whose status is "success", and ignores
     * any other. It copies city, area and coordinates from the application before reloading
     * categories, so every request after that uses them.
     */
    @Subscribe
    public void enterShopDetail(OrderFinishBus msg) {
        if (msg.getValue().equals("getData") && msg.getStatus().equals("success")) {
            cityName = LBUserApplication.getInstance().getCityName();
            areaName = LBUserApplication.getInstance().getAreaName();
            locaLon = LBUserApplication.getInstance().getLocaLon();
            locaLat = LBUserApplication.getInstance().getLocaLat();
            findShopHY();// 获取商家分类
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound first, but EventBus is unregistered afterwards, and network
        // callbacks that are still running return early once the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * fra_stay must contain every id bound above, because ButterKnife.bind fails when a required
     * view is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fra_stay;
    }
}
