package com.renvotor.lazybearuser.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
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
import com.renvotor.lazybearuser.bean.HomePushNewsBean;
import com.renvotor.lazybearuser.bean.MainLeftBean;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.fragment.FoodsFragment;
import com.renvotor.lazybearuser.fragment.MainFragment;
import com.renvotor.lazybearuser.fragment.StayFragment;
import com.renvotor.lazybearuser.receiver.JPushReceiver;
import com.renvotor.lazybearuser.utils.AppShortCutUtil;
import com.renvotor.lazybearuser.utils.QRScanUtils;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.utils.WxShareAndLoginUtils;
import com.renvotor.lazybearuser.view.dialog.CouponDialog;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hub: the tab bar over fl_fragment, the user's menu in the left drawer and the shop
 * categories in the right one. It locates the user, stores the place in LBUserApplication and
 * tells the tabs to load with OrderFinishBus("getData", "success").
 */
public class MainA1ctivity extends BaseActivity implements View.OnClickListener {

    DrawerLayout drawerLayoutLeft;
    DrawerLayout drawerLayoutRight;
    TextView tv_main;
    TextView tv_main_line;
    TextView tv_foods;
    TextView tv_foods_line;
    TextView tv_stay;
    TextView tv_stay_line;
    TextView tv_car;
    ImageView img_more;
    TextView tv_city;
    RecyclerView recyclerViewLeft;
    RecyclerView recyclerViewRight;
    RecyclerView recyclerViewCat;
    SimpleMarqueeView marqueeView;
    TextView tv_coupon_num;
    TextView tv_balance;
    TextView tv_red_money;
    LinearLayout ll_user_info;
    ImageView img_user_head;
    CircleImageView img_mine;
    TextView tv_user_name;
    TextView tv_user_phone;
    ImageView img_cat;
    ImageView img_hhr;
    ImageView img_unread;
    ImageView img_unread_main;
    TextView tv_noData;
    FrameLayout fl_fragment;
    LinearLayout llMenu;
    LinearLayout ll_cat;

    private long mExitTime;
    private APIService apiService;
    private String userId;
    private String cityName, areaName;
    private double locaLat;
    private double locaLon;
    private String userHeader;
    private String balance;
    private String txPWd;
    private String rMoney;
    private String totalRmoney;
    private MainLeftAdapter mainLeftAdapter;
    private MainRightAdapter mainRightAdapter;
    private MainRightAdapter catAdapter;
    private CouponDialog couponDialog;
    private Fragment[] tabs;
    private TextView[] tabLines;

    private String[] strName = {"我的订单", "我的行程", "朋友的店", "我的评价", "消息中心", "收藏关注", "购物车", "邀请好友", "更多设置"};
    private int[] intIcon = {R.mipmap.xlx_wd_dd, R.mipmap.xlx_wd_xc, R.mipmap.xlx_wd_pydd, R.mipmap.xlx_wd_pj, R.mipmap.xlx_wd_xxzx
            , R.mipmap.xlx_wd_sc, R.mipmap.xlx_wd_gwc, R.mipmap.xlx_wd_yq, R.mipmap.xlx_wd_sz};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_a1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");

