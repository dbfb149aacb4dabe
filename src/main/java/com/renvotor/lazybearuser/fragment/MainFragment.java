/*
 * Runs the app's home screen: two image banners, a flash-sale grid with a live countdown and a
 * list of recommended shops, each fetched with Retrofit for the city, area and coordinates held by
 * the application object. Loading starts when an EventBus "getData" event with status "success"
 * supplies that location, and again on pull-to-refresh or on a "finish" status event. Grid taps,
 * list taps, the partner image, the "more" icon and bus events all go through jumpWhichAct, which
 * fills one shared Intent and starts the chosen screen. The countdown runnable and the network
 * callbacks share the time, seckillSize and list fields.
 */
package com.renvotor.lazybearuser.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvotor.lazybearuser.LBUserApplication;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.activity.BeComePartnerAct;
import com.renvotor.lazybearuser.activity.CategoryAct;
import com.renvotor.lazybearuser.activity.MainMiaoshaAct;
import com.renvotor.lazybearuser.activity.PartnerAct;
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.adapter.MainMSListAda;
import com.renvotor.lazybearuser.adapter.MainTJListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseFragment;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.HomeBannerBean;
import com.renvotor.lazybearuser.bean.HomeSeckillBean;
import com.renvotor.lazybearuser.bean.HomeTJShopBean;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.GlideImageLoader;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.GoTopScrollview;
import com.renvotor.lazybearuser.view.GridSpacingItemDecoration;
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
 * Receives recommended-list taps through the ShopOnClickLintener callback, which MainTJListAda
 * gets as the second constructor argument in initView.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener, MainTJListAda.ShopOnClickLintener {

    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mBanner1)
    Banner mBanner1;
    @BindView(R.id.mBanner2)
    Banner mBanner2;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_s)
    TextView tv_s;
    @BindView(R.id.ll_miaosha)
    LinearLayout ll_miaosha;
    @BindView(R.id.img_miaosha_more)
    ImageView img_miaosha_more;
    @BindView(R.id.recycle_view_ms)
    RecyclerView recyclerViewMS;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerViewMain;
    @BindView(R.id.scrollView)
    GoTopScrollview scrollView;
    @BindView(R.id.img_partner)
    ImageView img_partner;

    private APIService apiService;
    private Context mContext;
    private MainMSListAda mainMSListAda;
    private MainTJListAda mainTJListAda;
    /**
     * The two lists feed the top banner (types 0) and the second banner (any other types) in
     * getBannerList.
     */
    private List<HomeBannerBean.BannerBean> homeBannerList, homeBannerList1;
    private List<String> bannerUrls;
    /**
     * Holds the last flash-sale list, which jumpWhichAct indexes by adapter position. It must stay
     * in step with mainMSListAda, because both are replaced together in getHomeSeckill.
     */
    private List<HomeSeckillBean.ListBean> homeSeckillList;
    private List<HomeTJShopBean> homeTJShopList;
    /**
     * Remaining countdown, treated as whole seconds by the runnable and formatLongToTimeStr.
     */
    private long time;
    /**
     * These stay null and 0.0 until a "getData" success event copies them from LBUserApplication.
     * A pull-to-refresh before that sends requests with those defaults.
     */
    private double locaLon, locaLat;
    private String cityName, areaName;
    /**
     * isPartner is set only by an "isPartner" bus event; 0 routes the partner image to the
     * become-partner screen and any other value to the partner screen.
     */
    private int seckillSize, isPartner;


    /**
     * Splits a second count into hour, minute and second, joined by the full-width colon that the
     * runnable splits on. For example, 3724 gives 62 minutes and 4 seconds, then 1 hour and 2
     * minutes, so the result is "1：2：4". Values are not zero-padded here.
     */
    public String formatLongToTimeStr(Long l) {
        String str = "";
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = l.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        str = hour + "：" + minute + "：" + second;
        return str;
    }

    /**
     * Ticks the flash-sale countdown once a second: it decrements time, writes zero-padded parts
     * to the three text views, and reposts itself while time is positive. At zero it fetches the
     * flash sale again, which restarts the tick if a new sale comes back.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0)
                time--;
            // With time 3724 this yields ["1","2","4"], shown as "01", "02" and "04".
            String[] st = formatLongToTimeStr(time).split("：");
            for (int i = 0; i < st.length; i++) {
                if (i == 0) {
                    if (Integer.parseInt(st[0]) < 10)
                        tv_hour.setText("0" + st[0]);
                    else
                        tv_hour.setText("" + st[0]);
                }
                if (i == 1) {
                    if (Integer.parseInt(st[1]) < 10)
                        tv_min.setText("0" + st[1]);
                    else
                        tv_min.setText("" + st[1]);
                }
                if (i == 2) {
                    if (Integer.parseInt(st[2]) < 10)
                        tv_s.setText("0" + st[2]);
                    else
                        tv_s.setText("" + st[2]);
                }
            }
            // Reposting only while time is positive ends the chain at zero. The final 0 is still
            // drawn before the refetch.
            if (time > 0)
                handler.postDelayed(this, 1000);
            else
                getHomeSeckill();
        }
    };
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment. That is where the runnable updates the views.
     */
    Handler handler = new Handler();
    /**
     * One Intent is reused by every jumpWhichAct call, so extras put by an earlier jump are still
     * present on later ones.
     */
    private Intent intent = new Intent();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView. After that, the bound view fields
        // are null, which the Retrofit callbacks check through mRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        // Paired with the unregister in onDestroyView, so the fragment is registered once for each
        // created view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // initView must run before the listener below is set, because it creates mainMSListAda.
        initView();
        refreshLayout();

        mainMSListAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long viewType) {
                // Uses the seckillSize from the latest flash-sale response. Above 8, a tap opens
                // the flash-sale screen for that product; otherwise it opens the product's shop.
                if (seckillSize > 8)
                    jumpWhichAct(1, position);
                else
                    jumpWhichAct(2, position);
            }
        });
    }

    private void initView() {
        apiService = APIClient.getInstance().getAPIService();
        bannerUrls = new ArrayList<>();

        initBanner();
        initADBanner();

        // The decoration's span count of 4 matches the GridLayoutManager's four columns.
        recyclerViewMS.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        recyclerViewMS.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mainMSListAda = new MainMSListAda(mContext);
        recyclerViewMS.setAdapter(mainMSListAda);
        // Both lists have nested scrolling turned off and rely on the enclosing GoTopScrollview to
        // scroll.
        recyclerViewMS.setNestedScrollingEnabled(false);

        recyclerViewMain.setLayoutManager(new LinearLayoutManager(mContext));
        mainTJListAda = new MainTJListAda(mContext, this);
        recyclerViewMain.setAdapter(mainTJListAda);
        recyclerViewMain.setNestedScrollingEnabled(false);
        scrollView.setImgeViewOnClickListener(img_partner);
        scrollView.setHeight(400);

        img_partner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 with position -1, because the partner jump reads only isPartner and not a
                // list index.
                jumpWhichAct(5, -1);
            }
        });
    }

    private void refreshLayout() {
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setEnableNestedScroll(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(true);
        // Starts all four home requests together. Only the recommended-shop request calls
        // finishRefresh, so that response alone ends the refresh indicator.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBannerList(0);
                getBannerList(1);
                getHomeTJShoplist();
                getHomeSeckill();
            }
        });
    }

    private void initBanner() {
        mBanner1.setFocusable(true);
        mBanner1.setFocusableInTouchMode(true);
        mBanner1.requestFocus();

        //set style
        mBanner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner1.setImageLoader(new GlideImageLoader());
        mBanner1.setBannerAnimation(Transformer.Default);
        mBanner1.isAutoPlay(true);
        mBanner1.setDelayTime(3000);
        mBanner1.setIndicatorGravity(BannerConfig.CENTER);

        // Starts with the shared, empty bannerUrls. Real images arrive later through update in
        // getBannerList.
        mBanner1.setImages(bannerUrls);
        mBanner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBanner1.start();

    }

    private void initADBanner() {
        mBanner2.setFocusable(true);
        mBanner2.setFocusableInTouchMode(true);
        mBanner2.requestFocus();

        //set style
        mBanner2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner2.setImageLoader(new GlideImageLoader());
        mBanner2.setBannerAnimation(Transformer.Default);
        mBanner2.isAutoPlay(true);
        mBanner2.setDelayTime(3000);
        mBanner2.setIndicatorGravity(BannerConfig.CENTER);

        // Gets the same bannerUrls list as mBanner1. Both are replaced independently by update
        // once their banner request returns.
        mBanner2.setImages(bannerUrls);
        mBanner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBanner2.start();

    }

    private void getHomeTJShoplist() {
        apiService.getHomeTJShoplist(cityName, areaName, locaLon + "", locaLat + "").enqueue(new Callback<BaseBean<List<HomeTJShopBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<HomeTJShopBean>>> call,
                                   @NonNull Response<BaseBean<List<HomeTJShopBean>>> response) {
                // A null mRefreshLayout means unbind has already run, so a late response is
                // dropped instead of touching cleared views.
                if (mRefreshLayout == null)
                    return;
                BaseBean<List<HomeTJShopBean>> base = response.body();
                // A missing body or data only stops the refresh indicator and leaves the current
                // list shown.
                if (base == null || base.getData() == null) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                // On success the adapter is cleared before adding, so a refresh replaces the list
                // rather than appending to it. A non-success response keeps the old items.
                if (base.isSuccess()) {
                    mainTJListAda.clear();
                    homeTJShopList = base.getData();
                    mainTJListAda.addAll(homeTJShopList);
                }
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<HomeTJShopBean>>> call, @NonNull Throwable t) {
                if (mRefreshLayout == null)
                    return;
                ToastUtils.showErrorMessage(mContext);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void getHomeSeckill() {
        APIClient.getInstance()
                .getAPIService()
                .getHomeSeckill(cityName, areaName)
                .enqueue(new Callback<BaseBean<HomeSeckillBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<HomeSeckillBean>> call,
                                           @NonNull Response<BaseBean<HomeSeckillBean>> response) {
                        if (mRefreshLayout == null)
                            return;
                        BaseBean<HomeSeckillBean> base = response.body();
                        // An empty body shows the generic error toast and leaves the grid and
                        // countdown as they were.
                        if (base == null) {
                            ToastUtils.showErrorMessage(mContext);
                            return;
                        }
                        String message = base.getMessage();
                        if (base.isSuccess()) {
                            HomeSeckillBean bean = base.getData();
                            if (bean == null)
                                return;
                            // The seckillSize read here drives
                            // both the "more" icon and the tap routing.
                            seckillSize = bean.getSize();
                            homeSeckillList = bean.getList();
                            // A null or empty list hides the whole flash-sale block and stops the
                            // countdown, so no tick writes to the hidden views.
                            if (homeSeckillList != null && homeSeckillList.size() > 0) {
                                mainMSListAda.clear();
                                ll_miaosha.setVisibility(View.VISIBLE);
                                mainMSListAda.addAll(homeSeckillList);
                                // Removing any pending tick before posting keeps a single
                                // countdown chain, even when this method is called again from a
                                // refresh or from the runnable itself.
                                handler.removeCallbacks(runnable);
                                // The remaining seconds come from DateUtils.timeSub on the
                                // response's time and endtime values. The first decrement happens
                                // one second later.
                                time = DateUtils.timeSub(bean.getTime(), bean.getEndtime());
                                handler.postDelayed(runnable, 1000);
                                if (seckillSize > 8)
                                    img_miaosha_more.setVisibility(View.VISIBLE);
                                else
                                    img_miaosha_more.setVisibility(View.GONE);
                            } else {
                                ll_miaosha.setVisibility(View.GONE);
                                handler.removeCallbacks(runnable);
                            }
                        } else
                            ToastUtils.showCustomToast(mContext, message);
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<HomeSeckillBean>> call,
                                          @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    /**
     * types selects the banner: 0 fills mBanner1 and any other value fills mBanner2. Each list
     * item's path is appended to a fixed image base address.
     */
    private void getBannerList(int types) {
        apiService.getHomeBanner(cityName, areaName, types).enqueue(new Callback<BaseBean<HomeBannerBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<HomeBannerBean>> call,
                                   @NonNull Response<BaseBean<HomeBannerBean>> response) {
                if (mRefreshLayout == null)
                    return;
                BaseBean<HomeBannerBean> base = response.body();
                if (base == null || base.getData() == null)
                    return;
                if (base.isSuccess()) {
                    if (types == 0) {
                        homeBannerList = base.getData().getBanner();
                        List<String> urls = new ArrayList<>();
                        // An empty or missing banner list yields a list with one empty string
                        // rather than an empty list.
                        if (homeBannerList != null && homeBannerList.size() > 0) {
                            for (int i = 0; i < homeBannerList.size(); i++)
                                urls.add("https://images.example/slakoth_img/" + homeBannerList.get(i).getPath());
                        } else {
                            urls.add("");
                        }
                        mBanner1.update(urls);
                    } else {
                        homeBannerList1 = base.getData().getBanner();
                        List<String> urls = new ArrayList<>();
                        if (homeBannerList1 != null && homeBannerList1.size() > 0) {
                            for (int i = 0; i < homeBannerList1.size(); i++)
                                urls.add("https://images.example/slakoth_img/" + homeBannerList1.get(i).getPath());
                        } else {
                            urls.add("");
                        }
                        mBanner2.update(urls);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<HomeBannerBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * ButterKnife routes clicks on the "more" icon here through the generated binding. The id
     * check keeps any other view passed in from opening the flash-sale screen.
     */
    @OnClick(R.id.img_miaosha_more)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_miaosha_more) {
            jumpWhichAct(0, -1);
        }
    }

    /**
     * The type codes mean: 0, the flash-sale screen with productId "-1"; 1, the flash-sale screen
     * for a product; 2, a flash-sale product's shop; 3, a recommended shop's category; 4, a shop
     * whose id is passed as position; 5, one of the two partner screens. Types 1 to 3 index the
     * current lists, so position must be within them.
     */
    private void jumpWhichAct(int type, int position) {
        switch (type) {
            case 0:
                intent.setClass(mContext, MainMiaoshaAct.class);
                intent.putExtra("productId", "-1");
                break;
            case 1:
                intent.setClass(mContext, MainMiaoshaAct.class);
                intent.putExtra("productId", "" + homeSeckillList.get(position).getId());
                break;
            case 2:
                intent.setClass(mContext, ShopDetailAct.class);
                intent.putExtra("shopId", "" + homeSeckillList.get(position).getShop_id());
                break;
            case 3:
                intent.setClass(mContext, CategoryAct.class);
                intent.putExtra("catId", "" + homeTJShopList.get(position).getCateid());
                intent.putExtra("catName", homeTJShopList.get(position).getCategoryname());
                break;
            case 4:
                intent.setClass(mContext, ShopDetailAct.class);
                intent.putExtra("shopId", "" + position);
                // For type 4, position carries the shop id itself and not a list index.
                break;
            case 5:
                if (isPartner == 0)
                    intent.setClass(mContext, BeComePartnerAct.class);
                else
                    intent.setClass(mContext, PartnerAct.class);
                break;
        }
        // The latitude and longitude extras are added after the switch, so every type sends the
        // current coordinates as strings.
        intent.putExtra("locaLat", "" + locaLat);
        intent.putExtra("locaLon", "" + locaLon);
        startActivity(intent);
    }

    @Override
    public void enterShopMore(int position) {
        jumpWhichAct(3, position);
    }

    /**
     * Both subscriber methods take OrderFinishBus, so every posted event reaches this one and
     * getPaySuccessStatus. This one acts on the event's value; the other acts only on its status.
     */
    @Subscribe
    public void enterShopDetail(OrderFinishBus orderFinishBus) {
        if (orderFinishBus.getValue().equals("enterShopDetail")) {
            // The status string must parse as an integer shop id, or parseInt throws.
            jumpWhichAct(4, Integer.parseInt(orderFinishBus.getStatus()));
        } else if (orderFinishBus.getValue().equals("isPartner")) {
            isPartner = Integer.parseInt(orderFinishBus.getStatus());
        } else if (orderFinishBus.getValue().equals("getData")) {
            // Only this branch fills the location fields, and it then loads all four sections.
            if (orderFinishBus.getStatus().equals("success")) {
                cityName = LBUserApplication.getInstance().getCityName();
                areaName = LBUserApplication.getInstance().getAreaName();
                locaLon = LBUserApplication.getInstance().getLocaLon();
                locaLat = LBUserApplication.getInstance().getLocaLat();
                getBannerList(0);
                getBannerList(1);
                getHomeTJShoplist();
                getHomeSeckill();
            }
        }
    }

    @Subscribe
    public void getPaySuccessStatus(OrderFinishBus orderFinishBus) {
        // Reloads only the recommended list and the flash sale, and leaves the banners as they
        // are. It reacts to a "finish" status whatever the event's value.
        if (orderFinishBus.getStatus().equals("finish")) {
            getHomeTJShoplist();
            getHomeSeckill();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The pending tick is removed after unbinding, so the runnable does not set text on views
        // that are being torn down.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }
}
