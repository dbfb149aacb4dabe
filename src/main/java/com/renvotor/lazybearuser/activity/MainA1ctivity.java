package com.renvotor.lazybearuser.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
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
import com.renvotor.lazybearuser.bean.HomePushNewsBean;
import com.renvotor.lazybearuser.bean.MainLeftBean;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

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
    private MainLeftAdapter mainLeftAdapter;
    private MainRightAdapter mainRightAdapter;

    private String[] strName = {"我的订单", "我的行程", "朋友的店", "我的评价", "消息中心", "收藏关注", "购物车", "邀请好友", "更多设置"};
    private int[] intIcon = {R.mipmap.xlx_wd_dd, R.mipmap.xlx_wd_xc, R.mipmap.xlx_wd_pydd, R.mipmap.xlx_wd_pj, R.mipmap.xlx_wd_xxzx
            , R.mipmap.xlx_wd_sc, R.mipmap.xlx_wd_gwc, R.mipmap.xlx_wd_yq, R.mipmap.xlx_wd_sz};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_a1;
    }

    @Override
    protected void initView() {
        super.initView();
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        initLocation();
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

        // Food and stay are tabs here, so the right drawer hides its first two rows.
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        mainRightAdapter = new MainRightAdapter(this, 1);
        recyclerViewRight.setAdapter(mainRightAdapter);

        findShopHY();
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
                    Glide.with(mContext).load("https://img.example/slakoth_img/" + userHeader).error(R.mipmap.default_logo).into(img_user_head);
                    Glide.with(mContext).load("https://img.example/slakoth_img/" + userHeader).error(R.mipmap.default_logo).into(img_mine);
                    tv_user_name.setText(user.getCustomer_name());
                    tv_user_phone.setText(user.getCustomer_phone());
                    tv_coupon_num.setText(user.getCount() + "张");
                    tv_balance.setText("¥" + user.getCustomer_balance());
                    tv_red_money.setText("¥" + user.getCustomer_bonus());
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
        switch (v.getId()) {
            case R.id.img_mine:
                drawerLayoutLeft.openDrawer(Gravity.START);
                break;
            case R.id.img_more:
                drawerLayoutRight.openDrawer(Gravity.END);
                break;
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
