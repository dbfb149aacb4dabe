/*
 * Drives a seckill screen with three server-fed parts: a top list in recycle_view_ms912 with an
 * hour/minute/second countdown, an optional featured product card, and a paged grid in
 * recycle_view_ms13up. initView reads the intent extras and the application's city and area, wires
 * the refresh layout and both grids, then fires getTopSeckill, getSeckillDetail (unless productId
 * is "-1") and refreshData. The Runnable posted on handler lowers the field time once a second and
 * asks for the top list again when it reaches zero. The fields page and isLoadMore are shared
 * between the refresh listener and the callback of getSeckill12up, which uses them to finish the
 * right indicator. Grid item clicks and the enter-shop button all go through jumpWhichAct, which
 * opens ShopDetailAct with a shop id.
 */
package com.renvotor.lazybearuser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.lazybearuser.LBUserApplication;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.MainMSGoodsListAda1;
import com.renvotor.lazybearuser.adapter.MainMSGoodsListAda2;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.Seckill12UpBean;
import com.renvotor.lazybearuser.bean.Seckill911Bean;
import com.renvotor.lazybearuser.bean.SeckillDetailBean;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;
import com.renvotor.lazybearuser.view.GridSpacingItemDecoration;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMiaoshaAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view_ms912)
    RecyclerView recycle_view_ms912;
    @BindView(R.id.recycle_view_ms13up)
    RecyclerView recycle_view_ms13up;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_s)
    TextView tv_s;
    @BindView(R.id.tv_seckill_shop_name)
    TextView tv_seckill_shop_name;
    @BindView(R.id.tv_seckill_point)
    TextView tv_seckill_point;
    @BindView(R.id.tv_seckill_price_person)
    TextView tv_seckill_price_person;
    @BindView(R.id.tv_seckill_zan)
    TextView tv_seckill_zan;
    @BindView(R.id.tv_seckill_is_rest)
    TextView tv_seckill_is_rest;
    @BindView(R.id.tv_seckill_distance)
    TextView tv_seckill_distance;
    @BindView(R.id.tv_seckill_goods_name)
    TextView tv_seckill_goods_name;
    @BindView(R.id.tv_seckill_shengyu_num)
    TextView tv_seckill_shengyu_num;
    @BindView(R.id.tv_seckill_price)
    TextView tv_seckill_price;
    @BindView(R.id.tv_seckill_old_price)
    TextView tv_seckill_old_price;
    @BindView(R.id.img_seckill_goods)
    ImageView img_seckill_goods;
    @BindView(R.id.ll_choose_shop)
    LinearLayout ll_choose_shop;

    private MainMSGoodsListAda1 mainMSGoodsListAda1;
    private MainMSGoodsListAda2 mainMSGoodsListAda2;

    /**
     * One-based page of the second grid; refreshData resets it to 1 and onLoadmore increments it
     * before each request.
     */
    private int page = 1;//页码
    Handler handler = new Handler();
    private String cityName, areaName, productId, locaLon, locaLat, seckillShopId;
    /**
     * True while a load-more request is in flight and false after refreshData;
     * loadMoreRefreshFinish reads it to close the matching indicator.
     */
    private boolean isLoadMore;
    private List<Seckill911Bean.ListBean> seckill911List;
    private List<Seckill12UpBean.RowsBean> seckill12UpList;
    /**
     * Countdown value that formatLongToTimeStr treats as seconds; set from DateUtils.timeSub in
     * getTopSeckill and decremented by runnable, never below zero.
     */
    private long time;

    /**
     * Splits a seconds count into hours, minutes and seconds joined by a full-width colon, with no
     * zero padding and no day wrap: 3725 gives minute 62 and second 5, then hour 1 and minute 2,
     * so "1：2：5".
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        return (hour + "：" + minute + "：" + second);
    }

    /**
     * Runs on the main thread through handler, so it may touch the time views directly; each tick
     * renders the current value and either reposts itself or, at zero, requests a new top list.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0)
                time--;
            // Splits on the same full-width colon formatLongToTimeStr inserts; each part below 10
            // gets a leading zero, so "1：2：5" shows as 01, 02 and 05.
            String[] split = formatLongToTimeStr(time).split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    if (Integer.parseInt(split[0]) < 10) {
                        tv_hour.setText("0" + split[0]);
                    } else {
                        tv_hour.setText("" + split[0]);
                    }
                }
                if (i == 1) {
                    if (Integer.parseInt(split[1]) < 10) {
                        tv_min.setText("0" + split[1]);
                    } else {
                        tv_min.setText("" + split[1]);
                    }
                }
                if (i == 2) {
                    if (Integer.parseInt(split[2]) < 10) {
                        tv_s.setText("0" + split[2]);
                    } else {
                        tv_s.setText("" + split[2]);
                    }
                }
            }
            // Tested after the decrement, so the tick that reaches zero shows 00 00 00 and calls
            // getTopSeckill instead of posting again.
            if (time > 0) {
                handler.postDelayed(this, 1000);
                Log.i("time>>>>>>>>", "time===" + time);
            } else {
                getTopSeckill();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_miaosha;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for getPaySuccessStatus to receive OrderFinishBus events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Callers must pass productId, because it is compared with "-1" below; locaLat and locaLon
        // are only used by getSeckillDetail.
        productId = getIntent().getStringExtra("productId");
        locaLat = getIntent().getStringExtra("locaLat");
        locaLon = getIntent().getStringExtra("locaLon");
        cityName = LBUserApplication.getInstance().getCityName();
        areaName = LBUserApplication.getInstance().getAreaName();
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        // Lets load-more trigger even when the grids don't fill the screen, so a short first page
        // can still ask for page 2.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and isLoadMore makes the callback finish
                // the load-more indicator rather than the refresh one.
                page++;
                isLoadMore = true;
                getSeckill12up(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        recycle_view_ms912.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        recycle_view_ms912.setLayoutManager(new GridLayoutManager(this, 3));
        mainMSGoodsListAda1 = new MainMSGoodsListAda1(mContext);
        recycle_view_ms912.setAdapter(mainMSGoodsListAda1);
        // Nested scrolling is turned off on both grids so scrolling is left to the enclosing
        // refresh layout.
        recycle_view_ms912.setNestedScrollingEnabled(false);

        recycle_view_ms13up.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        recycle_view_ms13up.setLayoutManager(new GridLayoutManager(this, 2));
        mainMSGoodsListAda2 = new MainMSGoodsListAda2(mContext);
        recycle_view_ms13up.setAdapter(mainMSGoodsListAda2);
        recycle_view_ms13up.setNestedScrollingEnabled(false);

        // The dialog is hidden only in the onResponse of getSeckill12up, not by the other two
        // requests.
        showWaitDialog("加载中...");
        // The three requests run in parallel and their callbacks may arrive in any order; each
        // updates its own views.
        getTopSeckill();
        // "-1" marks a visit with no featured product: the card is hidden and its details are
        // never requested.
        if (productId.equals("-1")) {
            ll_choose_shop.setVisibility(View.GONE);
        } else {
            getSeckillDetail();
        }
        refreshData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Grid clicks map to jumpWhichAct types: 0 for the ms912 grid, 2 for the ms13up grid; type
        // 1 is reserved for the enter-shop button.
        mainMSGoodsListAda1.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                jumpWhichAct(0, position);
            }
        });
        mainMSGoodsListAda2.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                jumpWhichAct(2, position);
            }
        });
    }

    /**
     * Resets paging and empties the second adapter before requesting page 1, so the response's
     * addAll fills a clean grid instead of appending.
     */
    private void refreshData() {
        showWaitDialog("加载中...");
        page = 1;
        isLoadMore = false;
        mainMSGoodsListAda2.clear();
        getSeckill12up(page);
    }

    /**
     * Fetches the top list for cityName and areaName; a non-empty list replaces the rows of
     * mainMSGoodsListAda1 and restarts the countdown, while an empty one only stops it.
     */
    private void getTopSeckill() {
        APIClient.getInstance().getAPIService().getTopSeckill(cityName, areaName).enqueue(new Callback<BaseBean<Seckill911Bean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<Seckill911Bean>> call, @NonNull Response<BaseBean<Seckill911Bean>> response) {
                BaseBean<Seckill911Bean> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                String message = baseBean.getMessage();
                if (baseBean.isSuccess()) {
                    Seckill911Bean data = baseBean.getData();
                    seckill911List = data.getList();
                    if (seckill911List != null && seckill911List.size() > 0) {
                        mainMSGoodsListAda1.clear();
                        mainMSGoodsListAda1.addAll(seckill911List);
                        // Cancelling before posting keeps a single tick chain alive, since this
                        // method is also called from the runnable when the countdown ends.
                        handler.removeCallbacks(runnable);
                        // Seconds left are derived by DateUtils.timeSub from the server's current
                        // time and the end time, and the first tick follows one second later.
                        time = DateUtils.timeSub(data.getTime(), data.getEndtime());
                        handler.postDelayed(runnable, 1000);
                    } else {
                        handler.removeCallbacks(runnable);
                    }
                } else {
                    ToastUtils.showCustomToast(mContext, message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<Seckill911Bean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Fills the featured product card from productId and the passed coordinates; the card is made
     * visible only on a successful response.
     */
    private void getSeckillDetail() {
        APIClient.getInstance().getAPIService().getSeckillDetail(productId, locaLon, locaLat).enqueue(new Callback<BaseBean<SeckillDetailBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<SeckillDetailBean>> call, @NonNull Response<BaseBean<SeckillDetailBean>> response) {
                BaseBean<SeckillDetailBean> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                String message = baseBean.getMessage();
                if (baseBean.isSuccess()) {
                    ll_choose_shop.setVisibility(View.VISIBLE);
                    SeckillDetailBean data = baseBean.getData();
                    // Kept as a string so jumpWhichAct type 1 can pass it as the shopId extra; it
                    // stays null until this response succeeds.
                    seckillShopId = data.getShop_id() + "";
                    tv_seckill_shop_name.setText(data.getShop_name());
                    tv_seckill_point.setText(data.getRecommend_star() + "分");
                    tv_seckill_price_person.setText("人均¥ " + data.getConsumption_per_person());
                    tv_seckill_zan.setText(data.getLike_num() + "");

                    // Distances up to 1000 are shown as raw metres (800.0 gives "800.0m"); larger
                    // ones are divided by 1000 with two decimals (1500.0 gives "1.50km").
                    double distance = data.getDistance();
                    if (distance <= 1000.0) {
                        tv_seckill_distance.setText(distance + "m");
                    } else {
                        String s = String.format("%.2f", distance / 1000.0);
                        tv_seckill_distance.setText(s + "km");
                    }
                    tv_seckill_goods_name.setText(data.getProduct_name());
                    tv_seckill_shengyu_num.setText("剩余" + data.getNumber() + data.getCompany());
                    // The nested small tags render the currency sign smaller than the price
                    // digits.
                    String price = "<font><small><small>¥ </small></small></font>" + data.getProduct_price();
                    tv_seckill_price.setText(Html.fromHtml(price));
                    // Draws the old price with a strike-through line.
                    tv_seckill_old_price.getPaint().setFlags(tv_seckill_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_seckill_old_price.setText(StringUtils.isBlank(data.getProduct_mix_price() + "") ? "" : "¥ " + data.getProduct_mix_price());
                    String img_url = data.getImg_url();
                    // Only the first entry from StringUtils.StringToList is loaded, center-cropped
                    // then rounded; default_logo is shown when img_url is blank or loading fails.
                    if (!StringUtils.isBlank(img_url)) {
                        List<String> urlImgs = StringUtils.StringToList(img_url);
                        Glide.with((Context) mContext)
                                .load("https://images.example/slakoth_img/" + urlImgs.get(0))
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                                .error(R.mipmap.default_logo)
                                .into(img_seckill_goods);
                    } else
                        img_seckill_goods.setImageResource(R.mipmap.default_logo);
                } else {
                    ToastUtils.showCustomToast(mContext, message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<SeckillDetailBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * Requests one page of the second grid; the parameter page shadows the field with the same
     * value. Every path through both callbacks ends in loadMoreRefreshFinish.
     */
    private void getSeckill12up(int page) {
        APIClient.getInstance().getAPIService().getSeckill12up(cityName, areaName, page).enqueue(new Callback<BaseBean<Seckill12UpBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<Seckill12UpBean>> call, @NonNull Response<BaseBean<Seckill12UpBean>> response) {
                hideWaitDialog();
                BaseBean<Seckill12UpBean> baseBean = response.body();
                // A null body or null data leaves the grid unchanged but still closes the active
                // indicator.
                if (baseBean == null || baseBean.getData() == null) {
                    loadMoreRefreshFinish();
                    return;
                }
                if (baseBean.isSuccess()) {
                    Seckill12UpBean data = baseBean.getData();
                    if (seckill12UpList != null && seckill12UpList.size() > 0) {
                        seckill12UpList.clear();
                    }
                    seckill12UpList = data.getRows();
                    // An empty page is the end of the list and turns load-more off; any other page
                    // is appended and load-more stays on.
                    if (seckill12UpList == null || seckill12UpList.size() == 0) {
                        mRefreshLayout.setEnableLoadmore(false);
                    } else {
                        mainMSGoodsListAda2.addAll(seckill12UpList);
                        mRefreshLayout.setEnableLoadmore(true);
                    }
                } else {
                    ToastUtils.showTextToast(MainMiaoshaAct.this, baseBean.getMessage());
                }
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<Seckill12UpBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
                if (isLoadMore) {
                    MainMiaoshaAct.this.page--;
                }
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * Closes whichever indicator isLoadMore says is open, so a refresh and a load-more never leave
     * each other's spinner running.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    @OnClick({R.id.ll_back, R.id.img_enter_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_enter_shop:
                jumpWhichAct(1, -1);
                break;
        }
    }

    /**
     * type chooses where the shop id comes from: 0 reads the item at position in the first grid, 1
     * uses seckillShopId and ignores position, 2 reads the item at position in the second grid.
     */
    private void jumpWhichAct(int type, int position) {
        Intent intent = new Intent();
        switch (type) {
            case 0:
                intent.setClass(mContext, ShopDetailAct.class);
                intent.putExtra("shopId", mainMSGoodsListAda1.getItem(position).getShop_id() + "");
                break;
            case 1:
                intent.setClass(mContext, ShopDetailAct.class);
                intent.putExtra("shopId", seckillShopId);
                break;
            case 2:
                intent.setClass(mContext, ShopDetailAct.class);
                intent.putExtra("shopId", mainMSGoodsListAda2.getItem(position).getShop_id() + "");
                break;
        }
        startActivity(intent);
    }

    /**
     * 支付成功的回调
     */
    @Subscribe
    public void getPaySuccessStatus(OrderFinishBus orderFinishBus) {
        // Only the status "finish" closes this screen; any other status is ignored.
        String status = orderFinishBus.getStatus();
        if (status.equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops runnable from updating views or starting requests after the
        // activity is gone; unregistering pairs with onCreate.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }
}
