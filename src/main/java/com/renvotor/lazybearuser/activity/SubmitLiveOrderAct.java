/*
 * Booking form for a room or service of a lodging shop (type 2). It is opened either from the
 * shop's list (extra livesList, with formatId the cheapest spec) or from the product page (extra
 * goodsDetailBean, with formatId the chosen spec). The day and room steppers set the amount: the
 * spec price times rooms times days is orderOriginalPrice, the shop's full-amount reduction gives
 * reduceShopPrice, and the coupon gives resultPrice, floored at zero. Each change fetches the
 * coupons for the new amount (the first is applied) and the rebate the booking earns
 * (getRoomRebate). Submitting validates the form, posts createShopRoomOrder and opens PayActivity
 * (request 201). An OrderFinishBus event with status "finish" closes the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.CouponUserListBean;
import com.renvotor.lazybearuser.bean.GoodsDetailBean;
import com.renvotor.lazybearuser.bean.LiveReBateBean;
import com.renvotor.lazybearuser.bean.OrderInfoBean;
import com.renvotor.lazybearuser.bean.ShopGoodsBean;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitLiveOrderAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_arrival_time)
    TextView tv_arrival_time;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_beizhu)
    EditText edit_beizhu;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.ll_single_goods)
    LinearLayout ll_single_goods;
    @BindView(R.id.tv_lives_name)
    TextView tv_lives_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.ll_order_no)
    LinearLayout ll_order_no;
    @BindView(R.id.tv_left_order)
    TextView tv_left_order;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.img_reduce_day)
    ImageView img_reduce_day;
    @BindView(R.id.tv_day_num)
    TextView tv_day_num;
    @BindView(R.id.img_add_day)
    ImageView img_add_day;
    @BindView(R.id.img_reduce_room)
    ImageView img_reduce_room;
    @BindView(R.id.tv_room_num)
    TextView tv_room_num;
    @BindView(R.id.img_add_room)
    ImageView img_add_room;
    @BindView(R.id.tv_fapiao)
    TextView tv_fapiao;

    private TimePickerView pvYuYueTime;
    /**
     * One pattern shared by the picker's formatting and by the past-time checks.
     */
    private String timeType = "yyyy-MM-dd HH:mm";
    private String yuyueTime = "";
    private APIService apiService;
    private String userId, shopId, shopName, productId, formatId, couponId;
    /**
     * A single Intent is reused for both CouponListAct and PayActivity.
     */
    private Intent intent = new Intent();

    private ShopGoodsBean.ProductListBean liveProduct;
    private GoodsDetailBean goodsDetailBean;

    /**
     * Days and rooms, each at least one.
     */
    private int dayNum = 1, roomNum = 1;
    /**
     * goodsPrice is the price of the booked spec for one room and one day.
     */
    private double goodsPrice, orderOriginalPrice, reduceShopPrice, resultPrice, couponMoney, shopFullMoney, shopFullReduceMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.act_submit_live_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy; getPaySuccessStatus closes the form once payment completes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("填写订单");
        tv_left_order.setText("支付订单");
        ll_order_no.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
        formatId = getIntent().getStringExtra("formatId");
        shopFullMoney = getIntent().getDoubleExtra("shopFullMoney", 0);
        shopFullReduceMoney = getIntent().getDoubleExtra("shopFullReduceMoney", 0);
        liveProduct = (ShopGoodsBean.ProductListBean) getIntent().getSerializableExtra("livesList");
        goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("goodsDetailBean");
        edit_phone.setText(AccountHelper.getUserPhone(this, ""));
        initYuYueTime();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        tv_shop_name.setText(StringUtils.isBlank(shopName) ? "" : shopName);
        String imgUrl;
        // From the shop's list the product's price is its cheapest spec, the one formatId names;
        // from the product page the price is that of the chosen spec.
        if (liveProduct != null) {
            productId = "" + liveProduct.getId();
            tv_lives_name.setText(liveProduct.getProduct_name());
            goodsPrice = liveProduct.getProduct_price();
            imgUrl = liveProduct.getImg_url();
        } else {
            productId = "" + goodsDetailBean.getProductId();
            tv_lives_name.setText(goodsDetailBean.getProductName());
            List<GoodsDetailBean.ShopProductFormatListBean> formatList = goodsDetailBean.getShopProductFormatList();
            for (int i = 0; i < formatList.size(); i++) {
                if ((formatList.get(i).getId() + "").equals(formatId)) {
                    goodsPrice = formatList.get(i).getProductPrice();
                }
            }
            imgUrl = goodsDetailBean.getImgUrl();
        }
        ll_single_goods.setVisibility(View.VISIBLE);
        tv_goods_price.setText("¥：" + goodsPrice);
        if (!StringUtils.isBlank(imgUrl)) {
            List<String> imgList = StringUtils.StringToList(imgUrl);
            Glide.with(mContext).load("https://images.example/slakoth_img/" + imgList.get(0)).error(R.mipmap.default_logo).into(img_goods);
        } else {
            img_goods.setImageResource(R.mipmap.default_logo);
        }
        changeNum();
    }

    private void initYuYueTime() {
        pvYuYueTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                yuyueTime = DateUtils.getTime(date, timeType);
                if (DateUtils.timeSubSelf(yuyueTime, DateUtils.getNowTime(), timeType) > 0) {
                    ToastUtils.showCustomToast(SubmitLiveOrderAct.this, "到店时间小于当前时间,请修改到店时间");
                } else {
                    tv_arrival_time.setText(yuyueTime);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setTitleText("入住时间")// 标题文字
                .setContentSize(16)// 滚轮文字大小
                .setTitleSize(18)// 标题文字大小
                .setOutSideCancelable(true)// 点击屏幕其他部分，弹窗是否消失
                .isCyclic(true)// 是否循环滚动
                .setTitleColor(Color.parseColor("#FEBD00"))// 标题文字颜色
                .setSubmitColor(Color.parseColor("#FEBD00"))// 确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FEBD00"))// 取消按钮文字颜色
                .setLabel("", "", "", "", "", "")// 左侧标签文字由默认的年、月、日、时、分、秒 变成 空白的。
                .build();
    }

    /**
     * Shows the counts and recomputes the amount after a stepper change. Example: price 150, 2
     * rooms, 2 days give 600; with threshold 500 and reduction 50 that is 550 before the coupon.
     */
    private void changeNum() {
        tv_day_num.setText(dayNum + "");
        tv_room_num.setText(roomNum + "");
        orderOriginalPrice = goodsPrice * roomNum * dayNum;
        if (!(shopFullMoney > orderOriginalPrice)) {
            reduceShopPrice = orderOriginalPrice - shopFullReduceMoney;
        } else {
            reduceShopPrice = orderOriginalPrice;
        }
        resultPrice = reduceShopPrice;
        getUserCouponList(reduceShopPrice);
        getRoomRebate();
    }

    //获取优惠券
    @SuppressLint("DefaultLocale")
    private void getUserCouponList(double price) {
        apiService.getUserCouponList(userId, price + "").enqueue(new Callback<BaseBean<CouponUserListBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<BaseBean<CouponUserListBean>> call,
                                   @NonNull Response<BaseBean<CouponUserListBean>> response) {
                // A reply for an earlier price is ignored; the latest price's reply applies.
                if (price != reduceShopPrice) {
                    return;
                }
                BaseBean<CouponUserListBean> baseBean = response.body();
                if (baseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(SubmitLiveOrderAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    List<CouponUserListBean.ListBean> datalist = baseBean.getData().getList();
                    // The first coupon in the list is applied; an empty list clears the coupon,
                    // since the one applied before may not fit the new amount.
                    if (datalist != null && datalist.size() > 0) {
                        couponMoney = datalist.get(0).getCoupon_amount();
                        couponId = datalist.get(0).getId() + "";
                    } else {
                        couponMoney = 0;
                        couponId = null;
                    }
                    tv_coupon.setText(couponMoney + "元");
                    resultPrice = price - couponMoney;
                    if (resultPrice < 0) {
                        resultPrice = 0;
                    }
                    tv_pay_amount.setText(String.format("%.2f", resultPrice) + "元");
                } else {
                    ToastUtils.showCustomToast(SubmitLiveOrderAct.this, baseBean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CouponUserListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(SubmitLiveOrderAct.this);
                hideWaitDialog();
            }
        });
    }

    //获取入住返利
    private void getRoomRebate() {
        apiService.getRoomRebate(productId, shopId, roomNum + "", dayNum + "").enqueue(new Callback<BaseBean<LiveReBateBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<BaseBean<LiveReBateBean>> call, @NonNull Response<BaseBean<LiveReBateBean>> response) {
                BaseBean<LiveReBateBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(SubmitLiveOrderAct.this);
                    return;
                }
                if (body.isSuccess()) {
                    tv_fapiao.setText(body.getData().getOrderReward() + "元");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<LiveReBateBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(SubmitLiveOrderAct.this);
            }
        });
    }

    //用户创建订单
    @SuppressLint("DefaultLocale")
    private void createShopRoomOrder(String linkPersonName, String linkPhone, String arriveTime, String remark) {
        // Rounded to two decimals, so the server and PayActivity get the figure shown.
        resultPrice = Double.parseDouble(String.format(Locale.US, "%.2f", resultPrice));
        reduceShopPrice = Double.parseDouble(String.format(Locale.US, "%.2f", reduceShopPrice));
        showWaitDialog("加载中...");
        apiService.createShopRoomOrder(shopId, userId, reduceShopPrice, resultPrice, linkPersonName, roomNum,
                linkPhone, arriveTime, null, couponId, productId, remark, formatId, orderOriginalPrice, dayNum).enqueue(new Callback<BaseBean<OrderInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderInfoBean>> call,
                                   @NonNull Response<BaseBean<OrderInfoBean>> response) {
                BaseBean<OrderInfoBean> baseBean = response.body();
                if (baseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(SubmitLiveOrderAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    OrderInfoBean orderId = baseBean.getData();
                    intent.setClass(SubmitLiveOrderAct.this, PayActivity.class);
                    intent.putExtra("resultPrice", resultPrice);
                    intent.putExtra("shopName", shopName);
                    intent.putExtra("orderId", orderId.getId() + "");
                    startActivityForResult(intent, 201);
                } else {
                    ToastUtils.showCustomToast(SubmitLiveOrderAct.this, baseBean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrderInfoBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(SubmitLiveOrderAct.this);
                hideWaitDialog();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_arrival_time, R.id.tv_left_order, R.id.tv_coupon,
            R.id.img_reduce_day, R.id.img_add_day, R.id.img_reduce_room, R.id.img_add_room})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_arrival_time:
                pvYuYueTime.show();
                break;
            case R.id.img_reduce_day:
                if (dayNum > 1) {
                    dayNum--;
                    changeNum();
                }
                break;
            case R.id.img_add_day:
                dayNum++;
                changeNum();
                break;
            case R.id.img_reduce_room:
                if (roomNum > 1) {
                    roomNum--;
                    changeNum();
                }
                break;
            case R.id.img_add_room:
                roomNum++;
                changeNum();
                break;
            // Checks run in order: arrival time, name, phone, then that the time is not already
            // past; the first failure shows a toast and stops.
            case R.id.tv_left_order:
                String linkPersonName = edit_name.getText().toString().trim();
                String linkPhone = edit_phone.getText().toString().trim();
                String arriveTime = tv_arrival_time.getText().toString();
                String remark = edit_beizhu.getText().toString().trim();
                if (StringUtils.isBlank(arriveTime)) {
                    ToastUtils.showCustomToast(this, "请选择日期和时间");
                    return;
                }
                if (StringUtils.isBlank(linkPersonName)) {
                    ToastUtils.showCustomToast(this, "请填写姓名");
                    return;
                }
                if (StringUtils.isBlank(linkPhone) || linkPhone.length() < 11) {
                    ToastUtils.showCustomToast(this, "请填写正确的手机号码");
                    return;
                }
                if (DateUtils.timeSubSelf(arriveTime, DateUtils.getNowTime(), timeType) > 0) {
                    ToastUtils.showCustomToast(SubmitLiveOrderAct.this, "到店时间小于当前时间,请修改到店时间");
                    return;
                } else {
                    createShopRoomOrder(linkPersonName, linkPhone, arriveTime, remark);
                }
                break;
            case R.id.tv_coupon:
                // The coupon screen gets the shop-reduced price and replies under request 200.
                intent.setClass(this, CouponListAct.class);
                intent.putExtra("price", reduceShopPrice + "");
                intent.putExtra("zhuanche", 0);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                couponMoney = data.getDoubleExtra("couponMoney", -1);
                couponId = data.getStringExtra("couponId");
                tv_coupon.setText(couponMoney + "元");
                resultPrice = reduceShopPrice - couponMoney;
                if (resultPrice < 0) {
                    resultPrice = 0;
                }
                tv_pay_amount.setText(String.format("%.2f", resultPrice) + "元");
            }
        }
    }

    @Subscribe
    public void getPaySuccessStatus(OrderFinishBus status) {
        if (status.getStatus().equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
