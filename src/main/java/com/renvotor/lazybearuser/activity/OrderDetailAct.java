/*
 * Shows one shop order fetched from the server and lets the user act on it according to its state:
 * pay, cancel, request a refund, confirm consumption, delete, review, or edit the booking details.
 * Each time the screen resumes, getOrderDetailInfo reloads the order, fills the product list and
 * the read-only form fields, and caches ids and prices in fields; then getOrderStatus decides
 * which of the two bottom buttons show and what they say. Taps on those buttons go through
 * delLeftEvent and cancelRightEvent, which switch on the same order_state codes and start one
 * server action each; each successful action either closes the screen or reloads the order.
 * shopType, passed in by the caller, decides which booking rows are visible and whether a room
 * rebate is also fetched. The order-action handlers all read the cached shopOrderBean, so it must
 * be loaded before they run.
 */
package com.renvotor.lazybearuser.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.adapter.OrderDetailAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.LiveReBateBean;
import com.renvotor.lazybearuser.bean.OrderDeatilBean;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.dialog.OrderDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.same_right_title)
    TextView sameRightTitle;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_guige)
    TextView tv_goods_guige;

    /**
     * Left action button; getOrderStatus sets its label and visibility per order state, and
     * delLeftEvent decides what a tap does.
     */
    @BindView(R.id.tv_left_order)
    TextView tv_left_order;

    /**
     * Right action button; getOrderStatus sets its label, visibility and enabled state, and
     * cancelRightEvent decides what a tap does.
     */
    @BindView(R.id.tv_right_order)
    TextView tv_right_order;
    /**
     * Remark field; it shows the placeholder 暂无 when the order has no remark, and onClick maps
     * that placeholder back to an empty string before saving.
     */
    @BindView(R.id.edit_beizhu)
    EditText edit_beizhu;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_shop_reply)
    TextView tv_shop_reply;
    @BindView(R.id.rl_recy)
    RelativeLayout rl_recy;
    @BindView(R.id.ll_single_goods)
    LinearLayout ll_single_goods;

    @BindView(R.id.ll_people_num)
    LinearLayout ll_people_num;
    @BindView(R.id.ll_day_num)
    LinearLayout ll_day_num;
    @BindView(R.id.ll_fanli)
    LinearLayout ll_fanli;
    @BindView(R.id.tv_fanli)
    TextView tv_fanli;

    @BindView(R.id.tv_arrival_time)
    TextView tv_arrival_time;
    @BindView(R.id.edit_people_num)
    EditText edit_people_num;
    @BindView(R.id.edit_day_num)
    EditText edit_day_num;

    /**
     * Expand/collapse toggle for the product list; it is only made visible when the order has more
     * than three products.
     */
    @BindView(R.id.tv_look_more)
    TextView tv_look_more;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    private APIService apiService;
    private String orderId;
    private OrderDetailAdapter orderDetailAdapter;
    private OrderDialog orderDialog;
    /**
     * Latest order loaded from the server; null until the first successful load and replaced on
     * every reload. The button handlers read its state, receive flag and id from here.
     */
    private OrderDeatilBean.ShopOrderBean shopOrderBean;
    /**
     * Full product list of the current order, used when the list is expanded.
     */
    private List<OrderDeatilBean.ShopProductBean> shopProductList;
    private String orderPrice;
    /**
     * Amount actually due, shown in tv_pay_amount and passed to PayActivity.
     */
    private double resultPrice;
    private String shopId;
    private String couponId;
    private String couponMoney;
    private String cartId;
    private String productId;
    /**
     * First two products, shown while the list is collapsed; hideProductList gets the products
     * from index 2 onward.
     */
    private List<OrderDeatilBean.ShopProductBean> openProductList;
    private List<OrderDeatilBean.ShopProductBean> hideProductList;
    private String shopName;
    /**
     * True while the adapter holds the full product list; onClick flips it on each tap of
     * tv_look_more.
     */
    private boolean isShowAllProduct = true;
    /**
     * Read from the intent; 1, 2 and 3 select which booking rows show, and 2 also triggers the
     * room rebate request.
     */
    private int shopType;
    /**
     * Edit-mode flag: false shows the order read-only, true means the next tap on the right title
     * submits the edited fields.
     */
    private boolean isUpdate;
    private TimePickerView pvYuYueTime;
    /**
     * Pattern for formatting the picked time and for comparing times with now, both in the picker
     * callback and in delLeftEvent, so tv_arrival_time text must follow it for those comparisons.
     */
    private String timeType = "yyyy-MM-dd HH:mm";

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("订单详情");
        // ADJUST_PAN keeps the window size fixed and pans the content so the focused edit field
        // stays above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        orderId = getIntent().getStringExtra("orderId");
        // When the caller passes no shopType the value is -1, none of the branches below run, and
        // the rows keep the visibility set in the layout.
        shopType = getIntent().getIntExtra("shopType", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(this);
        recyclerView.setAdapter(orderDetailAdapter);
        // With nested scrolling off, the list hands scroll gestures to its parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Type 1 shows the people count row, type 2 shows the day count and rebate rows, type 3
        // hides both count rows.
        if (shopType == 1) {
            ll_people_num.setVisibility(View.VISIBLE);
            ll_day_num.setVisibility(View.GONE);
        } else if (shopType == 2) {
            ll_people_num.setVisibility(View.GONE);
            ll_day_num.setVisibility(View.VISIBLE);
            ll_fanli.setVisibility(View.VISIBLE);
        } else if (shopType == 3) {
            ll_people_num.setVisibility(View.GONE);
            ll_day_num.setVisibility(View.GONE);
        }

        orderDialog = new OrderDialog(mContext);
        // The show listener dims the activity window to half opacity and this dismiss listener
        // restores it to full; both are needed, otherwise the screen would stay dimmed after the
        // dialog closes.
        orderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                WindowManager.LayoutParams lp = OrderDetailAct.this.getWindow().getAttributes();
                lp.alpha = 1f;

                OrderDetailAct.this.getWindow().setAttributes(lp);

            }
        });
        orderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = OrderDetailAct.this.getWindow().getAttributes();
                lp.alpha = 0.5f;

                OrderDetailAct.this.getWindow().setAttributes(lp);
            }
        });

        initYuYueTime();
    }

    private void initYuYueTime() {
        // The picked date is formatted with timeType and compared with the current time; when
        // timeSubSelf returns a positive value the pick is refused with a toast and
        // tv_arrival_time keeps its old text, otherwise the formatted time is written into it.
        pvYuYueTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String finishTime = DateUtils.getTime(date, timeType);
                long sub = DateUtils.timeSubSelf(finishTime, DateUtils.getNowTime(), timeType);
                if (sub > 0) {
                    ToastUtils.showCustomToast(OrderDetailAct.this, "预约时间不能小于当前时间");
                } else {
                    tv_arrival_time.setText(finishTime);
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("预约时间")//标题文字
                .setContentSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.parseColor("#FEBD00"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FEBD00"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FEBD00"))//取消按钮文字颜色
                .setLabel("", "", "", "", "", "")
                .build();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on creation, means that returning from PayActivity
        // or EvaluateAct shows the order's new state; the wait dialog is hidden again by the
        // request callbacks.
        showWaitDialog("加载中...");
        getOrderDetailInfo(orderId);
    }


    /**
     * Loads the order and fills the whole screen. A null body shows an error toast and stops; a
     * body that is not successful only hides the wait dialog and leaves the screen as it was; an
     * empty product list stops after caching shopOrderBean, before any field or button is updated.
     */
    private void getOrderDetailInfo(String orderId) {
        apiService.getOrderDetailInfo(orderId).enqueue(new Callback<BaseBean<OrderDeatilBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderDeatilBean>> call, @NonNull Response<BaseBean<OrderDeatilBean>> response) {
                BaseBean<OrderDeatilBean> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailAct.this);
                    return;
                }
                if (body.isSuccess()) {
                    shopOrderBean = body.getData().getShopOrder();
                    shopProductList = body.getData().getShopProduct();
                    if (shopProductList == null || shopProductList.size() == 0) {
                        hideWaitDialog();
                        return;
                    }
                    // Clearing first keeps a reload from appending the same rows a second time.
                    orderDetailAdapter.clear();
                    openProductList = new ArrayList<>();
                    hideProductList = new ArrayList<>();

                    // Example: with 5 products, items 0 and 1 are shown, items 2 to 4 go to
                    // hideProductList and the toggle reads 展开更多; with 4 products only 2 rows show
                    // until expanded; with 3 or fewer, all rows show and the toggle is hidden.
                    if (shopProductList.size() > 3) {
                        isShowAllProduct = false;
                        tv_look_more.setVisibility(View.VISIBLE);
                        tv_look_more.setText("展开更多");
                        for (int i = 0; i < 2; i++) {
                            openProductList.add(shopProductList.get(i));
                        }
                        for (int i = 2; i < shopProductList.size(); i++) {
                            hideProductList.add(shopProductList.get(i));
                        }

                        orderDetailAdapter.addAll(openProductList);
                    } else {
                        isShowAllProduct = true;
                        tv_look_more.setVisibility(View.GONE);
                        orderDetailAdapter.addAll(shopProductList);
                    }

                    // Numeric ids are turned into strings by concatenation; getRoomRebate,
                    // PayActivity and EvaluateAct read these fields, so they must be set before
                    // the rebate request below.
                    orderPrice = shopOrderBean.getOrder_price() + "";
                    resultPrice = shopOrderBean.getResult_price();
                    shopId = shopOrderBean.getShop_id() + "";
                    shopName = shopOrderBean.getShop_name();
                    couponId = shopOrderBean.getCoupon_id() + "";
                    cartId = shopOrderBean.getCart_id() + "";
                    productId = shopOrderBean.getProduct_id() + "";

                    // Every load puts the screen back in read-only mode: isUpdate is cleared and
                    // all booking fields are disabled, so a reload after an edit also leaves edit
                    // mode.
                    isUpdate = false;
                    tv_arrival_time.setText(shopOrderBean.getGo_time());
                    tv_arrival_time.setEnabled(false);
                    edit_people_num.setText(shopOrderBean.getPeople_num() + "");
                    edit_people_num.setEnabled(false);
                    edit_day_num.setText(shopOrderBean.getEnter_day() + "");
                    edit_day_num.setEnabled(false);

                    edit_name.setText(shopOrderBean.getCustomer_name());
                    edit_name.setEnabled(false);

                    edit_phone.setText(shopOrderBean.getCustomer_phone());
                    edit_phone.setEnabled(false);

                    // A blank remark is shown as 暂无; onClick relies on this placeholder when
                    // deciding what remark to send.
                    edit_beizhu.setText(StringUtils.isBlank(shopOrderBean.getOrder_remark()) ? "暂无" : shopOrderBean.getOrder_remark());
                    edit_beizhu.setEnabled(false);

                    // The coupon amount comes from the response data itself, not from the order
                    // record.
                    tv_coupon.setText(body.getData().getCouponAmount() + "元");
                    tv_coupon.setEnabled(false);
                    tv_pay_amount.setText(resultPrice + "元");
                    tv_order_no.setText(shopOrderBean.getOrder_code());

                    ll_pay_time.setVisibility(View.VISIBLE);
                    tv_pay_time.setText(shopOrderBean.getPay_time());

                    String shopReply = shopOrderBean.getShop_reply();
                    if (StringUtils.isBlank(shopReply)) {
                        tv_shop_reply.setVisibility(View.GONE);
                    } else {
                        tv_shop_reply.setVisibility(View.VISIBLE);
                        tv_shop_reply.setText("商家回复：" + shopReply);
                    }

                    // For shopType 2 the rebate is requested with the first product's quantity and
                    // the order's enter day, using the productId and shopId just cached above.
                    if (shopType == 2) {
                        getRoomRebate(shopProductList.get(0).getProductNum() + "", shopOrderBean.getEnter_day());
                    }

                    // Buttons are configured last, after every field has been filled from the same
                    // order.
                    getOrderStatus(shopOrderBean);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrderDeatilBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailAct.this);
                hideWaitDialog();
            }
        });

    }

    /**
     * Fetches the room rebate for the cached product and shop and writes it to tv_fanli with the 元
     * suffix; a response that is not successful leaves tv_fanli unchanged.
     */
    private void getRoomRebate(String num, String day) {
        apiService.getRoomRebate(productId, shopId, num, day).enqueue(new Callback<BaseBean<LiveReBateBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<LiveReBateBean>> call, @NonNull Response<BaseBean<LiveReBateBean>> response) {
                BaseBean<LiveReBateBean> body = response.body();
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(OrderDetailAct.this);
                    return;
                }
                if (body.isSuccess()) {
                    LiveReBateBean data = body.getData();
                    tv_fanli.setText(data.getOrderReward() + "元");
                }
                hideWaitDialog();

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<LiveReBateBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderDetailAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Maps order_state and order_receive to the two bottom buttons and the title-bar action. The
     * right title is hidden first so that only state 1 shows the 修改 edit entry; a state outside 0
     * to 7 changes nothing beyond that. In state 1, receive 0 shows only the right button, and
     * receive 1 shows confirm-consumption on the left and refund request on the right.
     */
    private void getOrderStatus(OrderDeatilBean.ShopOrderBean shopOrderBean) {
        int status = shopOrderBean.getOrder_state();
        int orderReceive = shopOrderBean.getOrder_receive();
        sameRightTitle.setVisibility(View.GONE);
        switch (status) {
            case 0:
                //待支付
                tv_left_order.setVisibility(View.VISIBLE);
                tv_right_order.setVisibility(View.VISIBLE);
                tv_left_order.setText("去支付");
                break;
            case 1:
                //已支付
                sameRightTitle.setVisibility(View.VISIBLE);
                sameRightTitle.setText("修改");

                if (orderReceive == 0) {//未消费
                    tv_left_order.setVisibility(View.GONE);
                    tv_right_order.setVisibility(View.VISIBLE);
                } else if (orderReceive == 1) {
                    tv_left_order.setVisibility(View.VISIBLE);
                    tv_right_order.setVisibility(View.VISIBLE);

                    tv_left_order.setText("确认消费");
                    tv_right_order.setText("申请退款");
                }
                break;
            case 2:
                //退款中
                tv_left_order.setVisibility(View.VISIBLE);
                tv_right_order.setVisibility(View.GONE);
                tv_left_order.setText("删除订单");

                break;
            case 3:
                //已取消
                tv_left_order.setVisibility(View.GONE);
                tv_right_order.setVisibility(View.VISIBLE);
                tv_right_order.setText("已取消");
                tv_right_order.setEnabled(false);
                break;

            case 4:
                //退款成功
                tv_left_order.setVisibility(View.VISIBLE);
                tv_right_order.setVisibility(View.VISIBLE);
                tv_left_order.setText("删除订单");
                tv_right_order.setText("退款成功");
                tv_right_order.setEnabled(false);
                break;
            case 5:
                //退款失败
                tv_left_order.setVisibility(View.GONE);
                tv_right_order.setVisibility(View.VISIBLE);
                tv_right_order.setText("退款失败");
                tv_right_order.setEnabled(false);
                break;


            case 6:
                //已消费
                tv_left_order.setVisibility(View.VISIBLE);
                tv_right_order.setVisibility(View.GONE);
                tv_left_order.setText("删除订单");
                break;

            case 7:
                //待评价
                tv_left_order.setVisibility(View.VISIBLE);
                tv_right_order.setVisibility(View.GONE);
                tv_left_order.setText("去评价");
                break;
        }
    }

    /**
     * Handles the left button by order state: 0 checks the arrival time and opens PayActivity with
     * orderId, shopName and resultPrice; 1 with receive 1 confirms consumption; 2, 4 and 6 delete
     * the order by its id; 7 opens EvaluateAct. States 3 and 5 have no case, and getOrderStatus
     * hides the left button for them.
     */
    private void delLeftEvent() {
        Intent intent = new Intent();
        // The arrival time is read from the view, not from the bean, so it is whatever text
        // tv_arrival_time currently shows.
        String arrivalTime = tv_arrival_time.getText().toString();
        switch (shopOrderBean.getOrder_state()) {
            case 0:
                //去支付前检查到店时间是否已过
                long timeSubSelf = DateUtils.timeSubSelf(arrivalTime, DateUtils.getNowTime(), timeType);
                if (timeSubSelf > 0) {
                    ToastUtils.showCustomToast(this, "到店时间不能小于当前时间,请重新下单");
                    return;
                }
                intent.setClass(this, PayActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("shopName", shopName);
                intent.putExtra("resultPrice", resultPrice);
                startActivity(intent);
                break;
            case 1:
                //已支付
                if (shopOrderBean.getOrder_receive() == 1) {
                    //确认消费
                    consumeOrder(shopOrderBean);
                }
                break;
            case 2:
                //退款中
                delOrder(shopOrderBean.getId() + "");
                break;
            case 4:
                //退款成功
                delOrder(shopOrderBean.getId() + "");
                break;

            case 6:
                //已消费
                delOrder(shopOrderBean.getId() + "");
                break;

            case 7:
                //去评价
                intent.setClass(this, EvaluateAct.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("shopId", shopId);
                intent.putExtra("productId", productId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles the right button: state 0 cancels at once; state 1 with receive 0 cancels, and with
     * receive 1 goes through the refund dialog, which cancels on confirm. Other states do nothing
     * here.
     */
    private void cancelRightEvent() {
        switch (shopOrderBean.getOrder_state()) {
            case 0:
                //待支付
                cancelOrder(shopOrderBean.getId() + "");

                break;
            case 1:
                //已支付
                int orderReceive = shopOrderBean.getOrder_receive();
                if (orderReceive == 0) {//未消费->取消订单
                    cancelOrder(shopOrderBean.getId() + "");
                } else if (orderReceive == 1) {//申请退款
                    applyTK(shopOrderBean);
                }
                break;
        }
    }

    /**
     * Deletes the order with the given id; on success the screen closes and a toast confirms,
     * otherwise the server's message is shown.
     */
    private void delOrder(String orderId) {
        APIClient.getInstance().getAPIService().delOrder(orderId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (body.isSuccess()) {
                    finish();
                    ToastUtils.showTextToast(mContext, "删除成功!");

                } else {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);

            }
        });
    }

    /**
     * Shared by the plain cancel path and the refund path. After success it branches on the cached
     * order: state 0 closes the screen; state 1 with receive 0 reloads the order so its new state
     * shows; state 1 with any other receive value, the refund path, closes the screen. The success
     * toast appears in every case.
     */
    private void cancelOrder(String orderId) {
        APIClient.getInstance().getAPIService().cancelOrder(orderId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (body.isSuccess()) {
                    if (shopOrderBean.getOrder_state() == 0) {//待支付 就finish
                        finish();
                    } else if (shopOrderBean.getOrder_state() == 1) {//已支付
                        if (shopOrderBean.getOrder_receive() == 0) {
                            getOrderDetailInfo(orderId);
                        } else {
                            finish();
                        }
                    }
                    ToastUtils.showTextToast(mContext, "取消成功!");
                } else {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);

            }
        });
    }

    /**
     * Confirms consumption by order id and reloads the order on success so getOrderStatus shows
     * the new buttons; a failure only shows a toast.
     */
    private void consumeOrder(OrderDeatilBean.ShopOrderBean shopOrderBean) {
        APIClient.getInstance().getAPIService().consumeOrder(shopOrderBean.getId() + "").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (body.isSuccess()) {
                    getOrderDetailInfo(shopOrderBean.getId() + "");
                } else {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);

            }
        });
    }

    /**
     * Sends the edited booking for the orderId passed in the intent. On success it leaves edit
     * mode, disables the fields and reloads the order; on failure it stays in edit mode so the
     * user can correct the values and submit again.
     */
    private void changeOrderInfo(String arrivalTime, String peopleNum, String name, String phone, String message) {
        APIService apiService = APIClient.getInstance().getAPIService();
        apiService.changeOrderInfo(orderId, arrivalTime, peopleNum, name, phone, message).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (body.isSuccess()) {
                    isUpdate = false;
                    sameRightTitle.setText("修改");
                    tv_arrival_time.setEnabled(false);
                    edit_people_num.setEnabled(false);
                    edit_name.setEnabled(false);
                    edit_phone.setEnabled(false);
                    edit_beizhu.setEnabled(false);
                    getOrderDetailInfo(shopOrderBean.getId() + "");
                    ToastUtils.showTextToast(mContext, "修改成功");
                } else {
                    ToastUtils.showTextToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);

            }
        });
    }


    /**
     * One switch handles all six bound views; ll_back simply closes the screen.
     */
    @OnClick({R.id.ll_back, R.id.same_right_title, R.id.tv_look_more, R.id.tv_left_order, R.id.tv_right_order, R.id.tv_arrival_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                // The right title works in two taps: the first enters edit mode, the second
                // validates the fields and submits them.
                if (isUpdate) {
                    String arrivalTime = tv_arrival_time.getText().toString();
                    String peopleNum = edit_people_num.getText().toString().trim();
                    String name = edit_name.getText().toString().trim();
                    String phone = edit_phone.getText().toString().trim();
                    String message = edit_beizhu.getText().toString().trim();
                    // Example: an order with no remark shows 暂无; if the user leaves it, message
                    // becomes an empty string so the placeholder is not saved as the remark. A
                    // remark that really is 暂无 on the server is sent unchanged.
                    if (StringUtils.isBlank(shopOrderBean.getOrder_remark()) && "暂无".equals(message)) {
                        message = "";
                    }

                    if (StringUtils.isBlank(arrivalTime)) {
                        ToastUtils.showCustomToast(this, "请选择日期和时间");
                        return;
                    }

                    if (StringUtils.isBlank(peopleNum)) {
                        ToastUtils.showCustomToast(this, "请填写到店人数");
                        return;
                    }

                    if (StringUtils.isBlank(name)) {
                        ToastUtils.showCustomToast(this, "请填写姓名");
                        return;
                    }

                    // A blank phone or one shorter than 11 characters is refused; a 10-character
                    // entry fails, while 11 or more characters pass.
                    if (StringUtils.isBlank(phone) || phone.length() < 11) {
                        ToastUtils.showCustomToast(this, "请填写正确的手机号码");
                        return;
                    }
                    changeOrderInfo(arrivalTime, peopleNum, name, phone, message);
                } else {
                    // Entering edit mode opens the time picker straight away, changes the title to
                    // 确定 and unlocks the five editable fields.
                    isUpdate = true;
                    pvYuYueTime.show();
                    sameRightTitle.setText("确定");
                    tv_arrival_time.setEnabled(true);
                    edit_people_num.setEnabled(true);
                    edit_name.setEnabled(true);
                    edit_phone.setEnabled(true);
                    edit_beizhu.setEnabled(true);


                    // The gray rounded backgrounds mark which fields can now be edited.
                    tv_arrival_time.setBackgroundResource(R.drawable.shape_round_gray4);
                    edit_people_num.setBackgroundResource(R.drawable.shape_round_gray4);
                    edit_name.setBackgroundResource(R.drawable.shape_round_gray4);
                    edit_phone.setBackgroundResource(R.drawable.shape_round_gray4);
                    edit_beizhu.setBackgroundResource(R.drawable.shape_round_gray4);

                }
                break;

            case R.id.tv_arrival_time:
                pvYuYueTime.show();
                break;

            case R.id.tv_left_order:
                delLeftEvent();
                break;
            case R.id.tv_look_more:
                // The adapter is cleared and refilled with either the full list or the first two
                // products; the toggle is only visible when more than three products exist, so
                // openProductList is filled by then.
                orderDetailAdapter.clear();
                if (isShowAllProduct == false) {
                    isShowAllProduct = true;
                    tv_look_more.setText("收起更多");
                    orderDetailAdapter.addAll(shopProductList);

                } else {
                    isShowAllProduct = false;
                    tv_look_more.setText("展开更多");
                    orderDetailAdapter.addAll(openProductList);
                }
                break;
            case R.id.tv_right_order:
                cancelRightEvent();
                break;
        }
    }


    /**
     * Shows the refund rules in OrderDialog; confirming cancels the order through cancelOrder,
     * which then closes the screen because the order is paid and consumable, while the cancel
     * choice does nothing.
     */
    public void applyTK(OrderDeatilBean.ShopOrderBean shopOrderBean) {
        orderDialog.setTip("退款规则：\n1、在到店时间前半小时以内申请退款，将扣除订单金额的20%\n2、若申请退款时已使用订单赠送的专车券则额外扣除订单金额的10%\n");
        orderDialog.setTitle("你要申请退款吗?");
        orderDialog.show();
        // The callback is replaced on each call, so the dialog always acts on the order passed in
        // most recently.
        orderDialog.setCallback(new OrderDialog.OrderCallback() {
            @Override
            public void onSure() {
                cancelOrder(shopOrderBean.getId() + "");
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
