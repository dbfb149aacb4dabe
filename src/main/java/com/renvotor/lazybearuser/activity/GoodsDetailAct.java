/*
 * Shows one product of a shop, lets the user pick a spec, and either add it to the cart or go on
 * to order submission, with collect and share actions. It starts from the shop and product ids in
 * the launching intent. One request chain loads the first-order price and then the product detail.
 * A separate request loads the collect state. The fields filled by these callbacks (spec list,
 * chosen format id, order price, shop discount values, detail bean) are what the cart and submit
 * actions later send. An EventBus subscription closes the screen once an order reports it has
 * finished.
 */
package com.renvotor.lazybearuser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.GoodsDGGAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.GoodsDetailBean;
import com.renvotor.lazybearuser.bean.IsFirstProductBean;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;
import com.renvotor.lazybearuser.utils.GlideImageLoader;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.utils.WxShareAndLoginUtils;
import com.renvotor.lazybearuser.view.eventbus.MessageEvent;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Data arrives only through the asynchronous callbacks below, so every action that reads the spec
 * or price fields depends on the detail request having succeeded first.
 */
public class GoodsDetailAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_des)
    TextView tv_shop_des;
    @BindView(R.id.tv_shopping_cart)
    TextView tv_shopping_cart;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_collect)
    ImageView img_collect;

    private APIService apiService;
    private String userId;
    private String shopId, shopName;
    /**
     * Special price returned for this user and product; zero means none applies, and any other
     * value replaces every spec's own price.
     */
    private double firstPrice;
    private String formatId;
    /**
     * Local mirror of the server's collect state, set by the status query and flipped after each
     * successful collect toggle.
     */
    private boolean isCollected;
    /**
     * Price shown in the total label and sent with the add-to-cart call; stays 0 until the detail
     * loads.
     */
    private double orderPrice;
    private String productid;
    /**
     * Both are copied from the shop block of the detail response and only forwarded to the submit
     * screen.
     */
    private double shopFullReduceMoney, shopFullMoney;
    /**
     * Decides which action button is shown once the detail loads.
     */
    private int shopType;
    /**
     * Spec list from the detail response; null until that call succeeds, and shared with the
     * adapter, so select flags set here are what the grid draws.
     */
    private List<GoodsDetailBean.ShopProductFormatListBean> guigeList;
    private GoodsDGGAdapter goodsDGGAdapter;
    private GoodsDetailBean goodsDetailBean;
    /**
     * Bare image names from the detail response, handed to the image preview screen when a banner
     * page is tapped.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Starts empty so the banner can be started before any images exist; real URLs are pushed
     * later with update.
     */
    private List<String> bannerUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_detail;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();

        apiService = APIClient.getInstance().getAPIService();
        // Empty string is the fallback when no account id is stored, and it is sent as-is to every
        // request.
        userId = AccountHelper.getUserId(this, "");
        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
        productid = getIntent().getStringExtra("goodsId");

        sameTopTitle.setText(shopName);
        // Must be created before initBanner, which hands this list to the banner.
        bannerUrls = new ArrayList<>();
        initBanner();
        // Specs are laid out three per row.
        recycle_view.setLayoutManager(new GridLayoutManager(mContext, 3));
        goodsDGGAdapter = new GoodsDGGAdapter(mContext);
        recycle_view.setAdapter(goodsDGGAdapter);
        goodsDGGAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Clears the current selection and reprices for the tapped position. The reprice
                // runs inside the check for a selected item, which always holds after load because
                // the first spec starts selected. Example with firstPrice 0 and spec prices 20 and
                // 30: tapping position 1 sets orderPrice 30 and the label reads the total as 30.0.
                // With firstPrice 9.9, the price stays 9.9 whatever spec is chosen.
                for (int i = 0; i < guigeList.size(); i++) {
                    if (guigeList.get(i).isSelect()) {
                        guigeList.get(i).setSelect(false);
                        //首次下单特价
                        if (firstPrice == 0) {
                            orderPrice = guigeList.get(position).getProductPrice();
                        } else {
                            orderPrice = firstPrice;
                        }

                        formatId = guigeList.get(position).getId() + "";
                        tv_price.setText("合计：" + orderPrice + "元");
                    }
                }
                // Tapping the already selected spec first clears it in the loop, then this toggle
                // sets it again, so exactly one spec stays selected.
                guigeList.get(position).setSelect(!guigeList.get(position).isSelect());
                goodsDGGAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();

        // One wait dialog covers the loads started here; each callback hides it when it ends.
        showWaitDialog("加载中...");
        isFirstProduct();

        // Runs in parallel with the price and detail chain and touches only the collect icon and
        // flag.
        getCollectionStatus();
    }

    /**
     * Configures the banner to auto-play every 3000 ms with a centred circle indicator, then
     * starts it on the still empty URL list.
     */
    private void initBanner() {
        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        mBanner.requestFocus();
        // 设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // 设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        // 设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播
        mBanner.isAutoPlay(true);
        // 设置轮播时间
        mBanner.setDelayTime(3000);
        // 设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // 设置图片集合
        mBanner.setImages(bannerUrls);
        // 设置点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // 打开新页面
                if (banners != null && banners.size() > 0) {
                    // The preview gets the tapped page index and the unprefixed image names.
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    intent.putExtra("type", "goodsPic");
                    intent.putExtra("img_position", i);
                    intent.putExtra("img_preview", (Serializable) banners);
                    mContext.startActivity(intent);
                }
            }
        });

        // 开始加载
        mBanner.start();


    }

    /*
    是不是享受特价商品
     */
    private void isFirstProduct() {
        // First step of the load chain: the detail request starts only after this succeeds, so the
        // special price is known before the first total is shown.
        apiService.isFirstProduct(userId, productid).enqueue(new Callback<BaseBean<IsFirstProductBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<IsFirstProductBean>> call, @NonNull Response<BaseBean<IsFirstProductBean>> response) {
                BaseBean<IsFirstProductBean> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(GoodsDetailAct.this);
                    return;
                }

                String message = body.getMessage();
                if (body.isSuccess()) {

                    // This value is stored in the field and also passed on; the detail callback
                    // reads the parameter, and later spec taps read the field.
                    firstPrice = body.getData().getPrice();
                    getGoodsDetail(firstPrice);
                } else {
                    ToastUtils.showCustomToast(GoodsDetailAct.this, message);

                }

                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<IsFirstProductBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(GoodsDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetail(double firstPrice) {
        // Fills the banner, texts, spec grid, total and shop values from one response, then picks
        // which action button to show.
        apiService.getGoodsDetail(productid).enqueue(new Callback<BaseBean<GoodsDetailBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<GoodsDetailBean>> call, @NonNull Response<BaseBean<GoodsDetailBean>> response) {
                BaseBean<GoodsDetailBean> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(GoodsDetailAct.this);
                    return;
                }

                String message = body.getMessage();
                if (body.isSuccess()) {

                    goodsDetailBean = body.getData();
                    String imgUrl = goodsDetailBean.getImgUrl();
                    // imgUrl holds several image names in one string. Each name is added once with
                    // a fixed host path in front for the banner, and once bare to banners for the
                    // preview.
                    List<String> urls = new ArrayList<>();
                    if (!StringUtils.isBlank(imgUrl)) {
                        for (int i = 0; i < StringUtils.StringToList(imgUrl).size(); i++) {
                            urls.add("https://images.example/slakoth_img/" + StringUtils.StringToList(imgUrl).get(i));
                            banners.add(StringUtils.StringToList(imgUrl).get(i));
                        }
                        mBanner.update(urls);
                    }

                    tv_shop_name.setText(goodsDetailBean.getProductName());
                    tv_shop_des.setText(goodsDetailBean.getProductDetail());
                    guigeList = goodsDetailBean.getShopProductFormatList();
                    // Assumes the spec list has at least one entry; the first spec is preselected
                    // and its id becomes the default format.
                    guigeList.get(0).setSelect(true);
                    formatId = guigeList.get(0).getId() + "";
                    // Same price rule as on spec taps: a nonzero special price wins, otherwise the
                    // first spec's own price is used.
                    if (firstPrice == 0) {
                        orderPrice = guigeList.get(0).getProductPrice();
                    } else {
                        orderPrice = firstPrice;
                    }

                    goodsDGGAdapter.addAll(guigeList);
                    tv_price.setText("合计：" + orderPrice + "元");

                    //满减条件
                    shopFullReduceMoney = goodsDetailBean.getSlakothShop().getCoupon_amount();
                    // The discount threshold and amount are stored for the submit screen only;
                    // nothing here uses them.
                    shopFullMoney = goodsDetailBean.getSlakothShop().getFull_reduc_amount();
                    shopType = goodsDetailBean.getSlakothShop().getType();

                    // Type 2 shows only the direct submit button; any other type shows only the
                    // add-to-cart button.
                    if (shopType == 2) {
                        tv_submit.setVisibility(View.VISIBLE);
                        tv_shopping_cart.setVisibility(View.GONE);
                    } else {
                        tv_submit.setVisibility(View.GONE);
                        tv_shopping_cart.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.showCustomToast(GoodsDetailAct.this, message);

                }

                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<GoodsDetailBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(GoodsDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /*
    获取收藏状态
     */
    private void getCollectionStatus() {
        // The argument "1" is sent to both the status and toggle calls, so the two requests always
        // concern the same item.
        apiService.getCollectionStatus(userId, shopId, "1", productid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(GoodsDetailAct.this);
                    return;
                }
                if (body.isSuccess()) {
                    // The server answers with the text "true" for collected; any other text is
                    // treated as not collected.
                    if (body.getData().equals("true")) {
                        isCollected = true;
                        img_collect.setImageResource(R.mipmap.xlx_shd_sc_a);
                    } else {
                        isCollected = false;
                        img_collect.setImageResource(R.mipmap.xlx_msscwc);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(GoodsDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        // The same request both adds and removes, so the local flag decides which icon and toast
        // follow a success.
        apiService.addCollection(userId, shopId, "1", productid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(GoodsDetailAct.this);
                    return;
                }
                if (body.isSuccess()) {
                    // Flips the local state only after the server accepts, keeping the icon in
                    // step with the server.
                    if (isCollected) {
                        isCollected = false;
                        img_collect.setImageResource(R.mipmap.xlx_msscwc);
                        ToastUtils.showTextToast(GoodsDetailAct.this, "取消收藏");
                    } else {
                        isCollected = true;
                        img_collect.setImageResource(R.mipmap.xlx_shd_sc_a);
                        ToastUtils.showTextToast(GoodsDetailAct.this, "收藏商品");
                    }
                } else {
                    // On a rejected request the data field, not the message, is shown to the user.
                    ToastUtils.showCustomToast(GoodsDetailAct.this, body.getData());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(GoodsDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addReduceCartGoods() {
        // Sends the currently selected formatId and orderPrice, so it must run after the detail
        // load has set them. The price is sent as text.
        APIClient.getInstance().getAPIService().addReduceCartGoods(shopId, userId, productid, 1, orderPrice + "", formatId, 1).enqueue(new Callback<BaseBean<SingleShopCartBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Response<BaseBean<SingleShopCartBean>> response) {
                BaseBean<SingleShopCartBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (body.isSuccess()) {
                    SingleShopCartBean singleShopCartBean = body.getData();
                    // Lets other screens update their cart views from the returned cart data
                    // before this screen closes.
                    EventBus.getDefault().post(new MessageEvent(0, singleShopCartBean, true, productid));

                    ToastUtils.showTextToast(mContext, "加入购物车成功");
                    // Closing the screen right after success returns the user to where they came
                    // from.
                    finish();
                } else {
                    ToastUtils.showTextToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    /**
     * ButterKnife routes these five views here; ids not listed never reach the switch.
     */
    @OnClick({R.id.img_back, R.id.img_collect, R.id.img_share, R.id.tv_shopping_cart, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.img_collect://收藏或取消收藏
                addCollection();
                break;
            case R.id.img_share://分享
                showShare();
                break;
            case R.id.tv_shopping_cart://加入购物车
                addReduceCartGoods();
                break;
            case R.id.tv_submit://提交订单
                // The direct order path skips the cart and hands the chosen format, the shop
                // discount values and the whole detail bean to the next screen. putExtra accepts
                // the bean only because its type is serializable or parcelable.
                Intent intent = new Intent(this, SubmitLiveOrderAct.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("shopName", shopName);
                intent.putExtra("formatId", formatId);
                intent.putExtra("shopFullMoney", shopFullMoney);
                intent.putExtra("shopFullReduceMoney", shopFullReduceMoney);
                intent.putExtra("goodsDetailBean", goodsDetailBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Kept as a field so the close button's listener can dismiss the dialog it belongs to.
     */
    Dialog bottomDialog;

    /**
     * 分享
     */
    private void showShare() {
        new File(mContext.getExternalFilesDir(null) + File.separator + "app_share_logo.png");
        // Builds a bottom sheet with close, friend-share and moment-share buttons. A new dialog is
        // created each time the share icon is tapped.
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.share_layout, null);
        contentView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        //分享给微信好友
        contentView.findViewById(R.id.share_wchat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showTextToast(mContext, "启动微信中...");
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                // Both share buttons send the same link, title, text and logo; only the last
                // constant picks friend chat or moments.
                WxShareAndLoginUtils.WxUrlShare(mContext, "http://share.example/slakoth-rest/views/app/index2.html", "小懒熊", "我的店也在这里，给我点个赞", bmp, "", WxShareAndLoginUtils.WECHAT_FRIEND);
            }
        });
        //分享到朋友圈
        contentView.findViewById(R.id.share_wchat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showTextToast(mContext, "启动微信中...");
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                WxShareAndLoginUtils.WxUrlShare(mContext, "http://share.example/slakoth-rest/views/app/index2.html", "小懒熊", "我的店也在这里，给我点个赞", bmp, "", WxShareAndLoginUtils.WECHAT_MOMENT);
            }
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width; this must come after setContentView, which
        // gives the view its layout params.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();


    }

    /**
     * Runs when any OrderFinishBus is posted while this screen is registered; only the status
     * "finish" closes it.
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
        //注销
        EventBus.getDefault().unregister(this);
    }
}
