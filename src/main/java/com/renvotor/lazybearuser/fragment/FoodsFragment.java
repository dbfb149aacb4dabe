/*
 * Shows a food-area page with a rotating banner, six recommended-shop tiles, four sort tabs plus a
 * link tab, and a paged shop list with pull-to-refresh and load-more. Loading starts when an
 * OrderFinishBus event with value "getData" and status "success" arrives, or on pull-to-refresh.
 * The event handler first copies the location from the application. findShopHY then fetches
 * categories and stores the first category's id in parId. That id drives three parallel requests:
 * the shop list (refreshData/getShopList), the banner (getBannerList) and the tiles (getTJShop).
 * The callbacks share page, isLoadMore, shopListCall and one reused Intent. They check a bound
 * view for null because ButterKnife's unbind in onDestroyView clears the bound fields.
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

/**
 * 美食区
 */
public class FoodsFragment extends BaseFragment implements View.OnClickListener {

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
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    Unbinder unbinder;
    /**
     * Current 1-based page of the shop list. Load-more advances it, refreshData resets it to 1,
     * and a failed load-more page rolls it back.
     */
    private int page = 1;
    /**
     * Sort value sent as the list request's type; tabs tv1 to tv4 set it to 1 to 4.
     */
    private int types = 1;
    /**
     * Shop ids behind the six recommended tiles; -1 marks an empty tile, which onClick ignores.
     */
    private int shopId1 = -1;
    private int shopId2 = -1;
    private int shopId3 = -1;
    private int shopId4 = -1;
    private int shopId5 = -1;
    private int shopId6 = -1;
    private String parId;//商家类型
    private HomeFraAdapter homeFraAdapter;
    /**
     * Tells loadMoreRefreshFinish whether to end the load-more or the refresh animation.
     */
    private boolean isLoadMore;
    private Context mContext;
    private APIService apiService;
    /**
     * Kept so refreshData can cancel a request still in flight before starting page 1.
     */
    private Call<BaseBean<ShopListBean>> shopListCall;
    /**
     * Empty list handed to the banner at setup; real images arrive later through mBanner.update.
     */
    private List<String> bannerUrls;
    private List<ShopListBean.RowsBean> shopFraList;
    private List<BannerListBean.BannerBean> bannerListBean;
    private String cityName, areaName;
    private double locaLon, locaLat;
    /**
     * Tile id picked in onClick and read by jumpWhichAct case 1.
     */
    private int shopId;
    /**
     * One Intent reused for every navigation, so extras put by earlier launches stay on it unless
     * overwritten by the next one.
     */
    private Intent intent = new Intent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before any @BindView field is used; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        // Registration lets enterShopDetail receive the event that starts loading; it is paired
        // with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Creates the service, lists and adapter. It must run before initBanner, which hands
     * bannerUrls to the banner.
     */
    private void initView() {
        apiService = APIClient.getInstance().getAPIService();
        bannerUrls = new ArrayList<>();
        shopFraList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeFraAdapter = new HomeFraAdapter(mContext, 0);
        recyclerView.setAdapter(homeFraAdapter);
        // Turns off the RecyclerView's own nested scrolling, leaving scrolling to its parent.
        recyclerView.setNestedScrollingEnabled(false);

        initBanner();
    }