        // The three tabs live in fl_fragment from the start, so each gets the "getData" event that
        // the location posts; "page" 0 or 1 opens on food or stay, no extra on the home tab.
        tabs = new Fragment[]{new MainFragment(), new FoodsFragment(), new StayFragment()};
        tabLines = new TextView[]{tv_main_line, tv_foods_line, tv_stay_line};
        for (Fragment tab : tabs) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, tab).commit();
        }
        showTab(getIntent().getIntExtra("page", -1) + 1);

        couponDialog = new CouponDialog(this);
        couponDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        initLocation();
    }

    private void showTab(int index) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            tabLines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        transaction.commit();
    }

    @Override
    protected void initData() {
        super.initData();
        List<MainLeftBean> mainLeftList = new ArrayList<>();
        for (int i = 0; i < intIcon.length; i++) {
            MainLeftBean mainLeftBean = new MainLeftBean();
            mainLeftBean.setIcon(intIcon[i]);
            mainLeftBean.setName(strName[i]);
            mainLeftList.add(mainLeftBean);
        }
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        mainLeftAdapter = new MainLeftAdapter(this);
        mainLeftAdapter.addAll(mainLeftList);
        recyclerViewLeft.setAdapter(mainLeftAdapter);
        mainLeftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, OrdersListAct.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, TripListAct.class));
                        break;
                    case 2:
                        initPermission();
                        break;
                    case 3:
                        startActivity(new Intent(mContext, EvaluateListAct.class));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, NewsListAct.class));
                        break;
                    case 5:
                        startActivity(new Intent(mContext, CollectListAct.class));
                        break;
                    case 6:
                        startActivity(new Intent(mContext, ShoppingCartAct.class));
                        break;
                    case 7:
                        showShare();
                        break;
                    case 8:
                        startActivity(new Intent(mContext, SettingAct.class));
                        break;
                }
            }
        });

        // Food and stay are tabs here, so the right drawer hides its first two rows.
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        mainRightAdapter = new MainRightAdapter(this, 1);
        recyclerViewRight.setAdapter(mainRightAdapter);
        mainRightAdapter.setOnItemClickListener((position, itemId) -> openCategory(mainRightAdapter.getItem(position)));
        // 全部分类 lists the same categories under the tabs, and a row opens the same screen.
        recyclerViewCat.setLayoutManager(new LinearLayoutManager(this));
        catAdapter = new MainRightAdapter(this, 1);
        recyclerViewCat.setAdapter(catAdapter);
        catAdapter.setOnItemClickListener((position, itemId) -> openCategory(catAdapter.getItem(position)));

        getNewCoupon();
        findShopHY();

        JPushInterface.setAlias(mContext, String.valueOf(userId), (responseCode, alias, tags) -> {
        });
        JPushInterface.resumePush(getApplicationContext());
    }

    private void openCategory(ShopInfoTypeBean category) {
        Intent intent = new Intent(mContext, CategoryAct.class);
        intent.putExtra("catId", category.getId() + "");
        intent.putExtra("catName", category.getCategory_name() + "");
        startActivity(intent);
    }

    private void initLocation() {
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                // No fix: the app's fallback city, district and point.
                if (aMapLocation == null || aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == 0) {
                    locaLon = 117.171011;
                    locaLat = 31.856743;
                    cityName = "合肥市";
                    areaName = "蜀山区";
                } else {
                    locaLon = aMapLocation.getLongitude();
                    locaLat = aMapLocation.getLatitude();
                    cityName = aMapLocation.getCity();
                    areaName = aMapLocation.getDistrict();
                }
                tv_city.setText(areaName);
                LBUserApplication.getInstance().setCity("", cityName, areaName, locaLon, locaLat);
                EventBus.getDefault().post(new OrderFinishBus("getData", "success"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWaitDialog("加载中...");
        getHomePushNews();
        getUserInfo();
        isHaveUnreadMsg();
        if (JPushReceiver.count != 0) {
            JPushReceiver.count = 0;
            AppShortCutUtil.setCount(JPushReceiver.count, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * "1"/"2" from a home section's "more" switch to the food or stay tab; a chosen city shows here
     * and the tabs load again for it ("getData", as after locating).
     */
    @Subscribe
    public void onOrderFinish(OrderFinishBus orderFinishBus) {
        if (orderFinishBus.getValue().equals("1")) {
            showTab(1);
        } else if (orderFinishBus.getValue().equals("2")) {
            showTab(2);
        } else if (orderFinishBus.getValue().equals("chooseCity")) {
            tv_city.setText(LBUserApplication.getInstance().getAreaName());
            EventBus.getDefault().post(new OrderFinishBus("getData", "success"));
        }
    }

    private void getUserInfo() {
        apiService.getUserInfo(userId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                BaseBean<UserInfoBean> body = response.body();
                hideWaitDialog();
                if (body == null) {
                    ToastUtils.showErrorMessage(MainA1ctivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    UserInfoBean user = body.getData();
                    userHeader = user.getCustomer_header();
                    balance = user.getCustomer_balance() + "";
                    txPWd = user.getWithdraw_password();
                    rMoney = user.getCustomer_bonus() + "";
                    totalRmoney = user.getTotal_bonus();
                    Glide.with(mContext).load("https://img.example/slakoth_img/" + userHeader).error(R.mipmap.default_logo).into(img_user_head);
                    Glide.with(mContext).load("https://img.example/slakoth_img/" + userHeader).error(R.mipmap.default_logo).into(img_mine);
                    tv_user_name.setText(user.getCustomer_name());
                    tv_user_phone.setText(user.getCustomer_phone());
                    tv_coupon_num.setText(user.getCount() + "张");
                    tv_balance.setText("¥" + balance);
                    tv_red_money.setText("¥" + user.getCustomer_bonus());
                    // A partner shows the partner badge; the home tab's partner image opens the
                    // partner centre instead of the join page.
                    img_hhr.setVisibility(user.getIs_partner() == 1 ? View.VISIBLE : View.GONE);
                    EventBus.getDefault().post(new OrderFinishBus("isPartner", user.getIs_partner() + ""));
                } else {
                    ToastUtils.showCustomToast(MainA1ctivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(MainA1ctivity.this);
            }
        });
    }

    private void getHomePushNews() {
        apiService.getHomePushNews().enqueue(new Callback<BaseBean<List<HomePushNewsBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Response<BaseBean<List<HomePushNewsBean>>> response) {
                BaseBean<List<HomePushNewsBean>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(MainA1ctivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    List<HomePushNewsBean> news = body.getData();
                    if (news != null && news.size() != 0) {
                        List<String> horizontal = new ArrayList<>();
                        for (HomePushNewsBean item : news) {
                            horizontal.add(item.getMessage_content());
                        }
                        SimpleMF<String> marqueeFactory = new SimpleMF<>(mContext);
                        marqueeFactory.setData(horizontal);
                        marqueeView.setMarqueeFactory(marqueeFactory);
                        marqueeView.startFlipping();
                        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
                            @Override
                            public void onItemClickListener(MarqueeFactory.ViewHolder<TextView, String> holder) {
                                startActivity(new Intent(mContext, NewsList1Act.class));
                            }
                        });
                        tv_noData.setVisibility(View.GONE);
                    } else {
                        tv_noData.setText("平台暂无最新消息");
                        tv_noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showCustomToast(MainA1ctivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainA1ctivity.this);
            }
        });
    }

    /** A new user's coupons, shown once in the coupon popup. */
    private void getNewCoupon() {
        apiService.getNewCoupon(userId).enqueue(new Callback<BaseBean<List<CouponListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<CouponListBean>>> call, @NonNull Response<BaseBean<List<CouponListBean>>> response) {
                BaseBean<List<CouponListBean>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(MainA1ctivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    List<CouponListBean> couponLists = body.getData();
                    if (couponLists != null && couponLists.size() != 0 && !isFinishing()) {
                        couponDialog.setAdapter(couponLists);
                        couponDialog.show();
                    }
                } else {
                    ToastUtils.showCustomToast(MainA1ctivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<CouponListBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainA1ctivity.this);
            }
        });
    }

    /** The unread dots on the drawer's 消息中心 row and on 我的, as the taxi screen shows its own. */
    private void isHaveUnreadMsg() {
        updateUnreadDots(apiService.isHaveUnreadMsg(userId), false);
    }

    /** Clears the unread mark where the taxi screen does, and hides both dots. */
    private void removeUnreadMsg() {
        updateUnreadDots(apiService.removeUnreadMsg(userId), true);
    }

    /** On success, shows both dots when the answer is "true" and the mark isn't being cleared, else hides them. */
    private void updateUnreadDots(Call<BaseBean<String>> request, boolean clearing) {
        request.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(MainA1ctivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    int visibility = !clearing && "true".equals(body.getData()) ? View.VISIBLE : View.GONE;
                    img_unread.setVisibility(visibility);
                    img_unread_main.setVisibility(visibility);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainA1ctivity.this);
            }
        });
    }

    private void findShopHY() {
        apiService.findShopHY().enqueue(new Callback<BaseBean<List<ShopInfoTypeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Response<BaseBean<List<ShopInfoTypeBean>>> response) {
                BaseBean<List<ShopInfoTypeBean>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(MainA1ctivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    mainRightAdapter.addAll(body.getData());
                    catAdapter.addAll(body.getData());
                } else {
                    ToastUtils.showCustomToast(MainA1ctivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainA1ctivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_main:
                showTab(0);
                return;
            case R.id.tv_foods:
                showTab(1);
                return;
            case R.id.tv_stay:
                showTab(2);
                return;
            case R.id.img_mine:
                removeUnreadMsg();
                drawerLayoutLeft.openDrawer(Gravity.START);
                return;
            case R.id.img_more:
                drawerLayoutRight.openDrawer(Gravity.END);
                return;
            case R.id.tv_car:
                intent.setClass(this, TakeTaxiAct.class);
                break;
            case R.id.tv_city:
                intent.setClass(this, CityListActivity.class);
                break;
            case R.id.tv_search:
                intent.setClass(this, SearchListAct.class);
                break;
            case R.id.ll_user_info:
                removeUnreadMsg();
                intent.setClass(this, UserInfoAct.class);
                intent.putExtra("nickName", tv_user_name.getText().toString());
                intent.putExtra("userHeader", userHeader);
                break;
            case R.id.ll_coupon:
                intent.setClass(this, CouponListAct.class);
                intent.putExtra("price", "-1");
                break;
            case R.id.ll_balance:
                intent.setClass(this, BalanceAct.class);
                intent.putExtra("balance", balance);
                intent.putExtra("txPWd", txPWd);
                break;
            case R.id.ll_rmoney:
                intent.setClass(this, RmoneyAct.class);
                intent.putExtra("rmoney", rMoney);
                intent.putExtra("totalRmoney", totalRmoney);
                break;
            case R.id.ll_news:
                intent.setClass(this, NewsList1Act.class);
                break;
            case R.id.img_sao:
                startQrCode();
                return;
            case R.id.img_cat:
                ll_cat.setVisibility(ll_cat.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    private Dialog bottomDialog;

    /** The share sheet of "邀请好友": the app's page to a WeChat chat or the moments timeline. */
    private void showShare() {
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.share_layout, null);
        contentView.findViewById(R.id.img_finish).setOnClickListener(v -> bottomDialog.dismiss());
        contentView.findViewById(R.id.share_wchat_friend).setOnClickListener(v -> weChatShare(WxShareAndLoginUtils.WECHAT_FRIEND));
        contentView.findViewById(R.id.share_wchat_circle).setOnClickListener(v -> weChatShare(WxShareAndLoginUtils.WECHAT_MOMENT));
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    private void weChatShare(int scene) {
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        WxShareAndLoginUtils.WxUrlShare(mContext, "http://www.share.example/slakoth-rest/views/app/index2.html",
                "小懒熊", "包揽吃喝住行，生活无忧\n专属App", thumb, "webpage", scene);
    }

    private final String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
    private final int mRequestCode = 100;
    private AlertDialog mPermissionDialog;

    /** Friends' shops read the contacts: asked for first when not yet granted. */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            openFriendShops();
        }
    }

    private void openFriendShops() {
        Intent intent = new Intent(this, FriendShopAct.class);
        intent.putExtra("catId", "");
        startActivity(intent);
    }

    private final int mCameraRequestCode = 101;

    /** The scan asks for the camera first; the scanner's result goes to QRScanUtils. */
    private void startQrCode() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, mCameraRequestCode);
        } else {
            QRScanUtils.startScan(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QRScanUtils.onScanResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == mCameraRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                QRScanUtils.startScan(this);
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("你已禁用相机权限，无法使用扫一扫功能")
                        .setPositiveButton("设置", (dialog, which) ->
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))))
                        .setNegativeButton("取消", null)
                        .show();
            }
            return;
        }
        if (requestCode != mRequestCode) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFriendShops();
        } else {
            if (mPermissionDialog == null) {
                mPermissionDialog = new AlertDialog.Builder(this)
                        .setMessage("你已禁用读取手机通讯录权限，无法获取朋友的店")
                        .setPositiveButton("设置", (dialog, which) -> {
                            mPermissionDialog.cancel();
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
                        })
                        .setNegativeButton("取消", (dialog, which) -> mPermissionDialog.cancel())
                        .create();
            }
            mPermissionDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showTextToast(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
