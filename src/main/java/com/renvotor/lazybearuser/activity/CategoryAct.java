/*
 * Shows the shops of one category: a banner carousel on top, a paged shop list below, and tabs
 * that change the filter type. Work starts when the location callback fires. It stores the
 * coordinates and region names, then refreshData picks a path by whether a catTwoId extra was
 * passed. With no catTwoId it calls getBannerList and getShopList; otherwise it calls
 * getCateBanner and getCatShopList. The fields page, types, isLoadMore and catId are shared by the
 * request methods and the listeners, so refreshData resets them before each new first page. An
 * EventBus subscription closes the screen when an order-finish event arrives.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.renvotor.lazybearuser.LBUserApplication;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.HomeFraAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.BannerListBean;
import com.renvotor.lazybearuser.bean.CateBannerBean;
import com.renvotor.lazybearuser.bean.ShopListBean;
import com.renvotor.lazybearuser.utils.GlideImageLoader;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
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

/**
 * Implements View.OnClickListener so the header back button, search icon and the five tabs all
 * route through the one onClick switch below.
 */
public class CategoryAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_icon)
    ImageView sameTopIcon;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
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
     * Full image URLs shown by the banner, built from server paths on each refresh; the banner
     * click listener does nothing while it is empty.
     */
    private List<String> bannerLists;//轮播地址
    /**
     * Empty list handed to the banner during setup; images arrive later through
     * mBanner.update(bannerLists), not through this list.
     */
    private List<String> bannerUrls;//轮播地址
    /**
     * Raw first-level banner entries, filled in the same order as bannerLists, so a banner click
     * position also indexes this list to read its shop_id.
     */
    private List<BannerListBean.BannerBean> bannerBeanList;//轮播参数
    /**
     * Holds only the rows of the latest page; each response replaces it, and the adapter receives
     * each page through addAll.
     */
    private List<ShopListBean.RowsBean> shopActList;
    private HomeFraAdapter homeFraAdapter;

    /**
     * Kept across load-more, so later pages use the same filter until another tab is tapped.
     */
    private int types = 1;//筛选类型，由tv1~tv4切换为1~4
    /**
     * 1-based page number. Example: the first load asks for page 1, two load-more pulls ask for
     * pages 2 and 3, and tapping tv2 goes back to page 1.
     */
    private int page = 1;
    private int requestSeq;
    /**
     * Tells loadMoreRefreshFinish which indicator to close when a list request ends.
     */
    private boolean isLoadMore;
    private APIService apiService;
    /**
     * Category id sent by the list requests; on second-level screens refreshData overwrites it
     * with catTwoId.
     */
    private String catId;
    /**
     * Blank means a first-level category; this one test picks the endpoints for every refresh,
     * load-more and banner click.
     */
    private String catTwoId;
    private String catName;
    /**
     * One Intent reused for every navigation: setClass changes the target each time, and extras
     * put earlier, such as shopId, stay on it.
     */
    private Intent intent = new Intent();

    @Override
    protected int getLayoutId() {
        return R.layout.act_cat;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // the activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the category extras, sets the header, and creates the lists that refreshData and the
     * banner listener later use.
     */
    @Override
    protected void initView() {
        super.initView();
        apiService = APIClient.getInstance().getAPIService();
        catId = getIntent().getStringExtra("catId");
        catTwoId = getIntent().getStringExtra("catTwoId");
        catName = getIntent().getStringExtra("catName");
        sameTopTitle.setText(catName);
        sameTopIcon.setVisibility(View.VISIBLE);
        sameTopIcon.setImageResource(R.mipmap.xlx_mf_ss);
        // Created before initBanner runs, because initBanner hands this list to the banner.
        bannerUrls = new ArrayList<>();
        bannerLists = new ArrayList<>();
        initBanner();
        shopActList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout();
        initLocation();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeFraAdapter = new HomeFraAdapter(mContext, 2);
        recyclerView.setAdapter(homeFraAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Opens the tapped shop; the id is turned into a String, matching the String shop_id that
        // banner clicks pass.
        homeFraAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                intent.setClass(CategoryAct.this, ShopDetailAct.class);
                intent.putExtra("shopId", homeFraAdapter.getItem(position).getId() + "");
                startActivity(intent);
            }
        });

    }

    private String areaName;
    private String cityName;
    private double locaLat;
    private double locaLon;

    //SmartRefreshLayout控件设计
    private void refreshLayout() {
        //设置主调的颜色
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        //设置Material风格的刷新头
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setShowBezierWave(true));
        // This is a static setter on SmartRefreshLayout, so it sets the default footer for the
        // whole app, not just this screen.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        mRefreshLayout.setEnableRefresh(false);//禁用下拉刷新，只保留上拉加载更多
        // Bumps page and marks isLoadMore before asking for the next page, using the same catTwoId
        // test as refreshData so later pages come from the same endpoint.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                page++;
                isLoadMore = true;
                if (StringUtils.isBlank(catTwoId)) {
                    getShopList(page, types);
                } else {
                    getCatShopList(page, types);
                }
            }
        });
    }

    /**
     * Called from the location callback and tabs 1–4. It clears the old banner URLs and adapter
     * rows and drops the replies of earlier requests, so nothing piles up across tab taps, then
     * loads page 1 and the banner.
     */
    private void refreshData() {
        page = 1;
        // A load-more still running is dropped, so its footer is stopped here.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        }
        isLoadMore = false;
        requestSeq++;
        bannerLists.clear();
        homeFraAdapter.clear();
        if (StringUtils.isBlank(catTwoId)) {
            getBannerList(catId);
            getShopList(page, types);
        } else {
            // After this assignment catId holds the second-level id, so load-more and the tv5
            // extra both use it.
            getCateBanner(catId = catTwoId);//二级分类的banner图
            getCatShopList(page, types);//二级分类的店铺对象
        }
    }

    /**
     * Sets up the carousel once; the image list is swapped later through mBanner.update when a
     * banner request succeeds.
     */
    private void initBanner() {
        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        mBanner.requestFocus();//初始化banner组件
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置指示器的样式
        mBanner.setImageLoader(new GlideImageLoader());//设置轮播图加载方式
        mBanner.setBannerAnimation(Transformer.Default);//设置轮播图样式
        mBanner.isAutoPlay(true);//是否自动轮播
        mBanner.setDelayTime(3000);//设置轮播图片切换时间
        mBanner.setIndicatorGravity(BannerConfig.CENTER);//设置指示器的位置
        mBanner.setImages(bannerUrls);//设置图片集合
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored until banner data has loaded. Only first-level banners open a
                // shop, because the second-level image string carries no shop ids.
                if (bannerLists != null && bannerLists.size() != 0) {
                    if (StringUtils.isBlank(catTwoId)) {
                        // The position lines up with bannerBeanList because getBannerList fills
                        // both lists in the same order.
                        String shop_id = bannerBeanList.get(position).getShop_id();
                        if (!StringUtils.isBlank(shop_id)) {
                            intent.setClass(mContext, ShopDetailAct.class);
                            intent.putExtra("shopId", shop_id);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        mBanner.start();//开始轮播
    }

    /**
     * 获取当前的经纬度
     */
    private void initLocation() {
        // Every message from the location helper sets the coordinates and starts a full refresh,
        // so it is also what triggers the first load.
        SelfMapUtils mSelfMapUtils = SelfMapUtils.getInstance(mContext);
        mSelfMapUtils.startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                // A null result, or a latitude or longitude of exactly 0.0, counts as a failed
                // fix.
                if (aMapLocation != null && aMapLocation.getLatitude() != 0.0 && aMapLocation.getLongitude() != 0.0) {
                    locaLon = aMapLocation.getLongitude();
                    locaLat = aMapLocation.getLatitude();
                } else {
                    locaLon = 117.171011;
                    locaLat = 31.856743;//定位失败则使用默认坐标
                }
                // City and area come from the application object, not from this location result.
                cityName = LBUserApplication.getInstance().getCityName();
                areaName = LBUserApplication.getInstance().getAreaName();
                // The dialog is hidden by whichever list or second-level banner response arrives.
                showWaitDialog("加载中...");
                refreshData();
            }
        });
    }

    /**
     * 获取二级分类的店铺列表
     *
     * @param page 页码
     * @param type 筛选类型
     */
    private void getCatShopList(int page, int type) {
        final int seq = requestSeq;
        // Arguments go in this order: city, area, catId, longitude and latitude as strings, type,
        // then page.
        apiService.getCatShopList(cityName, areaName, catId, locaLon + "", locaLat + "", type, page)
                .enqueue(new Callback<BaseBean<ShopListBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<ShopListBean>> call, @NonNull Response<BaseBean<ShopListBean>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Hides the dialog and, for page 1, shows the empty view first, then
                        // switches to the list when there is data. Example: page 1 with 0 rows keeps
                        // ll_noData shown; page 3 with 5 rows appends them after earlier pages.
                        hideWaitDialog();
                        if (page == 1) {
                            ll_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        BaseBean<ShopListBean> bean = response.body();
                        if (bean != null && bean.getData() != null) {
                            if (bean.isSuccess()) {
                                if (shopActList != null) {
                                    shopActList.clear();
                                }
                                shopActList = bean.getData().getRows();
                                if (page == 1 && (shopActList == null || shopActList.size() == 0)) {
                                    ll_noData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    ll_noData.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    homeFraAdapter.addAll(shopActList);
                                }
                            }
                            // The indicator is closed on every path, including an unsuccessful
                            // bean and a null body.
                            loadMoreRefreshFinish();
                        } else {
                            loadMoreRefreshFinish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<ShopListBean>> call, @NonNull Throwable t) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // On a network failure it hides the dialog, shows a generic error toast and
                        // closes the indicator.
                        hideWaitDialog();
                        ToastUtils.showErrorMessage(mContext);
                        if (isLoadMore) {
                            CategoryAct.this.page--;
                        }
                        loadMoreRefreshFinish();
                    }
                });
    }

    /**
     * 获取分类的店铺列表
     *
     * @param page 页码
     * @param type 筛选类型
     */
    private void getShopList(int page, int type) {
        final int seq = requestSeq;
        // Handles the response the same way as getCatShopList, but uses the first-level endpoint,
        // where catId is the last argument.
        apiService.getShopList(cityName, areaName, locaLon + "", locaLat + "", type, page, catId)
                .enqueue(new Callback<BaseBean<ShopListBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<ShopListBean>> call, @NonNull Response<BaseBean<ShopListBean>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        hideWaitDialog();
                        if (page == 1) {
                            ll_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        BaseBean<ShopListBean> bean = response.body();
                        if (bean != null && bean.getData() != null) {
                            if (bean.isSuccess()) {
                                if (shopActList != null) {
                                    shopActList.clear();
                                }
                                shopActList = bean.getData().getRows();
                                if (page == 1 && (shopActList == null || shopActList.size() == 0)) {
                                    ll_noData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    ll_noData.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    homeFraAdapter.addAll(shopActList);
                                }
                            }
                            loadMoreRefreshFinish();
                        } else {
                            loadMoreRefreshFinish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<ShopListBean>> call, @NonNull Throwable t) {
                        if (seq != requestSeq) {
                            return;
                        }
                        hideWaitDialog();
                        ToastUtils.showErrorMessage(mContext);
                        if (isLoadMore) {
                            CategoryAct.this.page--;
                        }
                        loadMoreRefreshFinish();
                    }
                });
    }

    /**
     * 刷新完成的关闭
     */
    private void loadMoreRefreshFinish() {
        // Pull-down refresh is disabled, so the finishRefresh branch only ends first-page loads
        // started by refreshData.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 一级分类的轮播图列表
     */
    private void getBannerList(String categoryId) {
        // Refills bannerLists by putting the image host in front of each entry's path, then pushes
        // the whole list to the banner. This method does not touch the wait dialog.
        apiService.getBannerList(categoryId, cityName, areaName).enqueue(new Callback<BaseBean<BannerListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<BannerListBean>> call, @NonNull Response<BaseBean<BannerListBean>> response) {
                BaseBean<BannerListBean> bean = response.body();
                if (bean != null && bean.getData() != null) {
                    if (bean.isSuccess()) {
                        bannerBeanList = bean.getData().getBanner();//轮播对象
                        if (bannerBeanList != null && bannerBeanList.size() != 0) {
                            bannerLists.clear();
                            for (int i = 0; i < bean.getData().getBanner().size(); i++) {
                                // The loop bound re-reads the response list, which is the same
                                // list already stored in bannerBeanList.
                                bannerLists.add("https://www.images.example/slakoth_img/" + bannerBeanList.get(i).getPath());
                            }
                            mBanner.update(bannerLists);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<BannerListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * 二级分类的轮播图列表
     */
    private void getCateBanner(String categoryId) {
        // category_img is one string that StringUtils.StringToList splits into image paths; each
        // path gets the same host prefix as first-level banners.
        apiService.getCateBanner(categoryId).enqueue(new Callback<BaseBean<CateBannerBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<CateBannerBean>> call, @NonNull Response<BaseBean<CateBannerBean>> response) {
                // This hides the wait dialog too, so it may close before the second-level list
                // arrives.
                hideWaitDialog();
                BaseBean<CateBannerBean> bean = response.body();
                if (bean != null && bean.getData() != null) {
                    if (bean.isSuccess()) {
                        String category_img = bean.getData().getCategory_img();
                        if (!StringUtils.isBlank(category_img)) {
                            List<String> list = StringUtils.StringToList(category_img);
                            bannerLists.clear();
                            for (int i = 0; i < list.size(); i++) {
                                bannerLists.add("https://www.images.example/slakoth_img/" + list.get(i));
                            }
                            mBanner.update(bannerLists);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CateBannerBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Tabs tv1–tv4 highlight themselves, grey the others, set types and reload page 1. tv5 instead
     * opens FriendShopAct with the current catId and keeps the selected tab.
     */
    @OnClick({R.id.ll_back, R.id.same_top_icon, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_top_icon:
                intent.setClass(this, SearchListAct.class);
                startActivity(intent);
                break;
            case R.id.tv1:
                tv1.setTextColor(Color.parseColor("#FEBD00"));
                tv2.setTextColor(Color.parseColor("#747474"));
                tv3.setTextColor(Color.parseColor("#747474"));
                tv4.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 1;
                refreshData();
                break;
            case R.id.tv2:
                tv2.setTextColor(Color.parseColor("#FEBD00"));
                tv1.setTextColor(Color.parseColor("#747474"));
                tv3.setTextColor(Color.parseColor("#747474"));
                tv4.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 2;
                refreshData();
                break;
            case R.id.tv3:
                tv3.setTextColor(Color.parseColor("#FEBD00"));
                tv1.setTextColor(Color.parseColor("#747474"));
                tv2.setTextColor(Color.parseColor("#747474"));
                tv4.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 3;
                refreshData();
                break;
            case R.id.tv4:
                tv4.setTextColor(Color.parseColor("#FEBD00"));
                tv1.setTextColor(Color.parseColor("#747474"));
                tv2.setTextColor(Color.parseColor("#747474"));
                tv3.setTextColor(Color.parseColor("#747474"));
                tv5.setTextColor(Color.parseColor("#747474"));
                types = 4;
                refreshData();
                break;
            case R.id.tv5:
                intent.setClass(this, FriendShopAct.class);
                intent.putExtra("catId", catId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Closes the screen only when the status equals "finish"; any other status is ignored.
     */
    @Subscribe
    public void getPaySuccessStatus(OrderFinishBus bus) {
        if (bus.getStatus().equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