    @Override
    protected void initData() {
        super.initData();
        // Views and the adapter are built first, because the refresh listener and the item click
        // listener below use them.
        initView();
        refreshLayout();

        homeFraAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // The tapped position indexes the adapter's items; type 0 opens that shop's detail
                // page.
                jumpWhichAct(0, position);
            }
        });
    }

    private void refreshLayout() {
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);

        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page counter is advanced before the request; getShopList rolls it back if
                // the request fails.
                page += 1;
                isLoadMore = true;
                getShopList(page, types);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the category request, so the banner and tiles
                // reload along with the list.
                findShopHY();
            }
        });

    }

    private void initBanner() {
        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        mBanner.requestFocus();
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Slides advance every 3000 ms while autoplay is on.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(bannerUrls);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // the placeholder banner shown for an empty list has no entry
                if (bannerListBean == null || position >= bannerListBean.size()) {
                    return;
                }
                // Only banners carrying a non-blank shop id open a shop; others ignore the tap.
                if (!StringUtils.isBlank(bannerListBean.get(position).getShop_id())) {
                    intent.setClass(mContext, ShopDetailAct.class);
                    intent.putExtra("shopId", bannerListBean.get(position).getShop_id());
                    startActivity(intent);
                }
            }
        });
        mBanner.start();
    }

    /**
     * Restarts the list from page 1 with the current types and parId; both tab changes and
     * findShopHY use it.
     */
    private void refreshData() {
        if (shopListCall != null) {
            // Cancelling keeps a slower, older response from appending rows after the clear below;
            // its onFailure returns early because the call is cancelled.
            shopListCall.cancel();
        }
        if (isLoadMore) {
            // A cancelled load-more never finishes its own animation (onFailure returns before
            // loadMoreRefreshFinish), so it is ended here.
            mRefreshLayout.finishLoadmore();
        }
        isLoadMore = false;
        page = 1;
        homeFraAdapter.clear();
        getShopList(1, types);
    }

    /**
     * Both gestures share one completion path; isLoadMore picks which animation to stop.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 获取商家列表
     */
    private void getShopList(final int pageNum, final int type) {
        // Coordinates are sent as strings by concatenation; parId stays null until a category has
        // been loaded.
        shopListCall = apiService.getShopList(cityName, areaName, "" + locaLon, "" + locaLat, type, pageNum, parId);
        shopListCall.enqueue(new Callback<BaseBean<ShopListBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<ShopListBean>> call
                            , @NonNull Response<BaseBean<ShopListBean>> response) {
                        // A null bound view means the fragment's view was destroyed, so nothing is
                        // touched.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        loadMoreRefreshFinish();
                        // The no-data view is shown by default here for page 1; only a successful
                        // response with rows switches back to the list, so a load-more page that
                        // fails to parse leaves rows already on screen.
                        if (pageNum == 1) {
                            ll_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        BaseBean<ShopListBean> baseBean = response.body();
                        // shopFraList is repointed to this page's rows; addAll appends them, so
                        // load-more pages extend the list rather than replacing it.
                        if (baseBean != null && baseBean.getData() != null && baseBean.isSuccess()) {
                            if (shopFraList != null)
                                shopFraList.clear();
                            shopFraList = baseBean.getData().getRows();
                            // Only an empty first page shows the no-data view. An empty later
                            // page, for example page 3 with 0 rows, keeps the list visible, adds
                            // nothing, and page stays 3.
                            if (pageNum == 1 && (shopFraList == null || shopFraList.size() == 0)) {
                                ll_noData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                ll_noData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                homeFraAdapter.addAll(shopFraList);
                            }
                        } else if (pageNum > 1) {
                            // A bad body on a load-more page steps the counter back. For example,
                            // failing page 3 sets page to 2, so the next load-more asks for 3
                            // again.
                            page = pageNum - 1;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<ShopListBean>> call, @NonNull Throwable t) {
                        // Cancellation comes from refreshData, which has already reset page and
                        // the animation, so there is no toast and no rollback.
                        if (call.isCanceled()) {
                            return;
                        }
                        // Rolled back before the view check, so the counter stays right even when
                        // the view is gone.
                        if (pageNum > 1) {
                            page = pageNum - 1;
                        }
                        ToastUtils.showErrorMessage(mContext);
                        if (mRefreshLayout == null) {
                            return;
                        }
                        loadMoreRefreshFinish();
                    }
                });
    }

    /**
     * 查询行业分类
     */
    private void findShopHY() {
        // Fetches the category list with a fresh service reference; its first entry becomes the
        // parId for every other request.
        APIClient.getInstance().getAPIService().findShopHY().enqueue(new Callback<BaseBean<List<ShopInfoTypeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call,
                                   @NonNull Response<BaseBean<List<ShopInfoTypeBean>>> response) {
                if (mRefreshLayout == null) {
                    return;
                }
                BaseBean<List<ShopInfoTypeBean>> baseBean = response.body();
                // When no list request will follow, the refresh animation is ended here. Otherwise
                // getShopList's callback ends it, since refreshData leaves isLoadMore false.
                if (baseBean == null || !baseBean.isSuccess() || baseBean.getData() == null
                        || baseBean.getData().size() == 0) {
                    mRefreshLayout.finishRefresh();
                }
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }

                // A successful response with no categories ends silently: refresh stops and
                // nothing else is requested.
                String msg = baseBean.getMessage();
                if (baseBean.isSuccess()) {
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        // Only the first category is used.
                        parId = baseBean.getData().get(0).getId() + "";
                        refreshData();//获取商家列表
                        getBannerList(parId);
                        getTJShop(parId);
                    }
                } else {
                    ToastUtils.showCustomToast(mContext, msg);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call
                    , @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void getBannerList(String parId) {
        apiService.getBannerList(parId, cityName, areaName).
                enqueue(new Callback<BaseBean<BannerListBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<BannerListBean>> call
                            , @NonNull Response<BaseBean<BannerListBean>> response) {
                        // mBanner is null once the view is unbound.
                        if (mBanner == null) {
                            return;
                        }
                        BaseBean<BannerListBean> baseBean = response.body();
                        if (baseBean != null && baseBean.getData() != null && baseBean.isSuccess()) {
                            // Stored for the banner click handler, which maps a slide position
                            // back to its shop id.
                            bannerListBean = baseBean.getData().getBanner();
                            List<String> imgList = new ArrayList<>();
                            if (bannerListBean != null && bannerListBean.size() > 0) {
                                for (int i = 0; i < bannerListBean.size(); i++) {
                                    // Each banner's path is appended to a fixed image base
                                    // address.
                                    String imgUrl = "https://media.example/slakoth_img/" + bannerListBean.get(i).getPath();
                                    imgList.add(imgUrl);
                                }
                            } else {
                                // A single empty entry keeps one placeholder slide. Its position 0
                                // is at or beyond the empty list's size, so the click handler
                                // ignores it.
                                imgList.add("");
                            }
                            // Replaces every slide; an unsuccessful response leaves the previous
                            // slides in place.
                            mBanner.update(imgList);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<BannerListBean>> call, @NonNull Throwable t) {
                        // On network failure only a toast is shown; the banner keeps its current
                        // images.
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    private void getTJShop(String parId) {
        apiService.getTJShopList(parId, cityName, areaName).
                enqueue(new Callback<BaseBean<List<TJShopBean>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<TJShopBean>>> call
                            , @NonNull Response<BaseBean<List<TJShopBean>>> response) {
                        // img1 stands in for all six tiles when checking that the view is still
                        // bound.
                        if (img1 == null) {
                            return;
                        }
                        BaseBean<List<TJShopBean>> baseBean = response.body();
                        // A null body is ignored silently, unlike the other requests, which show
                        // an error toast.
                        if (baseBean == null) {
                            return;
                        }
                        if (baseBean.isSuccess()) {
                            // Resetting all six tiles first means tiles beyond the returned count
                            // show the default logo and hold -1. For example, 4 shops fill img1 to
                            // img4 and leave img5 and img6 inactive.
                            clearTJShop();
                            List<TJShopBean> datas = baseBean.getData();
                            if (datas != null && datas.size() > 0) {
                                // Glide shows the default logo if the image fails to load; the
                                // tile still keeps the shop id and stays clickable.
                                Glide.with(mContext).load("https://media.example/slakoth_img/" + datas.get(0).getShop_img()).
                                        error(R.mipmap.default_logo).into(img1);
                                shopId1 = datas.get(0).getId();
                                if (datas.size() > 1) {
                                    Glide.with(mContext).load("https://media.example/slakoth_img/" + datas.get(1).getShop_img()).
                                            error(R.mipmap.default_logo).into(img2);
                                    shopId2 = datas.get(1).getId();
                                }
                                if (datas.size() > 2) {
                                    Glide.with(mContext).load("https://media.example/slakoth_img/" + datas.get(2).getShop_img()).
                                            error(R.mipmap.default_logo).into(img3);
                                    shopId3 = datas.get(2).getId();
                                }
                                if (datas.size() > 3) {
                                    Glide.with(mContext).load("https://media.example/slakoth_img/" + datas.get(3).getShop_img()).
                                            error(R.mipmap.default_logo).into(img4);
                                    shopId4 = datas.get(3).getId();
                                }
                                if (datas.size() > 4) {
                                    Glide.with(mContext).load("https://media.example/slakoth_img/" + datas.get(4).getShop_img()).
                                            error(R.mipmap.default_logo).into(img5);
                                    shopId5 = datas.get(4).getId();
                                }
                                if (datas.size() > 5) {
                                    Glide.with(mContext).load("https://media.example/slakoth_img/" + datas.get(5).getShop_img()).
                                            error(R.mipmap.default_logo).into(img6);
                                    shopId6 = datas.get(5).getId();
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
     * Returns every tile to its empty state: id -1 and the default logo.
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

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6
            , R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    @Override
    public void onClick(View view) {
        // Tiles with id -1 do nothing. Tabs tv1 to tv4 highlight themselves, dim the rest, set
        // types and reload page 1 under the same parId.
        switch (view.getId()) {
            case R.id.img1:
                if (shopId1 != -1) {
                    shopId = shopId1;
                    jumpWhichAct(1, -1);
                }
                break;
            case R.id.img2:
                if (shopId2 != -1) {
                    shopId = shopId2;
                    jumpWhichAct(1, -1);
                }
                break;
            case R.id.img3:
                if (shopId3 != -1) {
                    shopId = shopId3;
                    jumpWhichAct(1, -1);
                }
                break;
            case R.id.img4:
                if (shopId4 != -1) {
                    shopId = shopId4;
                    jumpWhichAct(1, -1);
                }
                break;
            case R.id.img5:
                if (shopId5 != -1) {
                    shopId = shopId5;
                    jumpWhichAct(1, -1);
                }
                break;
            case R.id.img6:
                if (shopId6 != -1) {
                    shopId = shopId6;
                    jumpWhichAct(1, -1);
                }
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
                // The fifth tab reloads nothing and opens the friend shop page for the current
                // category.
                jumpWhichAct(2, -1);
                break;
        }
    }

    /**
     * @param type 0：点击列表item  1：点击推荐商家 2点击朋友商家
     */
    private void jumpWhichAct(int type, int position) {
        // type 0 reads the list item at position, type 1 reads shopId set by onClick, and type 2
        // passes parId as catId; position is used only by type 0.
        switch (type) {
            case 0:
                intent.setClass(mContext, ShopDetailAct.class);
                // The id is converted to a String extra, matching how the banner passes its shop
                // id.
                intent.putExtra("shopId", homeFraAdapter.getItem(position).getId() + "");
                break;
            case 1:
                intent.setClass(mContext, ShopDetailAct.class);
                intent.putExtra("shopId", shopId + "");
                break;
            case 2:
                intent.setClass(mContext, FriendShopAct.class);
                intent.putExtra("catId", parId);
                break;
        }
        // Every destination receives the current coordinates as strings.
        intent.putExtra("locaLat", "" + locaLat);
        intent.putExtra("locaLon", "" + locaLon);
        startActivity(intent);
    }

    @Subscribe
    public void enterShopDetail(OrderFinishBus orderFinishBus) {
        // Only this value and status pair triggers a load; other OrderFinishBus events are
        // ignored.
        if (orderFinishBus.getValue().equals("getData") &&
                orderFinishBus.getStatus().equals("success")) {
            // Location is copied from the application before requesting, because every list,
            // banner and tile request sends these values.
            cityName = LBUserApplication.getInstance().getCityName();
            areaName = LBUserApplication.getInstance().getAreaName();
            locaLon = LBUserApplication.getInstance().getLocaLon();
            locaLat = LBUserApplication.getInstance().getLocaLat();
            findShopHY();//广告banner  推荐商家  类型商家
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views, which the network callbacks test for null before touching
        // the UI.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout the base class inflates for this fragment.
        return R.layout.fra_home;
    }
}
