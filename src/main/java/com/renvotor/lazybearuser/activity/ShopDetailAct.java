/*
 * Shows one shop's page. The user's position is found first, and only then is the shop detail
 * fetched with it. That detail response builds the three tabs, the header, the coupon strip and
 * the cart bar. Collect and like state, a view count and, for shops whose type is not 2, the
 * user's cart in this shop are fetched from the same APIService alongside. Cart state lives in
 * chooseGoodsNum, chooseGoodsPrice, shopCartList and shopCartInfoData, and EventBus MessageEvents
 * from the goods tab and the cart popup's own add and reduce results keep it in step. Taps open
 * navigation, order submission, logo preview, sharing, dialing or an IM chat, and a finished
 * payment event closes the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.PopCartGoodsAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.ShopDetailBean;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;
import com.renvotor.lazybearuser.fragment.ShopDetailEvFra;
import com.renvotor.lazybearuser.fragment.ShopDetailGoodsFra;
import com.renvotor.lazybearuser.fragment.ShopDetailLivesFra;
import com.renvotor.lazybearuser.fragment.ShopDetailPicFra;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.utils.WxShareAndLoginUtils;
import com.renvotor.lazybearuser.view.GlideRoundTransform;
import com.renvotor.lazybearuser.view.dialog.ShopIMDialog;
import com.renvotor.lazybearuser.view.eventbus.IntentDataBus;
import com.renvotor.lazybearuser.view.eventbus.MessageEvent;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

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
 * Implements the popup adapter's add and reduce listener, so each popup row calls back into
 * addCartGoods or reduceCartGoods with its position. The same object handles every
 * ButterKnife-bound click.
 */
