/*
 * Builds the order form for a shop purchase, fills it from one of three Intent sources (a single
 * product with a chosen spec, a single-shop cart or a multi-shop cart), and keeps a payable total
 * on screen as the day count or coupon changes. Prices pass through orderOriginalPrice, then
 * reduceShopPrice after the shop's full-amount reduction, then resultPrice after the coupon, which
 * is floored at zero. Coupons are fetched by getUserCouponList or picked on CouponListAct (request
 * 200). Submitting validates the form, posts createShopOrder and opens PayActivity (request 201).
 * An OrderFinishBus event with status "finish" closes the screen.
 */
package com.renvotor.lazybearuser.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.SubmitOrderAdapter;
import com.renvotor.lazybearuser.adapter.SubmitOrderAdapter1;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.CartListBean;
import com.renvotor.lazybearuser.bean.CouponUserListBean;
import com.renvotor.lazybearuser.bean.GoodsDetailBean;
import com.renvotor.lazybearuser.bean.OrderInfoBean;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitOrderAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView  sameTopTitle;
    @BindView(R.id.tv_left_order)
    TextView  tv_left_order;
    @BindView(R.id.tv_arrival_time)
    TextView  tv_arrival_time;
    @BindView(R.id.ll_day_num)
    LinearLayout ll_day_num;
    @BindView(R.id.ll_people_num)
    LinearLayout ll_people_num;
    @BindView(R.id.ll_order_no)
    LinearLayout ll_order_no;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_people_num)
    EditText edit_people_num;
    @BindView(R.id.edit_day_num)
    EditText edit_day_num;
    @BindView(R.id.edit_beizhu)
    EditText edit_beizhu;
    @BindView(R.id.recycle_view)
    RecyclerView            recyclerView;
    @BindView(R.id.tv_look_more)
    TextView                tv_look_more;
    @BindView(R.id.ll_single_goods)
    LinearLayout            ll_single_goods;
    @BindView(R.id.img_goods)
    ImageView               img_goods;
    @BindView(R.id.tv_goods_name)
    TextView                tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView                tv_goods_price;
    @BindView(R.id.tv_goods_guige)
    TextView                tv_goods_guige;
    @BindView(R.id.tv_goods_num)
    TextView                tv_goods_num;
    @BindView(R.id.rl_recy)
    RelativeLayout          rl_recy;
    @BindView(R.id.tv_coupon)
    TextView                tv_coupon;
    @BindView(R.id.tv_pay_amount)
    TextView                tv_pay_amount;

    /**
     * Coupon amount currently applied: set by the first entry of the fetched coupon list, or by
     * the result from CouponListAct.
     */
    private double couponMoney;
    private TimePickerView pvYuYueTime;

    /**
     * One pattern shared by the picker's formatting and by the past-time checks, so the label text
     * and the current time are compared in the same layout.
     */
    private String timeType = "yyyy-MM-dd HH:mm";
    /**
     * Last picked time, stored even when rejected; submit reads tv_arrival_time, not this field.
     */
    private String yuyueTime = "";
    private APIService          apiService;
    private String              userId, shopName;
    /**
     * A single Intent is reused for both CouponListAct and PayActivity, so extras put for one
     * launch are still present on the next.
     */
    private Intent intent = new Intent();

    private SubmitOrderAdapter         submitOrderAdapter;
    private SubmitOrderAdapter1        submitOrderAdapter1;
    private SingleShopCartBean         singeShopCartInfo;//单店铺购物车
    /**
     * The full item list, the first two items shown while collapsed, and the rest; the adapter is
     * given either the open list or the full list.
     */
    private List<SingleShopCartBean.ShopCartListBean> allGoodsList;//全部商品
    private List<SingleShopCartBean.ShopCartListBean> openGoodsList;
    private List<SingleShopCartBean.ShopCartListBean> hideGoodsList;

    /**
     * Same three lists for the multi-shop cart, fed to submitOrderAdapter1.
     */
    private List<CartListBean.ShopCartBean> allGoodsList1;//全部商品
    private List<CartListBean.ShopCartBean> openGoodsList1;
    private List<CartListBean.ShopCartBean> hideGoodsList1;

    /**
     * True while every item is listed; one flag serves whichever adapter is active, and
     * tv_look_more flips it.
     */
    private boolean isShowAllGoods = true;

    /**
     * editRoomNum multiplies orderOriginalPrice by the day count; shopFullMoney is the threshold
     * and shopFullReduceMoney the amount taken off once it is reached.
     */
    private double resultPrice, editRoomNum,  shopFullReduceMoney, shopFullMoney, reduceShopPrice,orderOriginalPrice;
    /**
     * Sent with the order: cart paths fill cartId, the single-product path fills productId and
     * formatId, and couponId comes from either coupon source.
     */
    private String couponId, shopId, productId, cartId, formatId;
    /**
     * shopType picks which count row is shown and required; guigePosition indexes the product's
     * spec list.
     */
    private int shopType, guigePosition;
    private GoodsDetailBean goodsDetailBean;
    private CartListBean bigShopCartInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so getPaySuccessStatus can close this
        // form after payment completes on another screen.
        EventBus.getDefault().register(this);
    }

    @Override

    protected void initView() {
        super.initView();
        sameTopTitle.setText("填写订单");
        tv_left_order.setText("支付订单");
        ll_order_no.setVisibility(View.GONE);
        // Pan mode shifts the window so the focused field stays visible rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, "");
        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
        // The -1 default matches none of the branches below, so both count rows then keep their
        // layout visibility.
        shopType = getIntent().getIntExtra("shopType", -1);
        singeShopCartInfo = (SingleShopCartBean) getIntent().getSerializableExtra("singeShopCartInfo");
        bigShopCartInfo = (CartListBean) getIntent().getSerializableExtra("bigShopCartInfo");
        edit_phone.setText(AccountHelper.getUserPhone(this, ""));

        guigePosition = getIntent().getIntExtra("guigePosition", -1);
        goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("goodsDetailBean");
        // Type 1 asks for a people count, type 2 for a day count, type 3 for neither; onClick
        // requires the same field.
        if (shopType == 1) {
            ll_people_num.setVisibility(View.VISIBLE);
            ll_day_num.setVisibility(View.GONE);
        } else if (shopType == 2) {
            ll_people_num.setVisibility(View.GONE);
            ll_day_num.setVisibility(View.VISIBLE);
        } else if(shopType==3){
            ll_people_num.setVisibility(View.GONE);
            ll_day_num.setVisibility(View.GONE);
        }
        // The picker is built once here and shown again on each tap of the arrival-time label.
        initYuYueTime();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        // A goodsDetailBean means a direct purchase of one item in one spec; otherwise the cart
        // beans fill the RecyclerView.
        if (goodsDetailBean == null) {
            rl_recy.setVisibility(View.VISIBLE);
            ll_single_goods.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (singeShopCartInfo != null) {
                submitOrderAdapter = new SubmitOrderAdapter(this);
                recyclerView.setAdapter(submitOrderAdapter);
                getSingleShopCartList(singeShopCartInfo);
            }
            // If both cart beans were passed, the multi-shop adapter replaces the single-shop one
            // on the RecyclerView.
            if (bigShopCartInfo != null) {
                submitOrderAdapter1 = new SubmitOrderAdapter1(this);
                recyclerView.setAdapter(submitOrderAdapter1);
                getBigCartList(bigShopCartInfo);
            }
            // Nested scrolling is off so the list scrolls with the surrounding page instead of on
            // its own.
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            rl_recy.setVisibility(View.GONE);
            ll_single_goods.setVisibility(View.VISIBLE);
            tv_goods_name.setText(goodsDetailBean.getProductName());
            // Price and spec name both come from the spec at guigePosition; quantity is always
            // shown as one.
            tv_goods_price.setText("¥：" + goodsDetailBean.getShopProductFormatList().get(guigePosition).getProductPrice() + "");
            tv_goods_num.setText("x 1");
            tv_goods_guige.setText(goodsDetailBean.getShopProductFormatList().get(guigePosition).getProductFormatName());
            // Only the first image of the list is loaded; a blank field or a failed load shows
            // default_logo.
            if (!StringUtils.isBlank(goodsDetailBean.getImgUrl())) {
                List<String> imgList = StringUtils.StringToList(goodsDetailBean.getImgUrl());
                Glide.with(mContext).load("https://images.example/slakoth_img/" + imgList.get(0)).error(R.mipmap.default_logo).into(img_goods);
            } else {
                img_goods.setImageResource(R.mipmap.default_logo);
            }
            productId = "" + goodsDetailBean.getProductId();
            formatId = "" + goodsDetailBean.getShopProductFormatList().get(guigePosition).getId();
            orderOriginalPrice = goodsDetailBean.getShopProductFormatList().get(guigePosition).getProductPrice();
            reduceShopPrice = orderOriginalPrice;
            resultPrice = reduceShopPrice;
            getUserCouponList(reduceShopPrice);
        }

        // Each edit of the day field recomputes the shop-reduced price and fetches coupons for the
        // new amount.
        edit_day_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String payPrice = s + "";
                // A cleared field counts as one day, so the total never drops to zero from an
                // empty field.
                if (StringUtils.isBlank(payPrice)) {
                    editRoomNum = 1;
                } else {
                    editRoomNum = Double.parseDouble(payPrice);
                }
                // Example: base 150, 2 days gives 300; with threshold 200 and reduction 30, 300
                // reaches the threshold and reduceShopPrice becomes 270; with threshold 400 it
                // stays 300.
                if (!StringUtils.isBlank(shopFullReduceMoney + "") && !StringUtils.isBlank(shopFullMoney + "") && !(shopFullMoney > orderOriginalPrice*editRoomNum)) {
                    reduceShopPrice = orderOriginalPrice * editRoomNum - shopFullReduceMoney;
                } else {
                    reduceShopPrice = orderOriginalPrice*editRoomNum;
                }
                // resultPrice holds the coupon-free price only until the coupon response below
                // replaces it.
                resultPrice = reduceShopPrice;
                getUserCouponList(reduceShopPrice);
            }
        });
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a new touch-down is checked, so drags and lifts never close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (StringUtils.isShouldHideKeyBord(v, ev))
                StringUtils.hideKeyboard(v);
        }
        // The event is always passed on, so views still receive the touch after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    private void initYuYueTime() {
        Calendar.getInstance();
        pvYuYueTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                yuyueTime = DateUtils.getTime(date, timeType);
                // A positive timeSubSelf result is treated as a time earlier than now; the label
                // then keeps its previous value.
                if (DateUtils.timeSubSelf(yuyueTime, DateUtils.getNowTime(), timeType) > 0) {
                    ToastUtils.showCustomToast(SubmitOrderAct.this, "到店时间小于当前时间,请修改到店时间");
                } else {
                    tv_arrival_time.setText(yuyueTime);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setTitleText("预约时间")// 标题文字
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

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void getSingleShopCartList(SingleShopCartBean singeShopCartInfo) {
        // Seeds the price chain from the cart bean before any coupon is known.
        orderOriginalPrice = singeShopCartInfo.getResultPrice();
        reduceShopPrice = singeShopCartInfo.getFinalPrice();
        resultPrice = reduceShopPrice;
        // The full-amount threshold is read from the first cart item only.
        shopFullMoney = singeShopCartInfo.getShopCartList().get(0).getFull_reduc_amount();
        shopFullReduceMoney = singeShopCartInfo.getCouponAmount();
        // Shows the shop-reduced price at once; getUserCouponList later overwrites it with the
        // coupon-adjusted total.
        tv_pay_amount.setText(String.format("%.2f", reduceShopPrice) + "元");
        allGoodsList = singeShopCartInfo.getShopCartList();
        if (allGoodsList == null || allGoodsList.size() == 0) {
            return;
        }
        openGoodsList = new ArrayList<>();
        hideGoodsList = new ArrayList<>();

        // More than two items collapse the list, e.g. five items give two open and three hidden,
        // and reveal tv_look_more.
        if (allGoodsList.size() > 2) {
            isShowAllGoods = false;
            tv_look_more.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                openGoodsList.add(allGoodsList.get(i));
            }

            for (int i = 2; i < allGoodsList.size(); i++) {
                hideGoodsList.add(allGoodsList.get(i));
            }
            submitOrderAdapter.addAll(openGoodsList);
        } else {
            isShowAllGoods = true;
            tv_look_more.setVisibility(View.GONE);
            submitOrderAdapter.addAll(allGoodsList);
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < allGoodsList.size(); i++) {
            list.add(allGoodsList.get(i).getId() + "");
        }
        // Every cart item id goes into one string sent as cartId, whether or not the item is
        // currently shown.
        cartId = StringUtils.listToString(list);
        getUserCouponList(reduceShopPrice);
    }

    /**
     * Mirrors getSingleShopCartList for the multi-shop CartListBean, using getOrderPrice as the
     * base and filling the lists and adapter ending in 1.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void getBigCartList(CartListBean bigShopCartInfo) {
        orderOriginalPrice = bigShopCartInfo.getOrderPrice();
        reduceShopPrice = bigShopCartInfo.getFinalPrice();
        resultPrice = reduceShopPrice;
        shopFullMoney = bigShopCartInfo.getShopCart().get(0).getFull_reduc_amount();
        shopFullReduceMoney = bigShopCartInfo.getCouponAmount();
        tv_pay_amount.setText(String.format("%.2f", reduceShopPrice) + "元");
        allGoodsList1 = bigShopCartInfo.getShopCart();
        if (allGoodsList1 == null || allGoodsList1.size() == 0) {
            return;
        }
        openGoodsList1 = new ArrayList<>();
        hideGoodsList1 = new ArrayList<>();

        if (allGoodsList1.size() > 2) {
            isShowAllGoods = false;
            tv_look_more.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                openGoodsList1.add(allGoodsList1.get(i));
            }

            for (int i = 2; i < allGoodsList1.size(); i++) {
                hideGoodsList1.add(allGoodsList1.get(i));
            }
            submitOrderAdapter1.addAll(openGoodsList1);
        } else {
            isShowAllGoods = true;
            tv_look_more.setVisibility(View.GONE);
            submitOrderAdapter1.addAll(allGoodsList1);
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < allGoodsList1.size(); i++) {
            list.add(allGoodsList1.get(i).getId() + "");
        }
        cartId = StringUtils.listToString(list);
        getUserCouponList(reduceShopPrice);
    }

    //用户创建订单
    @SuppressLint("DefaultLocale")
    private void createShopOrder(String linkPersonName, String linkPhone,
                                 String arriveTime, String renshu, String remark, String dayNum) {
        // Rounds both prices to two decimals through a formatted string, e.g. 79.996 becomes
        // "80.00" and then 80.0, so the server and PayActivity get the figure shown.
        resultPrice = Double.parseDouble((String.format(Locale.US, "%.2f", resultPrice)));
        reduceShopPrice = Double.parseDouble(String.format(Locale.US, "%.2f", reduceShopPrice));
        // The call is asynchronous; both callbacks close the wait dialog and show a toast on a
        // null body or failure.
        apiService.createShopOrder(shopId, userId, reduceShopPrice, resultPrice,linkPersonName,
                linkPhone,arriveTime,renshu,couponId,cartId,productId,remark,formatId,orderOriginalPrice,dayNum).enqueue(new Callback<BaseBean<OrderInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderInfoBean>> call,
                                   @NonNull Response<BaseBean<OrderInfoBean>> response) {
                BaseBean<OrderInfoBean> baseBean = response.body();
                if (baseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(SubmitOrderAct.this);
                    return;
                }
                // On success the new order id and the rounded resultPrice go to PayActivity under
                // request code 201.
                if (baseBean.isSuccess()) {
                    OrderInfoBean orderId = baseBean.getData();
                    intent.setClass(SubmitOrderAct.this, PayActivity.class);
                    intent.putExtra("resultPrice", resultPrice);
                    intent.putExtra("shopName", shopName);
                    intent.putExtra("orderId", orderId.getId() + "");
                    startActivityForResult(intent, 201);
                } else {
                    ToastUtils.showCustomToast(SubmitOrderAct.this, baseBean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrderInfoBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(SubmitOrderAct.this);
                hideWaitDialog();
            }
        });
    }
    //获取优惠券
    @SuppressLint("DefaultLocale")
    private void getUserCouponList(double price) {
        // The price is sent as text; a response for the current price overwrites couponMoney,
        // couponId and resultPrice, and replies for an earlier price are ignored.
        apiService.getUserCouponList(userId, price + "").enqueue(new Callback<BaseBean<CouponUserListBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<BaseBean<CouponUserListBean>> call,
                                   @NonNull Response<BaseBean<CouponUserListBean>> response) {
                if (price != reduceShopPrice) {
                    return;
                }
                BaseBean<CouponUserListBean> baseBean = response.body();
                if (baseBean == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(SubmitOrderAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    List<CouponUserListBean.ListBean> datalist = baseBean.getData().getList();
                    // The first coupon in the list is applied automatically; an empty list applies
                    // none.
                    if (datalist != null && datalist.size() > 0) {
                        couponMoney = datalist.get(0).getCoupon_amount();
                        couponId = datalist.get(0).getId() + "";
                    } else {
                        couponMoney = 0;
                        couponId = null;
                    }
                    tv_coupon.setText(couponMoney + "元");
                    // Example: price 100 and coupon 20 give 80.00; a coupon of 120 gives -20,
                    // clamped to 0.
                    resultPrice = price - couponMoney;
                    if (resultPrice < 0) {
                        resultPrice = 0;
                    }
                    tv_pay_amount.setText(String.format("%.2f", resultPrice) + "元");
                } else {
                    ToastUtils.showCustomToast(SubmitOrderAct.this, baseBean.getMessage());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CouponUserListBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(SubmitOrderAct.this);
                hideWaitDialog();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    @OnClick({R.id.ll_back, R.id.tv_arrival_time, R.id.tv_left_order, R.id.tv_look_more,
            R.id.tv_coupon})
    public void onClick(View view) {
        // Handles back, the time picker, submit, expanding the list and opening the coupon screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_arrival_time:
                pvYuYueTime.show();
                break;

            // Checks run in order: arrival time, the count required by shopType, name, phone, then
            // that the time is not already past; the first failure shows a toast and stops.
            case R.id.tv_left_order:
                String linkPersonName = edit_name.getText().toString().trim();
                String linkPhone = edit_phone.getText().toString().trim();
                String arriveTime = tv_arrival_time.getText().toString();
                String renshu = edit_people_num.getText().toString().trim();
                String dayNum = edit_day_num.getText().toString().trim();
                String remark = edit_beizhu.getText().toString().trim();
                if (StringUtils.isBlank(arriveTime)) {
                    ToastUtils.showCustomToast(this, "请选择日期和时间");
                    return;
                }
                if (shopType == 1) {
                    if (StringUtils.isBlank(renshu)) {
                        ToastUtils.showCustomToast(this, "请填写到店人数");
                        return;
                    }
                } else if (shopType == 2) {
                    if (StringUtils.isBlank(dayNum)) {
                        ToastUtils.showCustomToast(this, "请填写入住天数");
                        return;
                    }
                }
                if (StringUtils.isBlank(linkPersonName)) {
                    ToastUtils.showCustomToast(this, "请填写姓名");
                    return;
                }
                // A phone shorter than eleven characters is rejected; longer input passes.
                if (StringUtils.isBlank(linkPhone) || linkPhone.length() < 11) {
                    ToastUtils.showCustomToast(this, "请填写正确的手机号码");
                    return;
                }
                // The time is checked again here because it may have become past while the form
                // stayed open.
                if (DateUtils.timeSubSelf(arriveTime, DateUtils.getNowTime(), timeType) > 0) {
                    ToastUtils.showCustomToast(SubmitOrderAct.this, "到店时间小于当前时间,请修改到店时间");
                    return;
                } else {
                    createShopOrder(linkPersonName, linkPhone,arriveTime,renshu,remark,dayNum);
                }
                break;
            case R.id.tv_look_more:
                // Each tap refills the adapter with either the full list or the first two and
                // swaps the label; only the adapter whose cart bean is present is touched.
                if (singeShopCartInfo != null&&singeShopCartInfo.getShopCartList() != null && singeShopCartInfo.getShopCartList().size() > 0) {
                    submitOrderAdapter.clear();
                    if (!isShowAllGoods) {//打开所有商品
                        isShowAllGoods = true;
                        tv_look_more.setText("收起更多");
                        submitOrderAdapter.addAll(allGoodsList);
                    } else {//关闭商品
                        isShowAllGoods = false;
                        tv_look_more.setText("展开更多");
                        submitOrderAdapter.addAll(openGoodsList);
                    }
                }
                if (bigShopCartInfo != null&&bigShopCartInfo.getShopCart() != null && bigShopCartInfo.getShopCart().size() > 0) {
                    submitOrderAdapter1.clear();
                    if (!isShowAllGoods) {//打开所有商品
                        isShowAllGoods = true;
                        tv_look_more.setText("收起更多");
                        submitOrderAdapter1.addAll(allGoodsList1);
                    } else {//关闭商品
                        isShowAllGoods = false;
                        tv_look_more.setText("展开更多");
                        submitOrderAdapter1.addAll(openGoodsList1);
                    }
                }
                break;
            case R.id.tv_coupon:
                // The coupon screen gets the shop-reduced price, not the coupon-adjusted one, and
                // replies under request code 200.
                intent.setClass(this, CouponListAct.class);
                intent.putExtra("price",reduceShopPrice + "");
                intent.putExtra("zhuanche", 0);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 200 changes anything; the reply to request 201 is not
        // used here.
        if (resultCode == RESULT_OK) {

            if (requestCode == 200) {
                couponMoney = data.getDoubleExtra("couponMoney",-1);
                couponId = data.getStringExtra("couponId");
                tv_coupon.setText(couponMoney + "元");
                // Recomputed from reduceShopPrice, so a picked coupon replaces an earlier one
                // rather than stacking, e.g. 270 minus 50 gives 220.00.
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
        // Only the status "finish" closes the form; any other status is ignored.
        if (status.getStatus().equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with onCreate so the bus stops delivering events to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
