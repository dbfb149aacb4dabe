/*
 * Runs the home screen of the app: a main page with a left drawer menu of account features and a
 * right drawer of shop categories loaded from the server. initView sizes the header images, starts
 * location lookup, builds the coupon dialog and fills the left menu from two parallel arrays, and
 * initData then wires the two lists and starts the coupon and category requests. Each onResume
 * shows a wait dialog and refreshes user info and both news feeds through Retrofit callbacks that
 * write straight into the bound views. Nearly all navigation goes through jumpWhichAct, which
 * fills one shared Intent by a numeric type code and starts it, while the scanner and friends'
 * shop entries first pass through runtime permission checks.
 */
package com.renvotor.lazybearuser.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.lazybearuser.LBUserApplication;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.MainLeftAdapter;
import com.renvotor.lazybearuser.adapter.MainRightAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CouponListBean;
import com.renvotor.lazybearuser.bean.HomeNewsBean;
import com.renvotor.lazybearuser.bean.HomePushNewsBean;
import com.renvotor.lazybearuser.bean.MainLeftBean;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.receiver.JPushReceiver;
import com.renvotor.lazybearuser.utils.AppShortCutUtil;
import com.renvotor.lazybearuser.utils.DensityUtils;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
import com.renvotor.lazybearuser.utils.QRScanUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.CouponDialog;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with ButterKnife through the BindView fields and the OnClick annotation on onClick,
 * so the bound views are only usable after the base class has bound the layout from getLayoutId.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the camera permission; onRequestPermissionsResult matches it to resume the
     * scan flow.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE = 2;
    @BindView(R.id.recycle_view_left)
    RecyclerView recyclerView;
    @BindView(R.id.recycle_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.drawerlayout_drawer_left)
    DrawerLayout drawerLayoutLeft;
    @BindView(R.id.drawerlayout_drawer_right)
    DrawerLayout drawerLayoutRight;
    @BindView(R.id.marqueeView)
    SimpleMarqueeView marqueeView;
    @BindView(R.id.img_gif)
    ImageView img_gif;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_news)
    TextView tv_news;
    @BindView(R.id.tv_news_random)
    TextView tv_news_random;
    @BindView(R.id.img_head)
    CircleImageView img_head;
    @BindView(R.id.img_user_head)
    ImageView img_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_red_money)
    TextView tv_red_money;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.img_food)
    ImageView img_food;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;
    private MainLeftAdapter mainLeftAdapter;
    private MainRightAdapter mainRightAdapter;
    /**
     * Built from strName and intIcon in initView and handed to the left adapter in initData, so
     * its order fixes the positions the left click handler switches on.
     */
    private List<MainLeftBean> mainLeftList;
    /**
     * Replaced by the server list in findShopHY; the right click handler reads entries back
     * through the adapter by position.
     */
    private List<ShopInfoTypeBean> mainRightList;
    private APIService apiService;
    /**
     * Read once in initView and used for the user info, coupon and push alias requests for the
     * life of the activity.
     */
    private String userId;
    private String cityName, areaName;
    private double locaLat;
    private double locaLon;
    private String userHeader;
    /**
     * balance, txPWd, rMoney and totalRmoney stay null until getUserInfo succeeds, and
     * jumpWhichAct passes whatever they hold as extras for types 14 and 15.
     */
    private String balance;
    private String txPWd;
    private String rMoney;
    private String totalRmoney;
    /**
     * Created in initView with listeners that dim and restore the activity window around it.
     */
    private CouponDialog couponDialog;

    /**
     * Runs before initData; it must fill mainLeftList here because initData hands that list to the
     * left adapter.
     */
    @Override
    protected void initView() {
        super.initView();

        // Sizes the header and food images from the screen height before anything is drawn.
        settingCH();

        // Location arrives later on a Handler, so the city fields may still be unset while the
        // rest of setup runs.
        initLocation();

        Glide.with(this).load(R.mipmap.app_lb).into(img_gif);


        // The service is needed by every request method, so it must be assigned before initData
        // and onResume issue calls.
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");

        // Listeners set here stay attached to this one instance for each later show.
        couponDialog = new CouponDialog(this);
        couponDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // Lowers the whole activity window to half opacity while the coupon dialog is
                // visible; the dismiss listener undoes it.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;  //设置透明度
                getWindow().setAttributes(lp);
            }
        });
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores full opacity so the screen is not left dimmed after the dialog closes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;  //设置透明度
                getWindow().setAttributes(lp);
            }
        });

        mainLeftList = new ArrayList<>();
        mainRightList = new ArrayList<>();

        // The loop is bounded by intIcon, so strName must have at least as many entries; the two
        // arrays pair up by index, giving nine menu rows.
        for (int i = 0; i < intIcon.length; i++) {
            MainLeftBean mainLeftBean = new MainLeftBean();
            mainLeftBean.setIcon(intIcon[i]);
            mainLeftBean.setName(strName[i]);

            mainLeftList.add(mainLeftBean);
        }
    }

    /**
     * Runs after initView, so mainLeftList is already filled and apiService is ready for the two
     * requests started here.
     */
    @Override
    protected void initData() {
        super.initData();
        //左侧列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mainLeftAdapter = new MainLeftAdapter(this);
        mainLeftAdapter.addAll(mainLeftList);
        recyclerView.setAdapter(mainLeftAdapter);

        //右侧列表
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        // The second constructor argument is passed through as given; its meaning lives in the
        // adapter.
        mainRightAdapter = new MainRightAdapter(this, 2);
        recyclerViewRight.setAdapter(mainRightAdapter);

        // Only the left list has nested scrolling turned off.
        recyclerView.setNestedScrollingEnabled(false);

        // Each position maps to a jumpWhichAct type code; position 2 goes through the contacts
        // permission check first and position 7 opens the share sheet instead of a new screen.
        mainLeftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Positions follow the order of strName, so inserting a menu entry shifts every
                // later branch and this chain must be renumbered.
                if (position == 0) {
                    jumpWhichAct(1, -1);   //我的订单
                } else if (position == 1) {
                    jumpWhichAct(7, -1);  //我的行程
                } else if (position == 2) {
                    initPermission();  //朋友的店
                } else if (position == 3) {
                    jumpWhichAct(13, -1);  //我的评价
                } else if (position == 4) {
                    jumpWhichAct(11, -1);  //消息中心
                } else if (position == 5) {
                    jumpWhichAct(12, -1);  //收藏关注
                } else if (position == 6) {
                    jumpWhichAct(10, -1);  //购物车
                } else if (position == 7) {
                    showShare();  //邀请好友
                } else if (position == 8) {
                    jumpWhichAct(17, -1);  //更多设置
                }
            }
        });

        // Positions 0 and 1 open the two pages of MainA1ctivity; every later position opens
        // CategoryAct with the category found at that adapter position.
        mainRightAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (position == 0) {
                    jumpWhichAct(3, position);
                } else if (position == 1) {
                    jumpWhichAct(4, position);
                } else {
                    // Passing the position lets jumpWhichAct look up the category id and name in
                    // mainRightAdapter, so the adapter must already hold the list from findShopHY.
                    jumpWhichAct(5, position);  //其他栏目
                }
            }
        });

        // Both requests run once per creation, unlike the refresh calls in onResume.
        getNewCoupon();

        findShopHY();


        // Registers the user id as the push alias; String.valueOf turns a null id into the text
        // "null", and the callback ignores the result code.
        JPushInterface.setAlias(mContext, String.valueOf(userId), new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });
        // Resumes push delivery in case it was stopped earlier in the app.
        JPushInterface.resumePush(getApplicationContext());
    }

    /**
     * Both images are sized from the same five-sixths of the screen height, so the food image
     * starts 80 pixels above the bottom of the header image.
     */
    private void settingCH() {
        //为顶部图片设置高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_gif.getLayoutParams();
        // The cast applies before the division, so the math is integer: a height of 1920 px gives
        // 1920 / 6 = 320, times 5 = 1600 px.
        params.height = (int) DensityUtils.getHeightInPx(mContext) / 6 * 5;
        img_gif.setLayoutParams(params);
        //为美食图片设置上边距
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Same figure as the header height minus 80, e.g. 1600 - 80 = 1520 px of top margin for
        // the 1920 px screen.
        linearLayout.setMargins(0, (int) DensityUtils.getHeightInPx(mContext) / 6 * 5 - 80, 0, 0);
        img_food.setLayoutParams(linearLayout);
    }

    /**
     * The result arrives on the Handler's thread, which here is the main thread since the Handler
     * is created during initView, so the callback may touch views directly.
     */
    private void initLocation() {
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is cast directly, so the location helper must post an AMapLocation or
                // null.
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                // A null result or a coordinate of exactly 0 counts as a failed fix and falls back
                // to fixed coordinates and names.
                if (aMapLocation == null || aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == 0) {
                    locaLon = 117.171011;
                    locaLat = 31.856743;
                    cityName = "合肥市";
                    areaName = "蜀山区";
                    tv_city.setText(areaName);
                } else {
                    locaLon = aMapLocation.getLongitude();
                    locaLat = aMapLocation.getLatitude();
                    cityName = aMapLocation.getCity();
                    areaName = aMapLocation.getDistrict();
                    tv_city.setText(areaName);
                }


                // Stores the chosen city and position in the application object, which onResume
                // later reads back for tv_city.
                savePro(cityName, areaName, locaLon, locaLat);

                // Tells EventBus subscribers that location data is now available so they can load
                // their data.
                EventBus.getDefault().post(new OrderFinishBus("getData", "success"));
            }
        });
    }

    private void savePro(String cityName, String areaName, double locaLon, double locaLat) {
        // The first argument is passed as an empty string; the rest are stored as given.
        LBUserApplication.getInstance().setCity("", cityName, areaName, locaLon, locaLat);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs on every return to the screen, so user info, both news feeds and the badge are
     * refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // One wait dialog covers three parallel requests; each news callback hides it when it
        // finishes, and getUserInfo hides it only when the body is null.
        showWaitDialog("加载中...");

        getHomeNews();

        getHomePushNews();

        getUserInfo();

        // Shows the stored city name here, while the location callback shows the district, so the
        // label can change between the two.
        cityName = LBUserApplication.getInstance().getCityName();
        tv_city.setText(cityName);

        // Clears the unread push counter and the launcher badge once the user is back on the home
        // screen.
        if (JPushReceiver.count != 0) {
            JPushReceiver.count = 0;
            AppShortCutUtil.setCount(JPushReceiver.count, this);
        }

    }

    /**
     * On success it caches money and password fields for jumpWhichAct and fills both the drawer
     * header and the small head image.
     */
    private void getUserInfo() {
        apiService.getUserInfo(userId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                // A missing body, e.g. from a non-2xx status, is handled as an error before any
                // field is read.
                BaseBean<UserInfoBean> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(MainActivity.this);
                    return;
                }

                if (body.isSuccess()) {
                    userHeader = body.getData().getCustomer_header();
                    balance = body.getData().getCustomer_balance()+"";
                    txPWd = body.getData().getWithdraw_password();
                    rMoney = body.getData().getCustomer_bonus() + "";
                    totalRmoney = body.getData().getTotal_bonus();

                    // The header value is appended to a fixed image base path; a failed load shows
                    // the default logo.
                    Glide.with(mContext).load("https://img.example/slakoth_img/" + userHeader).error(R.mipmap.default_logo).into(img_user_head);
                    Glide.with(mContext).load("https://img.example/slakoth_img/" + userHeader).error(R.mipmap.default_logo).into(img_head);

                    tv_user_name.setText(body.getData().getCustomer_name());
                    tv_user_phone.setText(body.getData().getCustomer_phone());
                    // The count is shown with a unit suffix, e.g. 3 becomes "3张".
                    tv_coupon_num.setText(body.getData().getCount() + "张");
                    tv_balance.setText("¥" + balance);
                    tv_red_money.setText("¥" + body.getData().getCustomer_bonus());
                } else {
                    ToastUtils.showCustomToast(MainActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainActivity.this);
            }
        });
    }

    /**
     * Only the random news line is filled; a successful response with null data leaves it
     * unchanged.
     */
    private void getHomeNews() {
        apiService.getHomeNews().enqueue(new Callback<BaseBean<HomeNewsBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<HomeNewsBean>> call, @NonNull Response<BaseBean<HomeNewsBean>> response) {
                BaseBean<HomeNewsBean> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(MainActivity.this);
                    return;
                }

                // Read before the success check so the failure branch can show the server's
                // message.
                String message = body.getMessage();
                if (body.isSuccess()) {
                    if (body.getData() != null) {
                        tv_news_random.setText(body.getData().getMessage_content());
                    }
                } else {
                    ToastUtils.showCustomToast(MainActivity.this, message);
                }
                // Hides the shared wait dialog on both success and server-side failure.
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<HomeNewsBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Fills the headline text and the scrolling marquee from the same list of push messages.
     */
    private void getHomePushNews() {
        apiService.getHomePushNews().enqueue(new Callback<BaseBean<List<HomePushNewsBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Response<BaseBean<List<HomePushNewsBean>>> response) {
                BaseBean<List<HomePushNewsBean>> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(MainActivity.this);
                    return;
                }

                String message = body.getMessage();
                if (body.isSuccess()) {
                    List<HomePushNewsBean> homePushNewsBeans = body.getData();
                    // An empty or null list shows a fixed no-news text instead of starting the
                    // marquee.
                    if (homePushNewsBeans != null && homePushNewsBeans.size() != 0) {
                        // The headline always shows the first message; the marquee cycles through
                        // all of them in list order.
                        tv_news.setText(body.getData().get(0).getMessage_content());
                        List<String> horizontal = new ArrayList<>();//注意MarqueeFactory的泛型，这里是String
                        for (int i = 0; i < homePushNewsBeans.size(); i++) {
                            horizontal.add(homePushNewsBeans.get(i).getMessage_content());
                        }

                        // A new factory is made on each refresh, replacing the marquee's previous
                        // data.
                        SimpleMF marqueeFactory = new SimpleMF(mContext);
                        marqueeFactory.setData(horizontal);
                        marqueeView.setMarqueeFactory(marqueeFactory);
                        marqueeView.startFlipping();

                        /****
                         * 最新消息
                         */
                        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
                            @Override
                            public void onItemClickListener(MarqueeFactory.ViewHolder<TextView, String> holder) {
                                // Any marquee item opens the same news list screen, whichever
                                // message was tapped.
                                jumpWhichAct(18, -1);
                            }
                        });
                    } else {
                        // Plain text; the marquee keeps any data set on an earlier refresh.
                        tv_news.setText("平台暂无最新消息");
                    }
                } else {
                    ToastUtils.showCustomToast(MainActivity.this, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * The coupon list is fetched for the user id, and a successful response only reads its size.
     */
    private void getNewCoupon() {
        apiService.getNewCoupon(
                userId).enqueue(new Callback<BaseBean<List<CouponListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<CouponListBean>>> call, @NonNull Response<BaseBean<List<CouponListBean>>> response) {
                BaseBean<List<CouponListBean>> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(MainActivity.this);
                    return;
                }

                // Errors still show the server message and hide the wait dialog like the other
                // requests.
                if (body.isSuccess()) {
                    List<CouponListBean> couponLists = body.getData();
                    if (couponLists != null) {
                        couponLists.size();
                    }

                } else {
                    ToastUtils.showCustomToast(MainActivity.this, body.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<CouponListBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Loads the shop categories that fill the right drawer.
     */
    private void findShopHY() {
        apiService.findShopHY(
        ).enqueue(new Callback<BaseBean<List<ShopInfoTypeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Response<BaseBean<List<ShopInfoTypeBean>>> response) {
                BaseBean<List<ShopInfoTypeBean>> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(MainActivity.this);
                    return;
                }
                String message = body.getMessage();
                if (body.isSuccess()) {
                    // The field now holds the server list itself rather than the empty list made
                    // in initView.
                    mainRightList = body.getData();

                    // Appended to whatever the adapter already holds; this request runs once, from
                    // initData.
                    mainRightAdapter.addAll(mainRightList);
                } else {
                    ToastUtils.showCustomToast(MainActivity.this, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Menu labels in display order; entry i pairs with intIcon[i] and with position i in the left
     * click handler.
     */
    private String[] strName = {"我的订单", "我的行程", "朋友的店", "我的评价", "消息中心", "收藏关注", "购物车", "邀请好友", "更多设置"};
    /**
     * Icons matching strName by index; its length sets the number of menu rows.
     */
    private int[] intIcon = {R.mipmap.xlx_wd_dd, R.mipmap.xlx_wd_xc, R.mipmap.xlx_wd_pydd, R.mipmap.xlx_wd_pj, R.mipmap.xlx_wd_xxzx
            , R.mipmap.xlx_wd_sc, R.mipmap.xlx_wd_gwc, R.mipmap.xlx_wd_yq, R.mipmap.xlx_wd_sz};

    /**
     * ButterKnife attaches this method to each listed view id, so a new clickable view needs its
     * id both here and in the switch.
     */
    @OnClick({R.id.img_head, R.id.img_more, R.id.ll_coupon, R.id.ll_balance, R.id.ll_rmoney, R.id.ll_news, R.id.img_food, R.id.img_sao,
            R.id.img_live, R.id.img_taxi, R.id.tv_city, R.id.ll_user_info})
    @Override
    public void onClick(View v) {
        // Most cases delegate to jumpWhichAct; the two image taps open drawers and the scan icon
        // goes through the camera permission check.
        switch (v.getId()) {
            case R.id.tv_city:
                jumpWhichAct(0, -1);
                break;
            case R.id.img_head:
                // The head image opens the account menu drawer from the start edge; img_more opens
                // the category drawer from the end edge.
                drawerLayoutLeft.openDrawer(Gravity.START);
                break;
            case R.id.img_more:
                drawerLayoutRight.openDrawer(Gravity.END);
                break;
            case R.id.ll_rmoney:
                jumpWhichAct(15, -1);

                break;
            case R.id.ll_news:
                jumpWhichAct(18, -1);
                break;
            case R.id.img_food:
                jumpWhichAct(3, -1);

                break;
            case R.id.img_live:
                jumpWhichAct(4, -1);
                break;
            case R.id.img_taxi:
                jumpWhichAct(6, -1);
                break;
            case R.id.ll_coupon:
                jumpWhichAct(9, -1);
                break;
            case R.id.ll_balance:
                jumpWhichAct(14, -1);
                break;
            case R.id.img_sao:
                startQrCode();

                break;
            case R.id.ll_user_info:
                // Uses the shared intent directly and passes the currently shown name and the
                // cached header file name.
                intent.setClass(this, UserInfoAct.class);
                intent.putExtra("nickName", tv_user_name.getText().toString());
                intent.putExtra("userHeader", userHeader);
                startActivity(intent);

                break;
        }
    }

    /**
     * One Intent is reused by every navigation; extras put for one target stay on it for the next,
     * and setClass overwrites only the target.
     */
    Intent intent = new Intent();

    /**
     * Maps a type code to a target screen and its extras, then starts it; type 2 instead starts
     * the scanner and returns without startActivity.
     */
    private void jumpWhichAct(int type, int position) {
        switch (type) {
            case 0:
                intent.setClass(this, CityListActivity.class);
                break;
            case 1:
                intent.setClass(this, OrdersListAct.class);
                break;
            // Reached from startQrCode once camera access is settled, so the scanner is never
            // opened without the permission check.
            case 2:
                QRScanUtils.startScan(this);
                // Returns so the shared intent is not started as well; the scan result comes back
                // through onActivityResult.
                return;
            case 3:
                intent.setClass(this, MainA1ctivity.class);
                intent.putExtra("page", 0);
                break;
            case 4:
                intent.setClass(this, MainA1ctivity.class);
                intent.putExtra("page", 1);
                break;
            // position must be a valid index into mainRightAdapter, which the right list click
            // guarantees; the id and name are sent as strings.
            case 5:
                intent.setClass(this, CategoryAct.class);
                intent.putExtra("catId", mainRightAdapter.getItem(position).getId() + "");
                intent.putExtra("catName", mainRightAdapter.getItem(position).getCategory_name() + "");
                break;
            case 6:
                intent.setClass(this, TakeTaxiAct.class);
                break;
            case 7:
                intent.setClass(this, TripListAct.class);
                break;
            case 8:
                intent.setClass(this, FriendShopAct.class);
                intent.putExtra("catId", "");
                break;
            case 9:
                intent.setClass(this, CouponListAct.class);
                intent.putExtra("price", "-1");
                break;
            case 10:
                intent.setClass(this, ShoppingCartAct.class);
                break;
            case 11:
                intent.setClass(this, NewsListAct.class);
                break;
            case 12:
                intent.setClass(this, CollectListAct.class);
                break;
            case 13:
                intent.setClass(this, EvaluateListAct.class);
                break;
            case 14:
                intent.setClass(this, BalanceAct.class);
                intent.putExtra("balance", balance);
                intent.putExtra("txPWd", txPWd);
                break;
            case 15:
                intent.setClass(this, RmoneyAct.class);
                intent.putExtra("rmoney", rMoney);
                intent.putExtra("totalRmoney", totalRmoney);
                break;
            // There is no case 16; an unlisted code leaves the intent targeting whatever class was
            // set last.
            case 17:
                intent.setClass(this, SettingAct.class);
                break;
            case 18:
                intent.setClass(this, NewsList1Act.class);
                break;
        }
        // Starts the shared intent for every case that breaks out of the switch.
        startActivity(intent);
    }

    /**
     * Rebuilt on each call to showShare; the close button dismisses the current instance.
     */
    Dialog bottomDialog;

    /**
     * Builds the share sheet: a close button and two share targets that call WeChatShare with
     * scene 0 or 1.
     */
    private void showShare() {
        //初始化底部弹窗
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        // Inflated with no parent, so its layout params only exist after setContentView attaches
        // it to the dialog.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.share_layout, null);
        contentView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.share_wchat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatShare(0);

            }
        });
        contentView.findViewById(R.id.share_wchat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatShare(1);
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after setContentView, when the dialog window has supplied params; the width is then
        // set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Anchors the sheet to the bottom of the screen with the slide animation style, and a tap
        // outside closes it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();


    }

    /**
     * flag becomes the request scene: in the WeChat SDK 0 is a chat session and 1 is the moments
     * timeline.
     */
    private void WeChatShare(int flag) {
        // Shown before the WeChat check; only the failure path below hides it here.
        showWaitDialog("启动微信中...");

        // A null result means WeChat is missing or registration failed, so no request is built.
        IWXAPI api = init();
        if (api == null) {
            ToastUtils.showCustomToast(this, "唤起微信失败");
            hideWaitDialog();
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is a fixed page, not tied to the current user.
        webpage.webpageUrl = "http://www.share.example/slakoth-rest/views/app/index2.html";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "小懒熊";
        msg.description = "包揽吃喝住行，生活无忧\n专属App";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        // Passing true recycles the decoded logo bitmap after it is compressed, since it is not
        // used again.
        msg.thumbData = bmpToByteArray(thumb, true);
        // 构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the current time gives each request a transaction string that changes
        // per call.
        req.transaction = buildTransaction("Req");
        req.message = msg;
        // Sent with the message; the WeChat app handles the rest of the share flow.
        req.scene = flag;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * Creates an API handle, registers the app and checks that WeChat is installed; the two
     * results are logged for debugging.
     */
    private IWXAPI init() {

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        boolean b = api.registerApp("YOUR_WECHAT_APP_ID");
        Log.d("recommend1", "" + b);
        boolean wxAppInstalled = api.isWXAppInstalled();
        Log.d("recommend2", "" + wxAppInstalled);

        // Returns null when WeChat is not installed or registration fails.
        if (!wxAppInstalled || !api.registerApp("YOUR_WECHAT_APP_ID")) {
            return null;
        } else {
            return api;
        }
    }

    /**
     * Appends the current time in milliseconds to the type, e.g. "Req" at 12345 ms gives
     * "Req12345"; a null type yields the time alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes a bitmap as PNG bytes for the WeChat thumbnail.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the result.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling is safe here because the compressed bytes are already in the stream.
        if (needRecycle) {
            bmp.recycle();
        }
        // Copies the buffer before the stream is closed; closing a ByteArrayOutputStream does not
        // clear its contents.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decodes the app logo and writes it as a PNG into the app-specific external files directory.
     */
    private void saveResToDir() {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_logo);
        FileOutputStream fos = null;
        // getExternalFilesDir(null) is the app's own external directory, so writing there needs no
        // storage permission on API 19 and above.
        File file = new File(this.getExternalFilesDir(null) + File.separator + "app_share_logo.png");
        try {
            fos = new FileOutputStream(file);
            // Full-quality PNG written straight to the file stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Below API 23 permissions are granted at install time, so the scanner opens directly.
     */
    private void startQrCode() {
        // 申请相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If camera access is missing it asks for it and stops; onRequestPermissionsResult
            // calls this method again after a grant.
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Returns after requesting, since the grant result arrives later.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                return;
            } else {
                // Camera access already granted, so the scanner opens at once.
                jumpWhichAct(2, -1);
            }
        } else {
            jumpWhichAct(2, -1);
        }
    }

    // 所需的全部权限
    String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS,
    };

    // 通讯录权限的请求码
    private final int mRequestCode = 100;

    // 缺少的权限
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Built lazily by showPermissionDialog and reused for both the camera and contacts denials.
     */
    AlertDialog mPermissionDialog;
    /**
     * Holds the hint of the latest dialog call so the cancel button can toast the matching text.
     */
    private String mPermissionHint;
    /**
     * Used to build the package URI for the app details settings screen.
     */
    String mPackName = "com.renvotor.lazybearuser";

    /**
     * Checks the contacts permission before opening the friends' shop screen, type 8.
     */
    private void initPermission() {
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Requests the whole permissions array rather than only the missing entries; the
            // answer comes back with mRequestCode.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            jumpWhichAct(8, -1);
        }
    }


    /**
     * Routes grant results by request code to the camera scan flow or the contacts flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Calls the base class first so fragments and the support library also get the results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as when the request is interrupted, matches neither branch and
        // nothing happens.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            //若勾选了禁止提示-----grantResults =[-1]
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-enters startQrCode, which now finds the permission granted and opens the
                // scanner.
                startQrCode();
            } else if (grantResults.length > 0) {
                // A denial, including one where the user chose not to be asked again, points the
                // user to the settings screen.
                showPermissionDialog("你已禁用相机权限，无法使用扫一扫功能");
            }
        } else if (requestCode == mRequestCode) {
            // Set when any requested permission was refused.
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED; with an empty results array the loop
                // finds no denial and the flow proceeds to type 8.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }

            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                // Shows the settings dialog instead of the friends' shop screen.
                showPermissionDialog("你已禁用读取手机通讯录权限，无法获取朋友的店");
            } else {
                jumpWhichAct(8, -1);
            }
        }
    }

    /**
     * Takes the message for this denial, shows it in the shared dialog and keeps it for the cancel
     * toast.
     */
    private void showPermissionDialog(final String hint) {
        // The dialog is built only once; its message is set to the hint of each call before it
        // is shown.
        if (null == mPermissionDialog) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage(hint)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            // Opens this app's page in system settings so the user can grant the
                            // permission there.
                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    cancelPermissionDialog();

                                    // Repeats the hint as a toast when the user declines to go to
                                    // settings.
                                    ToastUtils.showCustomToast(MainActivity.this, mPermissionHint);
                                }
                            })
                    .create();
        }
        // Updated on each call, including the first, so the buttons always refer to the latest
        // hint.
        mPermissionHint = hint;
        mPermissionDialog.setMessage(hint);
        mPermissionDialog.show();
    }

    //关闭对话框
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    /**
     * Forwards every result to the scan helper, which handles the scanner's request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base call so fragments also receive the result.
        QRScanUtils.onScanResult(this, requestCode, resultCode, data);
    }

    /**
     * Requires two back presses within 2000 ms to leave the screen.
     */
    @Override
    public void onBackPressed() {
        // E.g. a first press at t shows the hint; a second at t + 1500 finishes, while one at t +
        // 2500 shows the hint again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showTextToast(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            // Finishes only this activity, since the base back behaviour is not called.
            finish();
        }
    }
}