public class ShopDetailAct extends BaseActivity implements View.OnClickListener,
        PopCartGoodsAdapter.AddReduceCartGoodsClicklistener {

    @BindView(R.id.img_shop_logo)
    ImageView img_shop_logo;//logo
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;//店铺名字
    /**
     * Shown when the shop detail's is_license is anything but 0, hidden when it is 0.
     */
    @BindView(R.id.tv_is_rest)
    TextView tv_is_rest;
    @BindView(R.id.tv_shop_addr)
    TextView tv_shop_addr;//店铺地址
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;//店铺营业时间
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;//店铺评分
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;//代金券
    @BindView(R.id.tv_full_coupon)
    TextView tv_full_coupon;//满减券
    @BindView(R.id.tv_coupon_time)
    TextView tv_coupon_time;
    @BindView(R.id.goods_tab_layout)
    TabLayout goodsTabLayout;//商品选购 用户点评 商家环境
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Holds the like count as text; getShopDetail writes it and addZan moves it by one after each
     * successful toggle.
     */
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_zhuan_money)
    TextView tv_zhuan_money;//赚钱详情
    /**
     * The pay tap reads this label's text back to decide whether anything is selected, so it must
     * keep the form written by getSingleShopCartList and getShopCartGoods.
     */
    @BindView(R.id.tv_choose_num)
    TextView tv_choose_num;//已选中的商品
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Visible only while the first tab is selected; onPageSelected hides it on the review and
     * photo tabs.
     */
    @BindView(R.id.shopCartMain)
    LinearLayout shopCartMain;//购物车
    @BindView(R.id.ll_cart_goods)
    LinearLayout ll_cart_goods;//购物车布局
    @BindView(R.id.img_collect)
    ImageView img_collect;//收藏
    @BindView(R.id.img_share)
    ImageView img_share;//分享
    @BindView(R.id.img_zhuanche)
    ImageView img_zhuanche;//赚钱提示
    /**
     * Toggled by taps on tv_zhuan_money; isShowHHR mirrors its current visibility.
     */
    @BindView(R.id.tv_hhr)
    TextView tv_hhr;//合伙人
    @BindView(R.id.img_zan)
    ImageView img_zan;//点赞
    /**
     * Visible only for shop type 2, where the bottom bar is hidden. It and tv_phone open the same
     * call-or-chat dialog.
     */
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;//满减赠送代金券
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部购物车布局

    /**
     * Filled by initPage in tab order and handed to MyPagerAdapter. It must stay the same length
     * as list_Title, because the page count is taken from the titles.
     */
    private List<Fragment> fragmentList;
    private List<String> list_Title;
    boolean isShowHHR = false;
    /**
     * Both flags start false and are set from the status requests. The toggle requests flip them
     * only after the server reports success, so they follow the server rather than the tap.
     */
    private boolean isCollected;
    private boolean isZan;

    /*店铺相关信息*/
    private ShopDetailBean shopShowInfoBean;
    /**
     * Threshold and discount of the full-reduction offer from the shop detail. A zero in either
     * one hides ll_coupon, and both values are passed to the tabs through IntentDataBus.
     */
    private double shopFullMoney;
    private double shopReduceMoney;
    /**
     * Read from the launching Intent's "shopId" extra in initView; every request on this screen is
     * keyed by it.
     */
    private String shopId;
    private String productid;
    /**
     * Set from the detail response. 2 selects the service layout and any other value selects the
     * goods-and-cart layout; it is also passed on to order submission.
     */
    private int shopType;//商铺类型
    private String shopName;
    private String shopPhone;
    /**
     * Kept as the server's strings and forwarded unchanged to navigation. Before the detail
     * arrives they are null, and string concatenation would send them as the text "null".
     */
    private String shopLon;
    private String shopLat;
    /**
     * Filled by the location callback, or by fixed fallback values when locating fails, before
     * getShopDetail runs. The server uses them to compute the distance shown in tv_shop_addr.
     */
    private double locaLat;//定位的纬度
    private double locaLon;//定位的经度
    private String shopImg;

    private List<SingleShopCartBean.ShopCartListBean> shopCartList;//店铺购物车商品
    private int producNum = 1;//提交的商品数量，减去最后一件时为0
    /**
     * Last full cart result, from getSingleShopCartList or a MessageEvent; handed to the order
     * screen as the "singeShopCartInfo" extra.
     */
    private SingleShopCartBean shopCartInfoData;
    /**
     * Non-null only while the cart popup is showing; its dismiss listener sets it back to null.
     */
    private PopupWindow popupWindow;
    private PopCartGoodsAdapter popCartGoodsAdapter;
    /**
     * These labels belong to the popup layout and are bound again by getView each time the popup
     * opens. addReduceCartGoods writes into them, which only makes sense while that popup exists.
     */
    private TextView tv_choose_goods_num;
    private TextView tv_choose_goods_price;
    private int chooseGoodsNum;//已选商品数量
    private double chooseGoodsPrice;//已选商品价格
    /**
     * Obtained once in initView. Every request is enqueued on it and answers through a Retrofit
     * callback.
     */
    private APIService apiService;

    /**
     * Account details read in initView. userName and userHead feed the IM user cache; a blank name
     * gets a fixed default nickname and a blank head stays empty.
     */
    private String userId;
    private String userName;
    private String userHead;

    //分享弹出窗
    Dialog bottomDialog;

    /**
     * Receives one entry per successful detail load: the shop image name, or the default logo's
     * resource id as text. The list is passed to the preview screen.
     */
    private List<String> logoList;
    /**
     * Created once in initView. Its show and dismiss listeners dim and restore the activity
     * window.
     */
    private ShopIMDialog shopIMDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers so that getShopCartGoods and getPaySuccessStatus receive posts. onDestroy
        // unregisters, and the pair must stay balanced, since EventBus otherwise keeps a reference
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Reads the account and the shop id, prepares the IM dialog, then starts locating. The
        // location callback is what triggers the shop detail request, so nothing shop-specific
        // appears until it fires.
        super.initView();
        logoList = new ArrayList<>();
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        userName = AccountHelper.getUserNickName(this, "");
        userHead = AccountHelper.getUserHeader(this, "");
        shopId = getIntent().getStringExtra("shopId");
        // A stored head name gets the image host prefix so the IM cache receives a full address; a
        // blank one stays an empty string.
        if (StringUtils.isBlank(userHead)){
            userHead = "";
        }else {
            userHead = "https://img.example/slakoth_img/" + userHead;
        }
        if (StringUtils.isBlank(userName)){
            userName = "小懒熊";
        }
        shopIMDialog = new ShopIMDialog(this);
        // While the dialog is open the whole activity window is dimmed to half opacity, and it
        // goes back to 1 on close, matching what showPopWindow does for the cart popup.
        shopIMDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        shopIMDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
            }
        });
        // Must run after apiService and shopId are set, because its callback calls getShopDetail.
        initLocation();

    }

    @Override
    protected void initData() {
        // Shows one wait dialog and fires three requests that run alongside the location lookup.
        // Each of these responses hides the dialog, so it can close before the shop detail
        // arrives; getShopDetail hides it again at its end.
        super.initData();
        showWaitDialog("加载中...");
        getCollectionStatus();//获取收藏状态
        getZanStatus();
        addLiuLan();
    }

    private void initPage(int shopType) {
        // Builds the tabs for the given type. Type 2 gets the service page first, shows tv_call
        // and hides the bottom bar without fetching a cart. Any other type fetches the cart and
        // gets the goods page. Both branches then add reviews and photos, so fragmentList and
        // list_Title each end with three entries.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        if (shopType == 2){
            fragmentList.add(new ShopDetailLivesFra());//生活服务直接加载商铺详情
            tv_call.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }else {
            getSingleShopCartList();//获取购物车数据
            tv_call.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            fragmentList.add(new ShopDetailGoodsFra());
        }
        fragmentList.add(new ShopDetailEvFra());
        fragmentList.add(new ShopDetailPicFra());
        // The titles are the same for both types; the first title also labels the service page
        // used for type 2.
        list_Title.add("商品选购");
        list_Title.add("用户点评");
        list_Title.add("商家环境");
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this,
                fragmentList, list_Title));
        // With three pages, a limit of 3 keeps every fragment in place instead of rebuilding it
        // when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // The tab labels come from MyPagerAdapter.getPageTitle.
        goodsTabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0, the goods or service page, shows the cart bar; the review and photo
                // pages hide it.
                switch (position) {
                    case 0:
                        shopCartMain.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        shopCartMain.setVisibility(View.GONE);
                        break;
                    case 2:
                        shopCartMain.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initLocation() {
        // Asks SelfMapUtils for a position and receives it as an AMapLocation in msg.obj. A
        // Handler built without a looper uses the calling thread's looper, here the main thread,
        // so handleMessage may touch views and start requests.
        SelfMapUtils.getInstance(mContext).startLocation(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                // A null result, or a zero latitude or longitude, counts as a failure and uses
                // fixed coordinates instead, so getShopDetail is reached either way.
                if (aMapLocation != null && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                    locaLon = aMapLocation.getLongitude();//经度
                    locaLat = aMapLocation.getLatitude();//纬度
                } else {
                    //定位失败时使用默认坐标
                    locaLon = 117.171011;//经度
                    locaLat = 31.856743;//纬度
                }
                getShopDetail();
            }
        });
    }

    /**
     * 获取店铺详情
     */
    private void getShopDetail(){
        // The request carries the user's coordinates as decimal strings so the server can return
        // the distance used below.
        apiService.getShopDetail(shopId, locaLon+"",locaLat+"").enqueue(new Callback<BaseBean<ShopDetailBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<ShopDetailBean>> call, @NonNull Response<BaseBean<ShopDetailBean>> response) {
                BaseBean<ShopDetailBean> shopDetailBean = response.body();
                // A null body, which Retrofit gives for a non-2xx reply, only shows the generic
                // error. No tabs are built, so the pager stays empty.
                if (shopDetailBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }
                String errMsg = shopDetailBean.getMessage();
                if (shopDetailBean.isSuccess()){
                    shopShowInfoBean = shopDetailBean.getData();
                    shopType = shopShowInfoBean.getType();
                    // Runs before the header is filled. For non-service shops it also starts the
                    // cart request.
                    initPage(shopType);//根据店铺类型 加载不同的页面
                    shopImg = shopShowInfoBean.getShop_img();
                    // A non-blank image is loaded through Glide with the host prefix,
                    // center-cropped and rounded with radius argument 5, and falls back to the
                    // default logo on error. Either branch adds exactly one entry to logoList for
                    // the preview.
                    if (!StringUtils.isBlank(shopImg)){
                        Glide.with(ShopDetailAct.this)
                                .load("https://img.example/slakoth_img/"+shopImg)
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                                .error(R.mipmap.default_logo)
                                .into(img_shop_logo);
                        logoList.add(shopImg);
                    }else {
                        img_shop_logo.setImageResource(R.mipmap.default_logo);
                        logoList.add(R.mipmap.default_logo+"");
                    }
                    shopPhone = shopShowInfoBean.getShop_phone();
                    shopName = shopShowInfoBean.getShop_name();
                    shopLat = shopShowInfoBean.getShop_lat();
                    shopLon = shopShowInfoBean.getShop_lon();
                    String shopTime = shopShowInfoBean.getBusiness_time();
                    tv_shop_name.setText(shopName);
                    if (shopShowInfoBean.getIs_license() == 0){
                        tv_is_rest.setVisibility(View.GONE);
                    }else {
                        tv_is_rest.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isBlank(shopTime)){
                        tv_shop_time.setText("营业时间：暂未设置");
                    }else {
                        tv_shop_time.setText("营业时间："+shopTime);
                    }
                    rating_bar.setRating(shopShowInfoBean.getRecommend_star());
                    double distance = shopShowInfoBean.getDistance();
                    // Distance is in metres. Under 1000 it is shown with two decimals in metres;
                    // otherwise it is divided by 1000 and shown in kilometres. For example, 850
                    // gives "850.00米" and 1500 gives "1.50公里". The two branches put different
                    // spacing around the bar.
                    if (distance < 1000){
                        tv_shop_addr.setText(shopShowInfoBean.getShop_address() + " | "+ "距您"+ String.format("%.2f", distance) + "米");
                    }else {
                        double m = distance /1000;
                        tv_shop_addr.setText(shopShowInfoBean.getShop_address() + "  |  "+ "距您"+ String.format("%.2f", m) + "公里");
                    }
                    tv_zan.setText(""+shopShowInfoBean.getLike_num());
                    if (shopShowInfoBean.getOwner_coupons() > 0){
                        img_zhuanche.setVisibility(View.VISIBLE);//显示赚钱图标
                    }else {
                        img_zhuanche.setVisibility(View.GONE);
                    }
                    shopFullMoney = shopShowInfoBean.getFull_reduc_amount();
                    shopReduceMoney = shopShowInfoBean.getCoupon_amount();
                    // Both values must be non-zero for the offer to show. Concatenating a double
                    // always prints at least one decimal, so 50 and 5 appear as "¥5.0" and
                    // "满50.0减5.0".
                    if (shopFullMoney == 0 || shopReduceMoney == 0){
                        ll_coupon.setVisibility(View.GONE);
                    }else {
                        ll_coupon.setVisibility(View.VISIBLE);
                        tv_coupon.setText("¥"+shopReduceMoney);
                        tv_full_coupon.setText("满"+shopFullMoney+"减"+shopReduceMoney);
                    }
                    // Sent once per successful load, after the pager has been set up, carrying the
                    // environment images, id, name and offer values for the tabs.
                    String environmentImg = shopShowInfoBean.getEnvironment_img();
                    /*将店铺详情中的数据发送给买家商家相关*/
                    EventBus.getDefault().post(new IntentDataBus(environmentImg, shopId, shopName, shopFullMoney, shopReduceMoney));
                }else {
                    ToastUtils.showCustomToast(ShopDetailAct.this, errMsg);
                }
                // Reached on both success and a server refusal, after the header or the toast.
                hideWaitDialog();
            }
            @Override
            public void onFailure(@NonNull Call<BaseBean<ShopDetailBean>> call, @NonNull Throwable t) {
                // On a network or parsing failure no tabs are built and the header stays as laid
                // out.
                ToastUtils.showErrorMessage(ShopDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 添加店铺浏览量
     */
    private void addLiuLan(){
        // View count is sent without using the answer. A success changes nothing on screen; only a
        // missing body or a failure shows the generic error.
        apiService.addLiuLan(shopId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> commentDetailBean = response.body();
                if (commentDetailBean == null) {
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }

                if (commentDetailBean.isSuccess()){
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ShopDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 获取收藏状态
     */
    private void getCollectionStatus(){
        // Type "0" asks for the collect state, while getZanStatus calls the same endpoint with "2"
        // for the like state. The data field carries the answer as text, and only exactly "true"
        // counts as set.
        apiService.getCollectionStatus(userId, shopId, "0", "").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> shopCollectionBean = response.body();
                if (shopCollectionBean == null) {
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }
                if (shopCollectionBean.isSuccess()){
                    String errMsg = shopCollectionBean.getData();
                    if (errMsg.equals("true")){
                        isCollected = true;
                        img_collect.setImageResource(R.mipmap.xlx_cx_scl);
                    }else {
                        isCollected = false;//false 未收藏
                        img_collect.setImageResource(R.mipmap.xlx_msscwc);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ShopDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 获取点赞状态
     */
    private void getZanStatus(){
        // Only the icon and isZan come from here; the count itself comes from the shop detail.
        apiService.getCollectionStatus(userId, shopId, "2", "").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> shopCollectionBean = response.body();
                if (shopCollectionBean == null) {
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }
                if (shopCollectionBean.isSuccess()){
                    String errMsg = shopCollectionBean.getData();
                    if (errMsg.equals("true")){
                        isZan = true;
                        img_zan.setImageResource(R.mipmap.xlx_spxq_zan);
                    }else {
                        isZan = false;//false 未点赞
                        img_zan.setImageResource(R.mipmap.zan_no);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ShopDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void addZan(){
        // Uses the shared toggle endpoint with type "2". On success the flag, icon and count flip
        // locally without a new fetch, so 12 likes become 13 after liking and 12 again after
        // undoing. On a refusal the data field, not the message, is shown.
        apiService.addCollection(userId, shopId, "2", "").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> collectionBean = response.body();
                if (collectionBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }
                if (collectionBean.isSuccess()){
                    if (isZan){
                        isZan = false;
                        img_zan.setImageResource(R.mipmap.zan_no);
                        ToastUtils.showTextToast(ShopDetailAct.this, "取消点赞");
                        // shopShowInfoBean is set only by a successful getShopDetail, so the count
                        // is adjusted only once the detail has loaded.
                        if (shopShowInfoBean != null){
                            shopShowInfoBean.setLike_num(shopShowInfoBean.getLike_num()-1);
                            tv_zan.setText(shopShowInfoBean.getLike_num()+"");
                        }
                    }else {
                        isZan = true;
                        img_zan.setImageResource(R.mipmap.xlx_spxq_zan);
                        ToastUtils.showTextToast(ShopDetailAct.this, "点赞成功");
                        if (shopShowInfoBean != null){
                            shopShowInfoBean.setLike_num(shopShowInfoBean.getLike_num()+1);
                            tv_zan.setText(shopShowInfoBean.getLike_num()+"");
                        }
                    }
                }else {
                    ToastUtils.showCustomToast(ShopDetailAct.this, collectionBean.getData());
                }
                hideWaitDialog();
            }
            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ShopDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 获取店铺购物车数据
     */
    private void getSingleShopCartList(){
        // Called only for non-service shops, from initPage. It fills the cart fields used by the
        // popup and the order screen, then writes the bar: 3 items at 25.5 show as "已选购商品3件" and
        // "合计：25.50元". If the server sends no list, shopCartList stays null, which keeps the popup
        // from opening.
        apiService.getSingleShopCartList(shopId, userId).enqueue(new Callback<BaseBean<SingleShopCartBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Response<BaseBean<SingleShopCartBean>> response) {
                BaseBean<SingleShopCartBean> singleShopCartBeanBaseBean = response.body();
                if (singleShopCartBeanBaseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }
                if (singleShopCartBeanBaseBean.isSuccess()){
                    shopCartInfoData = singleShopCartBeanBaseBean.getData();
                    chooseGoodsNum = shopCartInfoData.getResultNum();
                    chooseGoodsPrice = shopCartInfoData.getResultPrice();
                    shopCartList = shopCartInfoData.getShopCartList();
                    // The reward is concatenated as returned, without the two-decimal formatting
                    // used for the total.
                    tv_zhuan_money.setText("赚¥ "+shopCartInfoData.getOrderReward());
                    tv_choose_num.setText("已选购商品" + chooseGoodsNum + "件");
                    tv_price.setText("合计：" + String.format("%.2f", chooseGoodsPrice) + "元");
                }
                hideWaitDialog();
            }
            @Override
            public void onFailure(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ShopDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 商品添加或删除
     * @param position
     * @param isPlus  true 加商品，false 删商品
     */
    private void addReduceCartGoods(String productId, String productPrice, String formatId, int type,
                                    int position, boolean isPlus){
        // Sends a one-line change to the server and applies the result to the popup. Type 1 adds
        // and type 2 reduces. producNum, set by the caller just before, is the quantity sent, and
        // for a reduce a 0 marks that the last unit goes. The server's totals replace
        // chooseGoodsNum and chooseGoodsPrice, and the row that was at position is then edited locally
        // instead of being reloaded.
        final int sentNum = producNum;
        final SingleShopCartBean.ShopCartListBean item = popCartGoodsAdapter.getItem(position);
        apiService.addReduceCartGoods(shopId, userId, productId, producNum, productPrice, formatId, type).enqueue(new Callback<BaseBean<SingleShopCartBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Response<BaseBean<SingleShopCartBean>> response) {
                BaseBean<SingleShopCartBean> singleShopCartBeanBaseBean = response.body();
                if (singleShopCartBeanBaseBean == null){
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }
                if (singleShopCartBeanBaseBean.isSuccess()){
                    SingleShopCartBean singleShopCartBean = singleShopCartBeanBaseBean.getData();
                    tv_zhuan_money.setText("赚¥ "+singleShopCartBean.getOrderReward());
                    chooseGoodsNum = singleShopCartBean.getResultNum();
                    chooseGoodsPrice = singleShopCartBean.getResultPrice();
                    tv_choose_goods_num.setText("已选商品(" + chooseGoodsNum + ")");
                    tv_choose_goods_price.setText("合计：" + chooseGoodsPrice + "元");
                    // For a reduce, the row count drops by one first. The row is removed only when
                    // the quantity sent was 0, meaning its count was 1 before the tap. If the server's list
                    // comes back empty, dismissing the popup also restores the window alpha and
                    // clears popupWindow.
                    if (type == 1){//增加1个商品
                        item.setProduct_num(item.getProduct_num()+1);
                    }else if (type == 2){
                        item.setProduct_num(item.getProduct_num()-1);
                        //减去最后一件时移除该商品
                        if (sentNum == 0){
                            popCartGoodsAdapter.removeItem(item);
                        }
                        //购物车为空时关闭弹出窗口
                        if (singleShopCartBean.getShopCartList() == null || singleShopCartBean.getShopCartList().size() == 0){
                            if (popupWindow != null){
                                popupWindow.dismiss();
                            }
                        }
                    }

                    // Redraws the popup after the local edits. The type 2 MessageEvent posted next
                    // reaches the goods tab and also this activity's own getShopCartGoods, which
                    // refreshes the bar, shopCartList and shopCartInfoData.
                    popCartGoodsAdapter.notifyDataSetChanged();//通知修改
                    //处理完商品后发送消息给显示商品列表 显示需要更改的那件商品数量
                    EventBus.getDefault().post(new MessageEvent(2, singleShopCartBean, isPlus, productId));
                }else {
                    // A refusal leaves the popup and counts unchanged and shows the server's
                    // message.
                    ToastUtils.showTextToast(mContext, singleShopCartBeanBaseBean.getMessage());
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseBean<SingleShopCartBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ShopDetailAct.this);
            }
        });
    }

    /**
     * 接收商品列表界面发过来的加入商品到购物车消息,刷新购物车数据
     */
    @Subscribe
    public void getShopCartGoods(MessageEvent messageEvent){
        // Accepts only events of type 0, 1 or 2 that carry a cart; everything else is ignored.
        // With no thread mode given, EventBus runs this on the posting thread, so posts must come
        // from the main thread because it writes views. The cart list is replaced wholesale, so
        // the next popup opening shows it.
        if (messageEvent.getSingleShopCartBean() != null &&
                (messageEvent.getType() == 0 || messageEvent.getType() == 1 ||
                        messageEvent.getType() == 2)){
            chooseGoodsNum = messageEvent.getSingleShopCartBean().getResultNum();
            chooseGoodsPrice = messageEvent.getSingleShopCartBean().getResultPrice();
            tv_choose_num.setText("已选购商品" + chooseGoodsNum + "件");
            tv_price.setText("合计：" + String.format("%.2f", chooseGoodsPrice) + "元");
            tv_zhuan_money.setText("赚¥ "+messageEvent.getSingleShopCartBean().getOrderReward());
            shopCartList = messageEvent.getSingleShopCartBean().getShopCartList();//重新赋值
            shopCartInfoData = messageEvent.getSingleShopCartBean();
        }
    }

    /**
     * 进入IM界面
     */
    private void enterIMAct(){

        // Puts the current user into the IM user cache as "user" plus the user id, with name and
        // head. It then opens a private chat whose target id is "shop" plus the shop id, titled
        // with the shop name.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("user" + userId, userName, Uri.parse(userHead)));
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                    "shop" + shopId, shopName);
        }
    }

    @OnClick({R.id.img_shop_logo, R.id.tv_shop_addr, R.id.img_back, R.id.tv_zhuan_money, R.id.tv_pay,
            R.id.img_share, R.id.ll_cart_goods, R.id.img_collect,
            R.id.tv_call, R.id.img_zan, R.id.tv_phone})
    @Override
    public void onClick(View v) {
        // A single switch handles every ButterKnife-bound tap; only the ids listed in @OnClick
        // reach it.
        switch (v.getId()) {
            case R.id.tv_zhuan_money:
                if (isShowHHR){
                    tv_hhr.setVisibility(View.GONE);
                    isShowHHR = false;
                }else {
                    tv_hhr.setVisibility(View.VISIBLE);
                    isShowHHR = true;
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_shop_logo:
                jumpWhichAct(2, -1);
                break;
            case R.id.tv_pay:
                // The count is read back from tv_choose_num's text rather than from
                // chooseGoodsNum. Checkout is blocked when that text yields "0"; otherwise the
                // order screen opens.
                if (StringUtils.getNumbers(tv_choose_num.getText().toString()).equals("0")){
                    ToastUtils.showCustomToast(ShopDetailAct.this, "请选择商品");
                }else {
                    jumpWhichAct(1, chooseGoodsPrice);
                }
                break;
            case R.id.img_share:
                showShare();
                break;
            case R.id.tv_shop_addr:
                jumpWhichAct(0, -1);
                break;
            case R.id.img_zan:
                addZan();
                break;
            case R.id.img_collect:
                addCollection();
                break;
            case R.id.ll_cart_goods:
                // The popup opens only when the cart has at least one line. getView builds a fresh
                // content view and adapter every time.
                if (shopCartList != null && shopCartList.size() != 0){
                    View view = getView();
                    showPopWindow(view);
                }
                break;
            case R.id.tv_call:
                // The callback is attached after show, together with the shop phone. The dial
                // option goes to callPhone and the chat option to enterIMAct; tv_phone below
                // repeats the same wiring.
                shopIMDialog.show();
                shopIMDialog.setCallback(new ShopIMDialog.ShopIMCallback() {
                    @Override
                    public void callPhoneToShop(String phoneNumber) {
                        callPhone(phoneNumber);
                    }

                    @Override
                    public void gotoIM() {
                        enterIMAct();
                    }
                }, shopPhone);
                break;
            case R.id.tv_phone:
                shopIMDialog.show();
                shopIMDialog.setCallback(new ShopIMDialog.ShopIMCallback() {
                    @Override
                    public void callPhoneToShop(String phoneNumber) {
                        callPhone(phoneNumber);
                    }

                    @Override
                    public void gotoIM() {
                        enterIMAct();
                    }
                }, shopPhone);
                break;

        }
    }

    /**
     * 进入哪个界面
     */
    private void jumpWhichAct(int type, double chooseGoodsPrice){
        // Type 0 opens navigation with both positions as strings. Type 1 opens order submission
        // with the shop and cart data. Type 2 opens the logo preview with logoList, and
        // "img_position" receives the type value, 2.
        Intent intent = new Intent();
        switch (type){
            case 0:
                intent.setClass(this, GPSNaviActivity.class);
                intent.putExtra("locaLon",locaLon+"");
                intent.putExtra("locaLat",locaLat+"");
                intent.putExtra("shopLon",shopLon+"");
                intent.putExtra("shopLat",shopLat+"");
                break;
            case 1:
                intent.setClass(this, SubmitOrderAct.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("shopName", shopName);
                intent.putExtra("shopType", shopType);
                intent.putExtra("singeShopCartInfo", shopCartInfoData);
                break;
            case 2:
                intent.setClass(this, ImagePreviewActivity.class);
                intent.putExtra("type", "logo");
                intent.putExtra("img_position", type);
                intent.putExtra("img_preview", (Serializable) logoList);
                break;
        }
        startActivity(intent);
    }

    /**
     * 分享
     */
    private void showShare() {
        // Builds a bottom sheet from share_layout with a close action and two share actions. Each
        // share action decodes the app logo as the thumbnail and passes the fixed page, title and
        // text to WxShareAndLoginUtils; the two differ only in the target constant.
        File shareFile = new File(mContext.getExternalFilesDir(null) + File.separator + "app_share_logo.png");
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.share_layout, null);
        contentView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.share_wchat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showTextToast(mContext, "启动微信中...");
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                WxShareAndLoginUtils.WxUrlShare(mContext, "http://share.example/views/app/index2.html",
                        "小懒熊", "我的店也在这里，给我点个赞", bmp, "", WxShareAndLoginUtils.WECHAT_FRIEND);
            }
        });
        contentView.findViewById(R.id.share_wchat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showTextToast(mContext, "启动微信中...");
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                WxShareAndLoginUtils.WxUrlShare(mContext, "http://share.example/views/app/index2.html",
                        "小懒熊", "我的店也在这里，给我点个赞", bmp, "", WxShareAndLoginUtils.WECHAT_MOMENT);
            }
        });
        // setContentView must come first. An inflated view with no parent has no layout params, so
        // widening it to the screen width needs the params the dialog assigns. The window is then
        // pinned to the bottom with its animation.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以修改dialog的位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();//显示
    }

    /**
     * 打电话
     */
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 加入收藏或者取消收藏
     */
    private void addCollection(){
        // Same toggle endpoint as addZan, with type "0". A successful reply flips isCollected and
        // the icon; there is no count to adjust.
        apiService.addCollection(userId, shopId, "0", "").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> collectionBean = response.body();
                if (collectionBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(ShopDetailAct.this);
                    return;
                }
                if (collectionBean.isSuccess()){
                    if (isCollected){
                        isCollected = false;
                        img_collect.setImageResource(R.mipmap.xlx_msscwc);
                        ToastUtils.showTextToast(ShopDetailAct.this, "取消关注");
                    }else {
                        isCollected = true;
                        img_collect.setImageResource(R.mipmap.xlx_cx_scl);
                        ToastUtils.showTextToast(ShopDetailAct.this, "关注店铺");
                    }
                }else {
                    ToastUtils.showCustomToast(ShopDetailAct.this, collectionBean.getData());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ShopDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 显示popupwindow
     */
    private void showPopWindow(View view){
        try {
            // The popup fills the width and wraps its content, takes focus and closes on outside
            // touches. 0xffffff has a zero alpha byte, so the background is fully transparent.
            // Setting a non-null background is what PopupWindow relies on for outside-touch
            // dismissal on older platform versions.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xffffff);
            popupWindow.setBackgroundDrawable(dw);
            int[] location = new int[2];
            ll_cart_goods.getLocationOnScreen(location);

            // The window is dimmed before the popup shows. The dismiss listener restores full
            // opacity and clears popupWindow, so every way of closing, including
            // addReduceCartGoods emptying the cart, undoes the dimming.
            backgroundAlpha(0.5f);

            popupWindow.showAtLocation(ll_cart_goods,
                    Gravity.BOTTOM, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                    backgroundAlpha(1.0f);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha, from 0 (transparent) to 1 (opaque); 0.5 dims the
        // screen behind the cart popup and the IM dialog.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private View getView(){
        // Inflates the popup content and keeps its count and total labels in fields for later
        // updates. It fills a new PopCartGoodsAdapter from shopCartList, with this activity as its
        // listener. The total gets two decimals, so 25.5 shows as "合计：25.50元".
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_shopping_cart_single, null);
        tv_choose_goods_num = view.findViewById(R.id.tv_choose_goods_num);
        tv_choose_goods_price = view.findViewById(R.id.tv_choose_goods_price);
        tv_choose_goods_num.setText("已选商品(" + chooseGoodsNum + ")");
        tv_choose_goods_price.setText("合计：" + String.format("%.2f", chooseGoodsPrice) + "元");
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        popCartGoodsAdapter = new PopCartGoodsAdapter(this, this);
        popCartGoodsAdapter.addAll(shopCartList);
        recyclerView.setAdapter(popCartGoodsAdapter);
        return view;
    }

    /**
     * 加入一件商品
     * @param position
     */
    @Override
    public void addCartGoods(int position) {
        // Adding always sends a quantity of 1 with type 1. The product id, price and format id are
        // built as strings from the row at position.
        producNum = 1;
        addReduceCartGoods(popCartGoodsAdapter.getItem(position).getProduct_id()+"",
                popCartGoodsAdapter.getItem(position).getProduct_price()+"",
                popCartGoodsAdapter.getItem(position).getFormat_id()+"",
                1,position, true);
    }

    /**
     * 减去一件商品
     * @param position
     */
    @Override
    public void reduceCartGoods(int position) {
        // A row at count 1 sets producNum to 0, so the response removes that row. Any higher count
        // sends 1, so a count of 3 becomes 2 and the row stays.
        if (popCartGoodsAdapter.getItem(position).getProduct_num() == 1){
            producNum = 0;
        }else {
            producNum = 1;
        }
        addReduceCartGoods(popCartGoodsAdapter.getItem(position).getProduct_id()+"",
                popCartGoodsAdapter.getItem(position).getProduct_price()+"",
                popCartGoodsAdapter.getItem(position).getFormat_id()+"",
                2,position, false);
    }

    /**
     * 得到支付成功，结束当前界面
     */
    @Subscribe
    public void getPaySuccessStatus(OrderFinishBus orderFinishBus){
        // Closes this screen when an order-finish event carries exactly "finish"; any other status
        // is ignored.
        if (orderFinishBus.getStatus().equals("finish")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on neither subscriber method receives posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_detail;
    }

    /**
     * Serves the fragments in list order and takes the page count from list_Title, so both lists
     * must have the same length. FragmentPagerAdapter keeps each created fragment and only calls
     * getItem when a position has no fragment yet.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private Context context;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.context = context;
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
