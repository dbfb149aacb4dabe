/*
 * Runs the ride-hailing screen. The user picks start and end points on an AMap map, sees a time
 * and price estimate, and calls a car either now or for a booked time. After that the screen shows
 * the trip's progress by switching panels based on the server's trip detail: finding a driver,
 * driver on the way, pay, rate, or cancelled. Payment goes by balance with a password, by Alipay,
 * or by WeChat, and every successful path ends by reloading the trip detail. Startup runs
 * getUserTripList, then isHaveUnreadMsg and getUserInfo, then getTripDetailInfo, which chooses the
 * panel. Callbacks share tripOrderId, the coordinates, payType, userBalance and tripOrderPrice,
 * and a 60-second poll refreshes the trip.
 */
package com.renvotor.lazybearuser.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.MainLeftAdapter;
import com.renvotor.lazybearuser.adapter.MainRightAdapter;
import com.renvotor.lazybearuser.alipay.PayResult;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.CallCarBean;
import com.renvotor.lazybearuser.bean.CancelTripBean;
import com.renvotor.lazybearuser.bean.HomePushNewsBean;
import com.renvotor.lazybearuser.bean.MainLeftBean;
import com.renvotor.lazybearuser.bean.RongIMBean;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.bean.TripDetailBean;
import com.renvotor.lazybearuser.bean.TripListBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.bean.WxPay;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.SelfMapUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.ChargeExplainDialog;
import com.renvotor.lazybearuser.view.dialog.OrderDialog;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeTaxiAct extends BaseActivity implements View.OnClickListener {
    /**
     * The panel layouts below are switched by getOrderStatus, callCar and cancelOrDelTrip.
     * ll_car_top is the booking form. ll_find_car shows while no driver has taken the order,
     * ll_car_go while the driver is coming or driving, ll_car_pay (a ScrollView) for payment,
     * ll_car_evluate for rating, and ll_cancel_order for a cancelled trip.
     */
    @BindView(R.id.ll_find_car)
    LinearLayout ll_find_car;
    @BindView(R.id.ll_car_go)
    LinearLayout ll_car_go;
    @BindView(R.id.ll_car_pay)
    ScrollView ll_car_pay;
    @BindView(R.id.ll_car_evluate)
    LinearLayout ll_car_evluate;
    @BindView(R.id.ll_cancel_order)
    LinearLayout ll_cancel_order;
    @BindView(R.id.ll_car_top)
    LinearLayout ll_car_top;
    @BindView(R.id.ll_place)
    LinearLayout ll_place;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    /**
     * img_mine has two roles: before a trip exists it opens the left drawer, and once isHaveCar is
     * set its icon becomes a back arrow and a tap finishes the activity.
     */
    @BindView(R.id.img_mine)
    CircleImageView img_mine;
    /**
     * img_unread and img_unread_taxi always change visibility together, driven by isHaveUnreadMsg
     * and removeUnreadMsg.
     */
    @BindView(R.id.img_unread)
    ImageView img_unread;
    @BindView(R.id.img_unread_taxi)
    ImageView img_unread_taxi;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.img_back_pop)
    ImageView img_back_pop;
    @BindView(R.id.img_user_head)
    ImageView img_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_red_money)
    TextView tv_red_money;
    @BindView(R.id.drawerlayout_drawer_left)
    DrawerLayout drawerLayoutLeft;
    @BindView(R.id.drawerlayout_drawer_right)
    DrawerLayout drawerLayoutRight;
    @BindView(R.id.recycle_view_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recycle_view_right)
    RecyclerView recyclerViewRight;
    /**
     * Exactly one of these three icons shows the selected image (xlx_jc_xz), and it must match
     * payType. initData sets the balance icon as selected to match payType's default.
     */
    @BindView(R.id.alipay_select_icon)
    ImageView alipaySelectIcon;
    @BindView(R.id.balance_select_icon)
    ImageView balancePaySelectIcon;
    @BindView(R.id.wxpay_select_icon)
    ImageView wxpaySelectIcon;
    /**
     * img_ref_cancel appears on the cancelled panel and img_ref once the trip is rated. Tapping
     * either finishes this screen and opens a fresh TakeTaxiAct.
     */
    @BindView(R.id.img_ref_cancel)
    ImageView img_ref_cancel;
    @BindView(R.id.img_ref)
    ImageView img_ref;
    @BindView(R.id.img_explain)
    ImageView img_explain;
    @BindView(R.id.marqueeView)
    SimpleMarqueeView marqueeView;
    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.tv_now)
    TextView tv_now;
    @BindView(R.id.tv_yuyue)
    TextView tv_yuyue;
    @BindView(R.id.tv_yuyue_time)
    TextView tv_yuyue_time;
    @BindView(R.id.tv_begin_place)
    TextView tv_begin_place;
    @BindView(R.id.tv_end_place)
    TextView tv_end_place;
    @BindView(R.id.tv_predict_price)
    TextView tv_predict_price;
    @BindView(R.id.tv_predict_time)
    TextView tv_predict_time;
    @BindView(R.id.ll_time_price)
    LinearLayout ll_time_price;
    @BindView(R.id.tv_predict_name)
    TextView tv_predict_name;
    @BindView(R.id.tv_car_chepai)
    TextView tv_car_chepai;
    @BindView(R.id.tv_car_chexing_color)
    TextView tv_car_chexing_color;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_point_jdnum)
    TextView tv_point_jdnum;
    @BindView(R.id.tv_car_chepai_pay)
    TextView tv_car_chepai_pay;
    @BindView(R.id.tv_car_chexing_color_pay)
    TextView tv_car_chexing_color_pay;
    @BindView(R.id.tv_driver_name_pay)
    TextView tv_driver_name_pay;
    @BindView(R.id.tv_point_jdnum_pay)
    TextView tv_point_jdnum_pay;
    @BindView(R.id.tv_car_chepai_ev)
    TextView tv_car_chepai_ev;
    @BindView(R.id.tv_car_chexing_color_ev)
    TextView tv_car_chexing_color_ev;
    @BindView(R.id.tv_driver_name_point)
    TextView tv_driver_name_point;
    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;
    @BindView(R.id.tv_cancel_bplace)
    TextView tv_cancel_bplace;
    @BindView(R.id.tv_cancel_eplace)
    TextView tv_cancel_eplace;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_total_price_ev)
    TextView tv_total_price_ev;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_distance_price)
    TextView tv_distance_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.user_evaluate_star)
    RatingBar user_evaluate_star;
    @BindView(R.id.tv_submit_ev)
    TextView tv_submit_ev;
    /**
     * The map view needs the activity lifecycle passed on by hand. onCreate goes through
     * initState, and onResume, onPause, onSaveInstanceState and onDestroy each forward to it
     * below.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_cancel_order_find)
    TextView tv_cancel_order_find;
    @BindView(R.id.tv_cancel_order_found)
    TextView tv_cancel_order_found;
    /**
     * Holds the last chat user info built by getRongYunNameImg's response. getRongYunNameImg
     * returns this field.
     */
    private UserInfo userInfo;
    private APIService apiService;
    private List<MainLeftBean> mainLeftList;
    private List<ShopInfoTypeBean> mainRightList;
    private MainLeftAdapter mainLeftAdapter;
    private MainRightAdapter mainRightAdapter;
    private OrderDialog orderDialog;
    private PayReq payReq;
    private IWXAPI api;
    /**
     * strNameMine and intIconMine are parallel arrays read by the same index in initView, so they
     * must stay the same length and order. The left-menu click listener maps each position to a
     * destination, so reordering the menu means changing that listener too.
     */
    private String[] strNameMine = {"我的订单", "我的行程", "朋友的店", "我的评价", "消息中心", "在线聊天", "收藏关注", "购物车", "邀请好友", "更多设置"};
    private int[] intIconMine = {R.mipmap.xlx_wd_dd, R.mipmap.xlx_wd_xc, R.mipmap.xlx_wd_pydd, R.mipmap.xlx_wd_pj, R.mipmap.xlx_wd_xxzx, R.mipmap.xlx_wd_zxlt, R.mipmap.xlx_wd_sc, R.mipmap.xlx_wd_gwc, R.mipmap.xlx_wd_yq, R.mipmap.xlx_wd_sz};
    /**
     * Pattern for the booked time. callCar appends ":00", so a pick of 09:30 is sent as "...
     * 09:30:00".
     */
    private String timeType = "yyyy-MM-dd HH:mm";
    private TimePickerView pvYuYueTime;
    /**
     * Stays empty until the time picker is used. callCar still sends it with ":00" appended for an
     * immediate order.
     */
    private String yuyueTime = "";
    /**
     * true means an immediate order (orderType 0); false means a booked order (orderType 1), which
     * also requires yuyueTime.
     */
    private boolean isNow = true;
    /**
     * Set once a trip is created or loaded. While it is true, img_mine finishes the activity
     * instead of opening the drawer.
     */
    private boolean isHaveCar;
    /**
     * tripOrderId starts from the "orderId" extra, is replaced by the newest trip in
     * getUserTripList or by the order callCar creates, and keys every trip, pay, rate and cancel
     * request. userPhone starts as the account phone sent with callCar. It is then replaced by the
     * rider picked in onActivityResult, or by the driver's phone in getOrderStatus, which is what
     * callPhone dials.
     */
    private String userId, beginPlace, endPlace, userPhone, address, cityName, tripOrderId, balance, rMoney, totalRmoney, userHeader, txPWd;
    /**
     * All coordinates start at 0. The begin pair is copied from the device location (or the
     * fallback) and replaced when a start point is picked; the end pair is set only by picking a
     * destination.
     */
    private double locaLon = 0, locaLat = 0, beginLon = 0, beginLat = 0, endLon = 0, endLat = 0;
    /**
     * Driving distance in kilometres from the last distance search. It is sent to the price lookup
     * and, as text, to callCar.
     */
    private double totalDistance;
    private PoiItem mPoiItem;
    private AMap aMap;
    /**
     * One query object reused for every search. getDistance replaces its origin list and
     * destination each time.
     */
    private DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
    private DistanceSearch distanceSearch;
    /**
     * orderType is sent to callCar. order_receive of 0 means no driver has taken the order yet.
     * customer_status picks the driver-stage panel (0 to 4) in getOrderStatus.
     */
    private int orderType;
    private int order_receive;
    private int customer_status;
    /**
     * Holds one of "balance", "ali" or "wx". It decides which payment method the pay button runs.
     */
    private String payType = "balance";
    /**
     * The customer balance reported with the trip detail. The pay button checks it against
     * tripOrderPrice before opening the password dialog.
     */
    private double userBalance;
    private TXPwdDialog payPwdDialog;
    private PayReceiver payReceiver;
    /**
     * The amount due, rounded to two decimals in getCarInfoByPay. It is sent by all three payment
     * methods, so payment must only be possible after the pay panel has been filled.
     */
    private double tripOrderPrice;
    private ChargeExplainDialog chargeExplainDialog;
    /**
     * A main-thread handler that receives the Alipay result posted from the worker thread started
     * in aliPay. Only SDK_PAY_FLAG messages are acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string the Alipay SDK returned. Only its status
                    // code is used here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showTextToast(TakeTaxiAct.this, "支付成功!");
                        // Reloading without the dialog makes getOrderStatus move the screen on
                        // from the pay panel once the server records the payment.
                        getTripDetailInfo(false);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        ToastUtils.showTextToast(TakeTaxiAct.this, "支付失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * The share sheet, created fresh on each showShare call. Its close button dismisses it through
     * this field.
     */
    Dialog bottomDialog;
    /**
     * Tag for the Alipay result message. mHandler switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Sets up services, dialogs and both drawer lists, starts location, and begins the startup
     * chain. The wait dialog shown here is hidden by whichever callback that calls hideWaitDialog
     * answers first, for example findShopHY, getHomePushNews or getTripDetailInfo.
     */
    @Override
    protected void initView() {
        super.initView();
        //软键盘弹出时平移窗口内容
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        // This IWXAPI instance is used for WeChat pay. wxpay registers it again with the app id
        // the server returns before each request.
        api = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");
        userId = AccountHelper.getUserId(this, "");
        userPhone = AccountHelper.getUserPhone(this, "");
        // May be null or empty; jumpWhichAct type 16 passes "". getUserTripList can replace it
        // with the newest trip.
        tripOrderId = getIntent().getStringExtra("orderId");
        orderDialog = new OrderDialog(this);
        // Each of the three dialogs dims the window to alpha 0.5 when shown and restores 1 when
        // dismissed. A new dialog needs the same pair of listeners so the background does not stay
        // dimmed.
        orderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = TakeTaxiAct.this.getWindow().getAttributes();
                lp.alpha = 1f;
                TakeTaxiAct.this.getWindow().setAttributes(lp);
            }

        });
        orderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = TakeTaxiAct.this.getWindow().getAttributes();
                lp.alpha = 0.5f;
                TakeTaxiAct.this.getWindow().setAttributes(lp);
            }

        });
        payPwdDialog = new TXPwdDialog(this, "pwd");
        payPwdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = TakeTaxiAct.this.getWindow().getAttributes();
                lp.alpha = 0.5f;
                TakeTaxiAct.this.getWindow().setAttributes(lp);
            }

        });
        payPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = TakeTaxiAct.this.getWindow().getAttributes();
                lp.alpha = 1f;
                TakeTaxiAct.this.getWindow().setAttributes(lp);
            }

        });
        chargeExplainDialog = new ChargeExplainDialog(this);
        chargeExplainDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = TakeTaxiAct.this.getWindow().getAttributes();
                lp.alpha = 0.5f;
                TakeTaxiAct.this.getWindow().setAttributes(lp);
            }

        });
        chargeExplainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = TakeTaxiAct.this.getWindow().getAttributes();
                lp.alpha = 1f;
                TakeTaxiAct.this.getWindow().setAttributes(lp);
            }

        });
        mainLeftList = new ArrayList<>();
        mainRightList = new ArrayList<>();
        // Builds one menu row per icon. With 10 icons and 10 names, position i of the left list is
        // menu entry i.
        for (int i = 0; i < intIconMine.length; i++) {
            MainLeftBean userInfoBean = new MainLeftBean();
            userInfoBean.setIcon(intIconMine[i]);
            userInfoBean.setName(strNameMine[i]);
            mainLeftList.add(userInfoBean);
        }
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        mainLeftAdapter = new MainLeftAdapter(this);
        mainLeftAdapter.addAll(mainLeftList);
        recyclerViewLeft.setAdapter(mainLeftAdapter);

        //右侧的分类
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        // The right list starts empty and is filled by findShopHY once the category request
        // succeeds.
        mainRightAdapter = new MainRightAdapter(this, 2);
        recyclerViewRight.setAdapter(mainRightAdapter);

        recyclerViewLeft.setNestedScrollingEnabled(false);
        // Positions 0 and 1 both open MainA1ctivity (types 0 and 1). Any other position opens
        // CategoryAct with that row's category: position 3, for example, becomes jumpWhichAct(2,
        // 3) and reads item 3 of the adapter.
        mainRightAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                if (position == 0) {
                    jumpWhichAct(0, position);
                } else if (position == 1) {
                    jumpWhichAct(1, position);
                } else {
                    jumpWhichAct(2, position);
                }
            }
        });
        // Maps menu positions to destinations. For example, 0 ("我的订单") goes to type 6
        // (OrdersListAct), 5 opens the chat list through enterIMAct, and 8 opens the share sheet
        // instead of another screen.
        mainLeftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                if (position == 0) {
                    jumpWhichAct(6, -1);
                } else if (position == 1) {
                    jumpWhichAct(3, -1);
                } else if (position == 2) {
                    jumpWhichAct(7, -1);
                } else if (position == 3) {
                    jumpWhichAct(10, -1);
                } else if (position == 4) {
                    jumpWhichAct(8, -1);
                } else if (position == 5) {
                    enterIMAct();
                } else if (position == 6) {
                    jumpWhichAct(9, -1);
                } else if (position == 7) {
                    jumpWhichAct(5, -1);
                } else if (position == 8) {
                    showShare();
                } else if (position == 9) {
                    jumpWhichAct(14, -1);
                }

            }
        });
        // The location fix arrives later on a handler, so the start field is filled in after the
        // trip list request has already gone out.
        initLocation();
        showWaitDialog("加载中...");
        getUserTripList();
    }

    /**
     * Hides the soft keyboard when a touch starts outside the focused input, as judged by
     * StringUtils. The event is still passed to super, so the tap reaches its target as usual.
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (StringUtils.isShouldHideKeyBord(v, ev)) {
                // 收起键盘
                StringUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Prepares the map, the time picker, the distance search, the payment selection and the WeChat
     * pay receiver, then loads the category list and the news ticker.
     */
    @Override
    protected void initData() {
        super.initData();
        // Must run before any addMarker call, which uses aMap.
        initAmap();
        initYuYueTime();
        distanceSearch = new DistanceSearch(this);
        // The handler below is the only consumer of getDistance's result. It fills the time
        // estimate and starts the price lookup.
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // Only result code 1000 carries a distance; a failed search leaves the estimate
                // as it was.
                if (i != 1000) {
                    return;
                }
                // getDistance sends exactly one origin, so the first result is the only one.
                totalDistance = distanceResult.getDistanceResults().get(0).getDistance();
                // Converts metres to kilometres: 12500 m becomes 12.5, and that km value is what
                // callCar and the price lookup receive.
                totalDistance = totalDistance / 1000;
                // Converts seconds to minutes. 1800 s becomes 30.00 and is shown as minutes; 5400
                // s is 90 minutes, which is not under 60, so it is shown as 1.50 hours.
                float predictTime = (float) distanceResult.getDistanceResults().get(0).getDuration() / 60;
                if (predictTime < 60) {
                    tv_predict_time.setText(Html.fromHtml("约" + "<font color='#22CA69'><big>"
                            + String.format("%.2f", predictTime) + "</big></font>" + "分钟到达"));
                } else {
                    tv_predict_time.setText(Html.fromHtml("约" + "<font color='#22CA69'><big>"
                            + String.format("%.2f", (double) predictTime / 60) + "</big></font>" + "小时到达"));
                }
                getMoneyByDistance(totalDistance);
            }
        });
        balancePaySelectIcon.setImageResource(R.mipmap.xlx_jc_xz);
        alipaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
        wxpaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
        // The action is built from the process name, so the broadcast sender must use the same
        // "<process name>.wxpay" string. The receiver must be unregistered in onDestroy, as it is.
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppInfoUtils.getAppProcessName(this) + ".wxpay");
        filter.setPriority(Integer.MAX_VALUE);
        payReceiver = new PayReceiver();
        registerReceiver(payReceiver, filter);

        // These two requests do not depend on each other or on the trip chain started in initView.
        findShopHY();
        getHomePushNews();
    }

    /**
     * Starts an asynchronous driving-distance search from one start point to one end point. The
     * listener set up in initData handles the answer. It runs after every pick of either end.
     */
    private void getDistance(double beginLat, double beginLon, double endLat, double endLon) {
        LatLonPoint startPoint = new LatLonPoint(beginLat, beginLon);
        LatLonPoint endPoint = new LatLonPoint(endLat, endLon);
        List<LatLonPoint> startPoints = new ArrayList<LatLonPoint>();
        startPoints.add(startPoint);
        distanceQuery.setOrigins(startPoints);
        distanceQuery.setDestination(endPoint);
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);

    }

    /**
     * Starts a location request through SelfMapUtils. Each message carries an AMapLocation in
     * msg.obj. A null fix, or one with latitude or longitude exactly 0, is treated as failure, and
     * a fixed fallback point and city are used instead. Either way the begin point, its label and
     * the map marker are reset to that location.
     */
    private void initLocation() {
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                if (aMapLocation != null && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                    locaLon = aMapLocation.getLongitude();
                    locaLat = aMapLocation.getLatitude();
                    address = aMapLocation.getPoiName();
                    cityName = aMapLocation.getCity();
                } else {
                    locaLon = 117.171011;
                    locaLat = 31.856743;
                    address = "井岗CBC拓基广场";
                    cityName = "合肥市";
                }
                // The device location becomes the default start point, so a trip can be called
                // after choosing only a destination.
                beginLon = locaLon;
                beginLat = locaLat;
                beginPlace = address;
                tv_begin_place.setText(address);
                addMarker(locaLat, locaLon);
            }
        });
    }

    /**
     * Passes the saved state to the map view, which needs its onCreate before it can draw.
     */
    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Stops the trip poll so it cannot keep calling into a destroyed activity, and unregisters the
     * receiver registered in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        handler.removeCallbacks(runnable);
        unregisterReceiver(payReceiver);
    }


    /**
     * Restarts the trip poll and installs the chat user-info provider. Removing the callback
     * before posting keeps repeated resumes from stacking several poll loops. onPause does not
     * remove it, so polling continues in the background until onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshTime);

        // The provider answers chat user lookups through getRongYunNameImg.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return getRongYunNameImg(s);
            }
        }, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Gets the map only once and starts it at zoom level 16.
     */
    private void initAmap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

    /**
     * Centres the camera on the point at zoom 16 with a 30-degree tilt and bearing, then clears
     * the map so only this one marker remains.
     */
    private void addMarker(double latitude, double longitude) {
        LatLng beginLatLng = new LatLng(latitude, longitude);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(beginLatLng, 16, 30, 30));
        aMap.moveCamera(cu);
        // clear() removes every overlay, including any earlier marker, so a repeated location fix
        // does not pile up markers.
        aMap.clear();

        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.order_location));
        otMarkerOptions.position(beginLatLng);
        otMarkerOptions.draggable(true);
        aMap.addMarker(otMarkerOptions).showInfoWindow();
    }

    /**
     * Builds the booked-time picker once. A chosen date is formatted with timeType into yuyueTime
     * and shown in tv_yuyue_time.
     */
    private void initYuYueTime() {
        boolean[] type = new boolean[]{true, true, true, true, true, false};
        pvYuYueTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date with timeType ("yyyy-MM-dd HH:mm"), so callCar only
                // needs to add the seconds.
                yuyueTime = DateUtils.getTime(date, timeType);
                tv_yuyue_time.setText(yuyueTime);
            }
        })
                .setType(type)//显示年月日时分，不显示秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("预约时间")//标题
                .setContentSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.parseColor("#FEBD00"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FEBD00"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FEBD00"))//取消按钮文字颜色
                .setLabel("", "", "", "", "", "")//不显示单位标签
                .build();
    }

    /**
     * Starts a lookup of a chat user's name and avatar and returns the userInfo field as it stands
     * when the request is queued. The fresh result reaches the chat library later, through
     * refreshUserInfoCache in the response.
     */
    private UserInfo getRongYunNameImg(String id) {
        APIService apiService = APIClient.getInstance().getAPIService();
        apiService.getRongYunNameImg(id).enqueue(new Callback<BaseBean<RongIMBean>>() {

            @Override
            public void onResponse(@NonNull Call<BaseBean<RongIMBean>> call, @NonNull Response<BaseBean<RongIMBean>> response) {
                BaseBean<RongIMBean> message = response.body();
                if (message == null) {
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }

                if (message.isSuccess()) {
                    RongIMBean rongIMBean = message.getData();
                    // Builds the chat identity from the server's name and image path and pushes it
                    // into the chat library's cache. It is also kept in userInfo for later
                    // lookups.
                    userInfo = new UserInfo(id, rongIMBean.getName(), Uri.parse(rongIMBean.getImage()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<RongIMBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
            }
        });
        return userInfo;
    }

    /**
     * Asks the server for the fare for a distance in km. It reveals the estimate row only on
     * success, showing the fare with two decimals: data "23.456" is shown as 23.46.
     */
    private void getMoneyByDistance(double totalDistance) {
        apiService.getMoneyByDistance(totalDistance).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> message = response.body();
                if (message == null || message.getData() == null) {
                    return;
                }
                if (message.isSuccess()) {
                    ll_time_price.setVisibility(View.VISIBLE);
                    String payMoney = String.format("%.2f", Double.parseDouble(message.getData()));
                    tv_predict_price.setText(Html.fromHtml("预估" + "<font color='#F64949'><big>"
                            + payMoney + "</big></font>" + "元"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this.mContext);
            }
        });

    }

    /**
     * Loads the user's trips and treats the first row as the current trip. If there is a row, its
     * id replaces tripOrderId and isDialog is true, so the user is asked to finish that trip
     * first. With no rows, isDialog is false and tripOrderId keeps the intent value; if that is
     * blank too, no trip detail is loaded and the booking form stays.
     */
    private void getUserTripList() {
        apiService.getUserTripList(userId, 0, 1).enqueue(new Callback<BaseBean<TripListBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<TripListBean>> call, @NonNull Response<BaseBean<TripListBean>> response) {
                BaseBean<TripListBean> listBaseBean = response.body();
                if (listBaseBean == null || listBaseBean.getData() == null) {
                    return;
                }
                if (listBaseBean.isSuccess()) {
                    List<TripListBean.RowsBean> data = listBaseBean.getData().getRows();
                    boolean isDialog = true;
                    if (data != null && data.size() != 0) {
                        tripOrderId = data.get(0).getId() + "";
                        isDialog = true;
                    } else {
                        isDialog = false;
                    }

                    // Both follow-up requests run only when the trip list request succeeds.
                    isHaveUnreadMsg();
                    getUserInfo(isDialog);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<TripListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this.mContext);
            }
        });
    }

    /**
     * Shows both unread dots when the server's data is the string "true" and hides them for any
     * other value.
     */
    private void isHaveUnreadMsg() {
        apiService.isHaveUnreadMsg(userId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> messageStatusBean = response.body();
                if (messageStatusBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }

                if (messageStatusBean.isSuccess()) {
                    if (messageStatusBean.getData().equals("true")) {
                        img_unread.setVisibility(View.VISIBLE);
                        img_unread_taxi.setVisibility(View.VISIBLE);
                    } else {
                        img_unread.setVisibility(View.GONE);
                        img_unread_taxi.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
            }
        });
    }

    /**
     * Asks the server to clear the unread flag. The dots are hidden only when the server reports
     * success, not on failure.
     */
    private void removeUnreadMsg() {
        apiService.removeUnreadMsg(userId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> messageStatusBean = response.body();
                if (messageStatusBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }

                if (messageStatusBean.isSuccess()) {
                    img_unread.setVisibility(View.GONE);
                    img_unread_taxi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
            }
        });
    }

    /**
     * Loads the account summary into the drawer and caches the header, balance, withdraw password
     * and bonus values that jumpWhichAct passes on (types 11, 12 and 13). The trip detail is
     * requested last, and only when tripOrderId is not blank, with isDialog passed through from
     * getUserTripList.
     */
    private void getUserInfo(boolean isDialog) {
        apiService.getUserInfo(userId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                BaseBean<UserInfoBean> listBaseBean = response.body();
                if (listBaseBean == null) {
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                if (listBaseBean.isSuccess()) {
                    UserInfoBean userInfoBean = listBaseBean.getData();
                    if (userInfoBean != null) {
                        userHeader = userInfoBean.getCustomer_header();
                        // Both balance and rMoney are stored as the numbers turned into text, and
                        // are later passed to other screens as extras.
                        balance = userInfoBean.getCustomer_balance() + "";
                        txPWd = userInfoBean.getWithdraw_password();
                        rMoney = userInfoBean.getCustomer_bonus() + "";
                        totalRmoney = userInfoBean.getTotal_bonus();
                        // The same avatar URL is loaded into the drawer header and into img_mine.
                        // If loading fails, both show default_logo.
                        Glide.with((Context) mContext)
                                .load("https://media.example/slakoth_img/" + userHeader)
                                .error(R.mipmap.default_logo)
                                .into(img_user_head);
                        Glide.with((Context) mContext)
                                .load("https://media.example/slakoth_img/" + userHeader)
                                .error(R.mipmap.default_logo)
                                .into(img_mine);
                        tv_user_name.setText(userInfoBean.getCustomer_name());
                        tv_user_phone.setText(userInfoBean.getCustomer_phone());
                        tv_coupon_num.setText(userInfoBean.getCount() + "张");
                        tv_balance.setText("¥" + balance);
                        tv_red_money.setText("¥" + userInfoBean.getCustomer_bonus());
                        if (!StringUtils.isBlank(tripOrderId)) {
                            getTripDetailInfo(isDialog);
                        }
                    }
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, listBaseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
            }
        });
    }

    /**
     * Fills the scrolling news ticker with each item's message_content. A tap on any item opens
     * the news list (type 15). An empty list leaves the ticker as it was.
     */
    private void getHomePushNews() {
        APIService apiService = APIClient.getInstance().getAPIService();
        apiService.getHomePushNews().enqueue(new Callback<BaseBean<List<HomePushNewsBean>>>() {

            @Override
            public void onResponse(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Response<BaseBean<List<HomePushNewsBean>>> response) {
                BaseBean<List<HomePushNewsBean>> homePushNewsBean = response.body();
                if (homePushNewsBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                String message = homePushNewsBean.getMessage();
                if (homePushNewsBean.isSuccess()) {
                    List<HomePushNewsBean> homePopBeanList = homePushNewsBean.getData();
                    if (homePopBeanList != null && homePopBeanList.size() != 0) {
                        List<String> datas = new ArrayList<>();
                        for (int i = 0; i < homePopBeanList.size(); i++) {
                            datas.add(homePopBeanList.get(i).getMessage_content());
                        }
                        SimpleMF<String> marqueeFactory = new SimpleMF<>(mContext);
                        marqueeFactory.setData(datas);
                        marqueeView.setMarqueeFactory(marqueeFactory);
                        marqueeView.startFlipping();
                        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
                            @Override
                            public void onItemClickListener(MarqueeFactory.ViewHolder<TextView, String> holder) {
                                jumpWhichAct(15, -1);
                            }
                        });
                    }
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<HomePushNewsBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Loads the shop categories for the right drawer. addAll appends, so a second call would add
     * the categories again after the first set.
     */
    private void findShopHY() {
        apiService.findShopHY().enqueue(new Callback<BaseBean<List<ShopInfoTypeBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Response<BaseBean<List<ShopInfoTypeBean>>> response) {
                BaseBean<List<ShopInfoTypeBean>> customerBannerListBaseBean = response.body();
                if (customerBannerListBaseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                String message = customerBannerListBaseBean.getMessage();
                if (customerBannerListBaseBean.isSuccess()) {
                    // jumpWhichAct type 2 reads categories from the adapter, not from this list.
                    mainRightList = customerBannerListBaseBean.getData();
                    mainRightAdapter.addAll(mainRightList);
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<ShopInfoTypeBean>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Creates the trip from the picked points, distance, phone and booked time. On success it
     * hides the form, shows the finding panel, stores the new order id, turns img_mine into a back
     * button and hides the right-drawer button. From then on the poll refreshes this order.
     */
    private void callCar(int orderType) {
        apiService.callCar(beginPlace, endPlace, userId, totalDistance + "", orderType, userPhone,
                beginLon, beginLat, endLon, endLat, yuyueTime + ":00").enqueue(new Callback<BaseBean<CallCarBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<CallCarBean>> call, @NonNull Response<BaseBean<CallCarBean>> response) {
                BaseBean<CallCarBean> scheduledCarBeanBaseBean = response.body();
                if (scheduledCarBeanBaseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                if (scheduledCarBeanBaseBean.isSuccess()) {
                    ll_car_top.setVisibility(View.GONE);
                    ll_find_car.setVisibility(View.VISIBLE);
                    tripOrderId = scheduledCarBeanBaseBean.getData().getId() + "";
                    img_mine.setImageResource(R.mipmap.xlx_shd_back);
                    img_back_pop.setVisibility(View.GONE);
                    isHaveCar = true;
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, scheduledCarBeanBaseBean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CallCarBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Loads the trip's detail. The wait dialog is hidden as soon as any response arrives. With
     * isDialog true the user must confirm before the status is shown, and cancelling the prompt
     * finishes the screen. All other callers pass false and go straight to showTripStatus.
     */
    private void getTripDetailInfo(boolean isDialog) {
        apiService.getTripDetailInfo(tripOrderId).enqueue(new Callback<BaseBean<TripDetailBean>>() {

            @Override
            public void onResponse(@NonNull Call<BaseBean<TripDetailBean>> call, @NonNull Response<BaseBean<TripDetailBean>> response) {
                hideWaitDialog();
                BaseBean<TripDetailBean> driverOrderData = response.body();
                if (driverOrderData == null) {
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                String message = driverOrderData.getMessage();
                if (driverOrderData.isSuccess()) {
                    Log.i(">>>>>", "isDialog====" + isDialog);
                    if (isDialog) {
                        orderDialog.setTip("你当前有未完成的订单,请先完成当前订单");
                        orderDialog.show();
                        // The callback is set right after show(); since the dialog's buttons can
                        // only be tapped later, it is in place before any tap.
                        orderDialog.setCallback(new OrderDialog.OrderCallback() {
                            @Override
                            public void onSure() {
                                showTripStatus(driverOrderData);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }

                        });
                    } else {
                        showTripStatus(driverOrderData);
                    }
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<TripDetailBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Copies the state that getOrderStatus reads from fields (order_receive, customer_status,
     * userBalance) before calling it, so this order of steps matters. Loading any trip also
     * switches img_mine to finish the screen.
     */
    private void showTripStatus(BaseBean<TripDetailBean> driverOrderData) {
        img_mine.setImageResource(R.mipmap.xlx_shd_back);
        img_back_pop.setVisibility(View.GONE);
        isHaveCar = true;
        TripDetailBean.RouteOrderBean routeOrderBean = driverOrderData.getData().getRouteOrder();
        TripDetailBean.VehOwnerBean vehOwnerBean = driverOrderData.getData().getVehOwner();
        // The driver's order count is shown as the "服务单" figure on the driver cards.
        int comments = driverOrderData.getData().getOrders();
        order_receive = routeOrderBean.getOrder_receive();
        customer_status = routeOrderBean.getCustomer_state();
        userBalance = driverOrderData.getData().getCustomerBalance();
        getOrderStatus(routeOrderBean, vehOwnerBean, comments);
    }

    /**
     * Sends the star score for the current trip. The score is the RatingBar value cast to int, so
     * 3.5 stars is sent as 3.
     */
    private void submitEvalute(int score) {
        apiService.submitEvalute(tripOrderId, score, 1).enqueue(new Callback<BaseBean<String>>() {

            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> evaluateBean = response.body();
                if (evaluateBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }

                if (!evaluateBean.isSuccess()) {
                    hideWaitDialog();
                    ToastUtils.showCustomToast(TakeTaxiAct.this, evaluateBean.getMessage());
                    return;
                }
                // On success the server's data string is shown as the toast, and the trip is
                // marked as rated locally without reloading it.
                ToastUtils.showTextToast(TakeTaxiAct.this, evaluateBean.getData());
                ll_car_pay.setVisibility(View.GONE);
                tv_submit_ev.setVisibility(View.GONE);
                img_ref.setVisibility(View.VISIBLE);
                ll_car_evluate.setVisibility(View.VISIBLE);
                user_evaluate_star.setRating(score);
                user_evaluate_star.setIsIndicator(true);
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Picks the panel from the trip detail. order_state 2 shows the cancelled panel. Otherwise
     * order_receive 0 shows the finding panel. Otherwise customer_status chooses: 0 and 1 are the
     * driver-progress texts, 2 the pay panel, 3 the unrated evaluation panel, and 4 the rated
     * panel with read-only stars. Other panels shown earlier are mostly left as they are, except
     * where a branch hides one.
     */
    private void getOrderStatus(TripDetailBean.RouteOrderBean routeOrderBean, TripDetailBean.VehOwnerBean vehOwnerBean, int orderCount) {
        ll_car_top.setVisibility(View.GONE);
        if (routeOrderBean.getOrder_state() == 2) {
            ll_cancel_order.setVisibility(View.VISIBLE);
            tv_cancel_time.setText(routeOrderBean.getAppoint_time());
            tv_cancel_bplace.setText(routeOrderBean.getStart_position());
            tv_cancel_eplace.setText(routeOrderBean.getEnd_position());
            img_ref_cancel.setVisibility(View.VISIBLE);
        } else if (order_receive == 0) {
            ll_find_car.setVisibility(View.VISIBLE);
        } else {
            ll_find_car.setVisibility(View.GONE);
            String carPhone = vehOwnerBean.getVeh_phone();
            String driverName = vehOwnerBean.getVeh_owner_name();
            // The driver is shown by the first character of the name plus "师傅": a name starting
            // with "李" becomes "李师傅".
            String orderName = driverName.substring(0, 1) + "师傅";
            // From here on the call buttons in onClick dial the driver, because they all use
            // userPhone.
            userPhone = carPhone;
            getCarInfo(vehOwnerBean, orderCount, orderName);
            if (customer_status == 0) {
                ll_car_go.setVisibility(View.VISIBLE);
                tv_go.setText("司机正在来接您的路上");
            } else if (customer_status == 1) {
                ll_car_go.setVisibility(View.VISIBLE);
                tv_go.setText("司机正在去往您的目的地");
            } else if (customer_status == 2) {
                getCarInfoByPay(vehOwnerBean, routeOrderBean, orderCount, orderName);
                ll_car_go.setVisibility(View.GONE);
                ll_car_pay.setVisibility(View.VISIBLE);
            } else if (customer_status == 3) {
                getCarInfoByEv(vehOwnerBean, routeOrderBean, false, orderName);
                ll_car_pay.setVisibility(View.GONE);
                ll_car_evluate.setVisibility(View.VISIBLE);
            } else if (customer_status == 4) {
                getCarInfoByEv(vehOwnerBean, routeOrderBean, true, orderName);
                img_ref.setVisibility(View.VISIBLE);
                ll_car_pay.setVisibility(View.GONE);
                ll_car_evluate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the driver card on the on-the-way panel. The credit score and order count are built
     * into one HTML string with coloured labels.
     */
    private void getCarInfo(TripDetailBean.VehOwnerBean vehOwnerBean, int orderCount, String orderName) {
        tv_car_chepai.setText(vehOwnerBean.getLicense_plate() + "");
        tv_car_chexing_color.setText(vehOwnerBean.getVeh_color() + "  " + vehOwnerBean.getVeh_type());
        tv_driver_name.setText(orderName);
        tv_point_jdnum.setText(Html.fromHtml("<font color='#FEC200'>信用分</font>"
                + vehOwnerBean.getCredit_score() + "分  |  <font color='#49E37A'>服务单 </font>"
                + orderCount + "单"));
    }

    /**
     * Fills the pay panel with the driver card, the fare breakdown (owner money, distance, route
     * price, coupon deduction) and the amount due. It also sets tripOrderPrice, which every
     * payment call sends.
     */
    private void getCarInfoByPay(TripDetailBean.VehOwnerBean vehOwnerBean, TripDetailBean.RouteOrderBean routeOrderBean
            , int orderCount, String orderName) {
        tv_car_chepai_pay.setText(vehOwnerBean.getLicense_plate() + "");
        tv_car_chexing_color_pay.setText(vehOwnerBean.getVeh_color() + "  " + vehOwnerBean.getVeh_type());
        tv_driver_name_pay.setText(orderName);
        tv_point_jdnum_pay.setText(Html.fromHtml("<font color='#FEC200'>信用分</font>"
                + vehOwnerBean.getCredit_score() + "分  |  <font color='#49E37A'>服务单 </font>"
                + orderCount + "单"));
        tv_total_price.setText(routeOrderBean.getOwner_money() + "元");
        tv_distance.setText("里程(" + routeOrderBean.getTotal_distance() + "公里)");
        tv_distance_price.setText(routeOrderBean.getRoute_price() + "元");
        tv_coupon.setText("-" + routeOrderBean.getCoupons_price() + "元");
        // Rounds the customer price to two decimals. Locale.US keeps the decimal point a '.',
        // which Double.parseDouble needs. For example, 25.456 becomes "25.46" and then 25.46.
        tripOrderPrice = Double.parseDouble(String.format(Locale.US, "%.2f", routeOrderBean.getCustomer_price()));
        tv_pay.setText("确认支付" + tripOrderPrice + "元");
    }

    /**
     * Fills the evaluation card. With isEvalute true the trip is already rated, so the stored star
     * rating (cast to int) is shown, the stars are locked and the submit button is hidden.
     */
    private void getCarInfoByEv(TripDetailBean.VehOwnerBean vehOwnerBean, TripDetailBean.RouteOrderBean routeOrderBean, boolean isEvalute, String orderName) {
        tv_car_chepai_ev.setText(vehOwnerBean.getLicense_plate() + "");
        tv_car_chexing_color_ev.setText(vehOwnerBean.getVeh_color() + "  " + vehOwnerBean.getVeh_type());
        tv_driver_name_point.setText(Html.fromHtml(orderName + "<font color='#FEC200'>"
                + "        | 信用分" + "</font>" + vehOwnerBean.getCredit_score() + "分"));
        tv_total_price_ev.setText(String.format("%.2f", routeOrderBean.getCustomer_price()) + "元");
        if (isEvalute) {
            tv_submit_ev.setVisibility(View.GONE);
            user_evaluate_star.setRating((int) routeOrderBean.getStar_evaluation());
            user_evaluate_star.setIsIndicator(true);
        }
    }

    /**
     * Cancels the current trip on the server. type only chooses which panel is hidden: 0 for the
     * finding panel, any other value for the on-the-way panel. The cancelled panel is then filled
     * from the response.
     */
    private void cancelOrDelTrip(int type) {
        apiService.cancelOrDelTrip(tripOrderId).enqueue(new Callback<BaseBean<CancelTripBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<CancelTripBean>> call, @NonNull Response<BaseBean<CancelTripBean>> response) {
                BaseBean<CancelTripBean> cancelTripBeanBaseBean = response.body();
                if (cancelTripBeanBaseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                String message = cancelTripBeanBaseBean.getMessage();
                if (cancelTripBeanBaseBean.isSuccess()) {
                    CancelTripBean cancelTripBean = cancelTripBeanBaseBean.getData();
                    if (type == 0) {
                        ll_find_car.setVisibility(View.GONE);
                        ll_cancel_order.setVisibility(View.VISIBLE);
                    } else {
                        ll_car_go.setVisibility(View.GONE);
                        ll_cancel_order.setVisibility(View.VISIBLE);
                    }
                    tv_cancel_time.setText(cancelTripBean.getAppoint_time());
                    tv_cancel_bplace.setText(cancelTripBean.getStart_position());
                    tv_cancel_eplace.setText(cancelTripBean.getEnd_position());
                    img_ref_cancel.setVisibility(View.VISIBLE);
                    ToastUtils.showTextToast(TakeTaxiAct.this, "取消成功!");
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CancelTripBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Pays tripOrderPrice from the balance using the entered password. Whatever the result, the
     * pay button is re-enabled and the password dialog is dismissed once the server answers.
     * Success reloads the trip so the screen leaves the pay panel.
     */
    private void balancePay(String payPwd) {
        apiService.balancePay(tripOrderId, tripOrderPrice, payPwd).enqueue(new Callback<BaseBean<String>>() {

            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                tv_pay.setClickable(true);
                payPwdDialog.dismiss();
                BaseBean<String> baseBeanString = response.body();
                if (baseBeanString == null) {
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                if (baseBeanString.isSuccess()) {
                    Toast.makeText(TakeTaxiAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                    getTripDetailInfo(false);
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, baseBeanString.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
                tv_pay.setClickable(true);
            }
        });
    }

    /**
     * Asks the server for an Alipay order string. Blank data is taken as already paid, and the
     * trip is reloaded. Otherwise the string goes to PayTask.pay on a new thread, because that
     * call waits for the Alipay flow to finish, and the result comes back through mHandler on the
     * main thread.
     */
    private void aliPay() {
        apiService.aliPay(tripOrderId, tripOrderPrice).enqueue(new Callback<BaseBean<String>>() {

            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                tv_pay.setClickable(true);
                final BaseBean<String> aliData = response.body();
                if (aliData == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                if (aliData.isSuccess()) {
                    if (StringUtils.isBlank(aliData.getData())) {
                        ToastUtils.showTextToast(TakeTaxiAct.this, "支付成功!");
                        getTripDetailInfo(false);
                    } else {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(TakeTaxiAct.this);
                                String result = alipay.pay(aliData.getData(), true);
                                Log.i("msp", result.toString());

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
                tv_pay.setClickable(true);
            }
        });
    }

    /**
     * Asks the server for WeChat pay parameters. Null data is taken as already paid, and the trip
     * is reloaded. Otherwise a PayReq is built from the server's fields with the fixed package
     * value "Sign=WXPay" and handed to the WeChat app; the result then returns through
     * PayReceiver.
     */
    private void wxpay() {
        apiService.wxPay(tripOrderId, tripOrderPrice).enqueue(new Callback<BaseBean<WxPay>>() {

            @Override
            public void onResponse(@NonNull Call<BaseBean<WxPay>> call, @NonNull Response<BaseBean<WxPay>> response) {
                hideWaitDialog();
                tv_pay.setClickable(true);
                BaseBean<WxPay> wxPayBean = response.body();
                if (wxPayBean == null) {
                    ToastUtils.showErrorMessage(TakeTaxiAct.this);
                    return;
                }
                if (wxPayBean.isSuccess()) {
                    WxPay wxPay = wxPayBean.getData();
                    if (wxPay == null) {
                        ToastUtils.showTextToast(TakeTaxiAct.this, "支付成功!");
                        getTripDetailInfo(false);
                    } else {
                        payReq = new PayReq();
                        payReq.packageValue = "Sign=WXPay";
                        payReq.appId = wxPay.getAppid();
                        payReq.partnerId = wxPay.getPartnerid();
                        payReq.prepayId = wxPay.getPrepayid();
                        payReq.nonceStr = wxPay.getNoncestr();
                        payReq.timeStamp = wxPay.getTimestamp();
                        payReq.sign = wxPay.getSign();
                        // Registers the app id the server sent before sending, so the request goes
                        // out under that id.
                        api.registerApp(wxPay.getAppid());
                        api.sendReq(payReq);
                    }
                } else {
                    ToastUtils.showCustomToast(TakeTaxiAct.this, wxPayBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<WxPay>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(TakeTaxiAct.this);
                hideWaitDialog();
                tv_pay.setClickable(true);
            }
        });
    }

    /**
     * Opens the password dialog for a balance payment. Confirming shows the wait dialog, disables
     * the pay button again and calls balancePay with the entered password. The orderFinish
     * callback does nothing here.
     */
    private void showTXDialog() {
        tv_pay.setClickable(true);
        payPwdDialog.setTitle("请输入支付密码", "确定支付");
        payPwdDialog.show();
        payPwdDialog.setCallback(new TXPwdDialog.TXBalanceOnclick() {
                                     @Override
                                     public void txBalance(String pwd, TextView btnPay) {
                                         showWaitDialog("支付中...");
                                         btnPay.setEnabled(true);
                                         tv_pay.setClickable(false);
                                         balancePay(pwd);
                                     }

                                     @Override
                                     public void orderFinish() {

                                     }

                                 }
                , -1, -1);
    }

    /**
     * Uses the dial action, which opens the dialer with the number filled in but does not place
     * the call, so no call permission is needed.
     */
    public void callPhone(String number) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + number));
        startActivity(phoneIntent);
    }

    /**
     * Single handler for every bound view. Cases that return early, such as failed checks, skip
     * the break with no other effect.
     */
    @Override
    @OnClick({R.id.img_mine, R.id.tv_refresh, R.id.tv_call_car, R.id.img_back_pop, R.id.tv_go,
            R.id.ll_rmoney, R.id.ll_balance, R.id.ll_coupon, R.id.ll_user_info, R.id.tv_begin_place, R.id.tv_end_place, R.id.tv_predict_name,
            R.id.img_ref, R.id.img_explain, R.id.ll_news, R.id.img_ref_cancel, R.id.fl_wechat, R.id.fl_ali, R.id.fl_balance,
            R.id.tv_driver_name, R.id.tv_driver_name_pay, R.id.img_phone_ev, R.id.tv_now, R.id.tv_yuyue, R.id.tv_yuyue_time,
            R.id.tv_pay, R.id.tv_submit_ev, R.id.tv_cancel_order_find, R.id.tv_cancel_order_found})
    public void onClick(View view) {
        // Only the location and rider cases use this intent. The other cases start activities
        // through jumpWhichAct.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Both cancel buttons call the same server request. The type argument only tells
            // cancelOrDelTrip which panel to hide.
            case R.id.tv_cancel_order_find:
                showWaitDialog("取消中...");
                cancelOrDelTrip(0);
                break;
            case R.id.tv_cancel_order_found:
                showWaitDialog("取消中...");
                cancelOrDelTrip(1);
                break;
            // All three phone buttons dial userPhone, which holds the driver's number once
            // getOrderStatus has run for an accepted order.
            case R.id.img_phone_ev:
                callPhone(userPhone);
                break;
            case R.id.tv_driver_name:
                callPhone(userPhone);
                break;
            case R.id.tv_driver_name_pay:
                callPhone(userPhone);
                break;
            // Switches to immediate mode and hides the time field. yuyueTime keeps any earlier
            // pick, so switching back to booking reuses it.
            case R.id.tv_now:
                isNow = true;
                tv_yuyue_time.setVisibility(View.GONE);
                tv_now.setTextColor(Color.parseColor("#353535"));
                tv_now.setBackgroundResource(R.drawable.shape_round_yellow12);
                tv_yuyue.setTextColor(Color.parseColor("#747474"));
                tv_yuyue.setBackgroundResource(0);
                break;
            case R.id.tv_yuyue:
                isNow = false;
                tv_yuyue_time.setVisibility(View.VISIBLE);
                tv_yuyue.setTextColor(Color.parseColor("#353535"));
                tv_yuyue.setBackgroundResource(R.drawable.shape_round_yellow12);
                tv_now.setTextColor(Color.parseColor("#747474"));
                tv_now.setBackgroundResource(0);
                break;
            case R.id.tv_yuyue_time:
                pvYuYueTime.show();
                break;
            case R.id.ll_news:
                jumpWhichAct(15, -1);
                break;
            // Each selection case changes the icons and payType only when another method was
            // selected, so the icons stay in line with payType.
            case R.id.fl_wechat:
                if (!"wx".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_jc_xz);
                    payType = "wx";
                }
                break;
            case R.id.fl_ali:
                if (!"ali".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_jc_xz);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    payType = "ali";
                }
                break;
            case R.id.fl_balance:
                if (!"balance".equals(payType)) {
                    balancePaySelectIcon.setImageResource(R.mipmap.xlx_jc_xz);
                    alipaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    wxpaySelectIcon.setImageResource(R.mipmap.xlx_jc_mx);
                    payType = "balance";
                }
                break;
            // Checks run in order and stop at the first problem. In booked mode the time is
            // checked first, so a booking with no time and no destination only shows "请选择预约时间",
            // and no request is sent.
            case R.id.tv_call_car:
                if (isNow) {
                    if (StringUtils.isBlank(beginPlace)) {
                        ToastUtils.showCustomToast(TakeTaxiAct.this, "请选择出发地点");
                        return;
                    }
                    if (StringUtils.isBlank(endPlace)) {
                        ToastUtils.showCustomToast(TakeTaxiAct.this, "请选择目的地");
                        return;
                    }
                    orderType = 0;
                } else {
                    if (StringUtils.isBlank(yuyueTime)) {
                        ToastUtils.showCustomToast(TakeTaxiAct.this, "请选择预约时间");
                        return;
                    }
                    if (StringUtils.isBlank(beginPlace)) {
                        ToastUtils.showCustomToast(TakeTaxiAct.this, "请选择出发地点");
                        return;
                    }
                    if (StringUtils.isBlank(endPlace)) {
                        ToastUtils.showCustomToast(TakeTaxiAct.this, "请选择目的地");
                        return;
                    }
                    orderType = 1;
                }
                showWaitDialog("寻找车辆中...");
                callCar(orderType);
                break;
            case R.id.tv_submit_ev:
                showWaitDialog("提交中...");
                // The float rating is cast down to a whole number before sending, for example 4.5
                // becomes 4.
                int score = (int) user_evaluate_star.getRating();
                submitEvalute(score);
                break;
            case R.id.tv_pay:
                // This disables the pay button against double taps while a payment starts. The
                // balance path turns it back on here or in showTXDialog, and again when
                // balancePay answers; the Alipay and WeChat paths when their request answers.
                tv_pay.setClickable(false);
                if ("balance".equals(payType)) {
                    if (userBalance < tripOrderPrice) {
                        tv_pay.setClickable(true);
                        ToastUtils.showCustomToast(TakeTaxiAct.this, "当前小金库不足");
                        return;
                    }
                    showTXDialog();
                } else if ("ali".equals(payType)) {
                    aliPay();
                } else if ("wx".equals(payType)) {
                    wxpay();
                }
                break;
            // Request codes 201 (start), 202 (destination) and 200 (rider) are handled by
            // onActivityResult.
            case R.id.tv_end_place:
                intent.setClass(this, SelectLocationActivity.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("address", address);
                startActivityForResult(intent, 202);
                break;
            case R.id.tv_begin_place:
                intent.setClass(this, SelectLocationActivity.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("address", address);
                startActivityForResult(intent, 201);
                break;
            case R.id.tv_predict_name:
                intent.setClass(this, RiderInfoAct.class);
                startActivityForResult(intent, 200);
                break;
            // Both the refresh button and tv_go reload the trip without the unfinished-order
            // prompt.
            case R.id.tv_refresh:
                showWaitDialog("刷新中...");
                getTripDetailInfo(false);
                break;
            case R.id.tv_go:
                showWaitDialog("刷新中...");
                getTripDetailInfo(false);
                break;
            // Finishes this screen and opens a new TakeTaxiAct with an empty orderId. The new
            // screen still looks up the newest trip through getUserTripList.
            case R.id.img_ref_cancel:
                finish();
                jumpWhichAct(16, -1);
                break;
            case R.id.img_ref:
                finish();
                jumpWhichAct(16, -1);
                break;
            case R.id.img_back_pop:
                drawerLayoutRight.openDrawer(Gravity.END);
                break;
            case R.id.ll_rmoney:
                jumpWhichAct(12, -1);
                break;
            case R.id.ll_balance:
                jumpWhichAct(11, -1);
                break;
            case R.id.ll_coupon:
                jumpWhichAct(4, -1);
                break;
            case R.id.ll_user_info:
                removeUnreadMsg();
                jumpWhichAct(13, -1);
                break;
            // Before a trip exists the avatar opens the left drawer and clears the unread flag;
            // once isHaveCar is set it closes the screen.
            case R.id.img_mine:
                if (isHaveCar) {
                    finish();
                } else {
                    removeUnreadMsg();
                    drawerLayoutLeft.openDrawer(Gravity.START);
                }
                break;
            case R.id.img_explain:
                chargeExplainDialog.show();
                break;
        }
    }

    private void enterIMAct() {
        HashMap<String, Boolean> supportedConversation = new HashMap<>();
        //设置私聊会话非聚合显示
        supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), false);
        supportedConversation.put(Conversation.ConversationType.PUSH_SERVICE.getName(), true);//设置推送服务会话为聚合显示
        supportedConversation.put(Conversation.ConversationType.SYSTEM.getName(), true);//设置系统会话为聚合显示
        RongIM.getInstance().startConversationList(this, supportedConversation);//启动会话列表
    }

    /**
     * Starts the screen chosen by type, using the codes from the drawer listeners and onClick.
     * postion is read only for type 2, where it picks the category row. Every intent also carries
     * the type as the "page" extra.
     */
    private void jumpWhichAct(int type, int postion) {
        Intent intent = new Intent();
        switch (type) {
            case 0:
                intent.setClass(this, MainA1ctivity.class);
                break;
            case 1:
                intent.setClass(this, MainA1ctivity.class);
                break;
            case 2:
                intent.setClass(this, CategoryAct.class);
                intent.putExtra("catId", mainRightAdapter.getItem(postion).getId() + "");
                intent.putExtra("catName", mainRightAdapter.getItem(postion).getCategory_name() + "");
                break;
            case 3:
                intent.setClass(this, TripListAct.class);
                break;
            case 4:
                intent.setClass(this, CouponListAct.class);
                intent.putExtra("price", "-1");
                break;
            case 5:
                intent.setClass(this, ShoppingCartAct.class);
                break;
            case 6:
                intent.setClass(this, OrdersListAct.class);
                break;
            case 7:
                intent.setClass(this, FriendShopAct.class);
                intent.putExtra("catId", "");
                break;
            case 8:
                intent.setClass(this, NewsListAct.class);
                break;
            case 9:
                intent.setClass(this, CollectListAct.class);
                break;
            case 10:
                intent.setClass(this, EvaluateListAct.class);
                break;
            case 11:
                intent.setClass(this, BalanceAct.class);
                intent.putExtra("balance", balance);
                intent.putExtra("txPWd", txPWd);
                break;
            case 12:
                intent.setClass(this, RmoneyAct.class);
                intent.putExtra("rmoney", rMoney);
                intent.putExtra("totalRmoney", totalRmoney);
                break;
            case 13:
                intent.setClass(this, UserInfoAct.class);
                intent.putExtra("nickName", tv_user_name.getText().toString());
                intent.putExtra("userHeader", userHeader);
                break;
            case 14:
                intent.setClass(this, SettingAct.class);
                break;
            case 15:
                intent.setClass(this, NewsList1Act.class);
                break;
            case 16:
                intent.setClass(this, TakeTaxiAct.class);
                intent.putExtra("orderId", "");
                break;
            default:
                break;
        }
        intent.putExtra("page", type);
        startActivity(intent);
    }

    /**
     * Builds the bottom share sheet at full screen width. The friend and timeline buttons call
     * WeChatShare with scenes 0 and 1, which the scene comment in WeChatShare lists as friends and
     * timeline.
     */
    private void showShare() {
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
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
        // setContentView has attached the view with layout params, so they can be read here and
        // widened to the screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * Shares the app's web page to WeChat. If init returns null (WeChat not installed or
     * registration failed), a toast is shown and the wait dialog is hidden. Otherwise the request
     * carries a title, a description and the app logo as a thumbnail.
     */
    private void WeChatShare(int type) {
        showWaitDialog("启动微信中...");
        IWXAPI iwxapi = init();
        if (iwxapi == null) {
            ToastUtils.showCustomToast(TakeTaxiAct.this, "唤起微信失败");
            hideWaitDialog();
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "http://share.example/slakoth-rest/views/app/index2.html";

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "小懒熊";
        msg.description = "包揽吃喝住行，生活无忧\n专属App";
        Bitmap thum = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        // The logo bitmap is recycled inside bmpToByteArray, so it must not be used after this
        // line.
        msg.thumbData = bmpToByteArray(thum, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("Req");
        req.message = msg;
        /**
         * 可选值:
         * WXSceneSession;//分享给微信好友
         * WXSceneTimeline;//分享到朋友圈;
         * WXSceneFavorite;//分享到微信收藏
         *
         */
        req.scene = type;
        iwxapi.sendReq(req);
    }

    /**
     * Creates an IWXAPI with signature checking, registers the app id and logs both checks. It
     * returns the API only when WeChat is installed and registration succeeds, and null otherwise.
     */
    private IWXAPI init() {
        String appId = "wx_app_id_placeholder";
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, appId, true);
        boolean registered = iwxapi.registerApp(appId);
        Log.d("recommend1", registered + "");
        boolean installed = iwxapi.isWXAppInstalled();
        Log.d("recommend2", installed + "");
        if (iwxapi.isWXAppInstalled() && iwxapi.registerApp(appId)) {
            return iwxapi;
        }
        return null;
    }

    /**
     * 生成微信请求的transaction标识
     */
    private String buildTransaction(final String type) {
        // Makes each share request's id unique with the current time: "Req" becomes "Req" followed
        // by the current milliseconds; a null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * bitmap转换字节码
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Encodes the bitmap as PNG (the quality value of 100 does not matter for PNG) and returns
        // the bytes. With needRecycle true the bitmap is recycled after encoding. A failure when
        // closing the stream is only printed.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Handles the three pickers, only when the result is RESULT_OK. Code 200 sets the rider phone
     * as userPhone. Any other code is treated as a location pick: 201 sets the start, and every
     * other code the destination. The driving distance is then searched again from both ends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                userPhone = data.getStringExtra("phone");
                data.getStringExtra("name");
                tv_predict_name.setText(userPhone);
            } else {
                mPoiItem = data.getParcelableExtra("location_info");
                // A pick with no location leaves the points as they were and does not start a
                // distance search.
                if (mPoiItem == null) {
                    return;
                }
                // The label is the place's snippet and title separated by two spaces.
                String address = mPoiItem.getSnippet() + "  " + mPoiItem.getTitle();
                if (requestCode == 201) {
                    beginPlace = address;
                    tv_begin_place.setText(beginPlace);
                    beginLat = mPoiItem.getLatLonPoint().getLatitude();
                    beginLon = mPoiItem.getLatLonPoint().getLongitude();
                } else {
                    endPlace = address;
                    tv_end_place.setText(endPlace);
                    endLat = mPoiItem.getLatLonPoint().getLatitude();
                    endLon = mPoiItem.getLatLonPoint().getLongitude();
                }
                getDistance(beginLat, beginLon, endLat, endLon);
            }
        }
    }

    /**
     * Layout used by the base class to build this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_take_taxi;
    }

    /**
     * Registered in initData for the "<process name>.wxpay" action at the highest priority, and
     * unregistered in onDestroy. This
     * is how a WeChat payment result gets back to this screen, because wxpay() only hands the
     * request to the WeChat app.
     */
    private class PayReceiver extends BroadcastReceiver {

        /**
         * The intent's contents are not read, so any broadcast on this action is treated as a
         * successful payment and triggers a trip reload.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showTextToast(TakeTaxiAct.this, "支付成功!");
            getTripDetailInfo(false);
        }
    }

    /**
     * Poll interval in milliseconds: 60000 is one minute.
     */
    private int refreshTime = 60000;
    /**
     * This handler is created on the main thread, so the poll and its UI updates run there.
     */
    private Handler handler = new Handler();
    /**
     * This polls the current trip every refreshTime milliseconds so that driver progress shows up
     * without a tap. It re-posts itself, so it keeps running until onDestroy removes it. While no
     * trip is known it asks nothing, which would only bring an error; otherwise it calls
     * getTripDetailInfo(false), so the unfinished-order dialog is never raised from here.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!StringUtils.isBlank(tripOrderId)) {
                getTripDetailInfo(false);
            }
            handler.postDelayed(this, refreshTime);//每隔refreshTime毫秒执行一次
        }
    };

}
