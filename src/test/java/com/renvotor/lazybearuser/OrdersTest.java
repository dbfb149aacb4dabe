package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.activity.EvaluateAct;
import com.renvotor.lazybearuser.activity.GPSNaviActivity;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.OrderDetailAct;
import com.renvotor.lazybearuser.activity.OrdersListAct;
import com.renvotor.lazybearuser.activity.PayActivity;
import com.renvotor.lazybearuser.adapter.OrderListAda;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.EvaluateListBean;
import com.renvotor.lazybearuser.bean.OrderDeatilBean;
import com.renvotor.lazybearuser.bean.OrderInfoBean;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;
import com.renvotor.lazybearuser.view.eventbus.OrderFinishBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Orders and payment: my orders, paying, the order detail, reviews, navigation to a shop. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private static final String PWD = "123456";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private APIService api;

    @Before
    public void setUp() {
        Backend.start();
        api = APIClient.getInstance().getAPIService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Lets the last click's debounce (ButterKnife's, app-wide) end before the next test. */
    @After
    public void tearDown() {
        idle();
    }

    // ---- the user and the orders, through the app's own API calls ----

    /** A new customer logged in, with the payment password set (as AddTXPwdAct sets it) and money on the balance. */
    private String customer(String phone, double money) throws Exception {
        String id = Backend.login(phone);
        assertTrue(api.addChangeTXPwd(id, "2", "", PWD, PWD).execute().body().isSuccess());
        if (money > 0) {
            Backend.start().deposit(phone, money);
        }
        return id;
    }

    /** An order of one 美式咖啡 中杯 (18 元) at 拓基咖啡馆 for two days ahead, made as SubmitOrderAct makes it. */
    private String order(String user, String phone) throws Exception {
        String goTime = LocalDateTime.now().plusDays(2).format(MINUTE);
        BaseBean<OrderInfoBean> made = api.createShopOrder("3", user, 18, 18, "张三", phone, goTime, "2", "", "", "108",
                "", "1011", 18, "").execute().body();
        assertTrue(made.getMessage(), made.isSuccess());
        return "" + made.getData().getId();
    }

    private String paid(String user, String phone) throws Exception {
        String id = order(user, phone);
        assertTrue(api.balancePayGoods(id, PWD).execute().body().isSuccess());
        return id;
    }

    /** A paid order the shop has accepted (the stand-in's shop accepts on the second read after payment). */
    private String accepted(String user, String phone) throws Exception {
        String id = paid(user, phone);
        detail(id);
        assertEquals(1, detail(id).getOrder_receive());
        return id;
    }

    private OrderDeatilBean.ShopOrderBean detail(String id) throws Exception {
        return api.getOrderDetailInfo(id).execute().body().getData().getShopOrder();
    }

    private double balance(String user) throws Exception {
        return api.getUserInfo(user).execute().body().getData().getCustomer_balance();
    }

    // ---- screens ----

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of a list row, laid out. */
    private static View rowAt(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page of a tab (FragmentPagerAdapter tags its pages by the pager's id and the position). */
    private static View fragmentView(OrdersListAct orders, int tab) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_pager + ":" + tab).getView();
    }

    private static RecyclerView page(OrdersListAct orders, int tab) {
        return fragmentView(orders, tab).findViewById(R.id.recycle_view);
    }

    private static List<String> ids(RecyclerView page) {
        OrderListAda ada = (OrderListAda) page.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < ada.getItemCount(); i++) {
            ids.add("" + ada.getItem(i).getId());
        }
        return ids;
    }

    private static View row(RecyclerView page, String orderId) {
        return rowAt(page, ids(page).indexOf(orderId));
    }

    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The hub's left menu, first entry "我的订单". */
    private ActivityController<OrdersListAct> openMyOrders() {
        MainA1ctivity hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup().get();
        View entry = rowAt(hub.findViewById(R.id.recycle_view_left), 0);
        assertEquals("我的订单", ((TextView) entry.findViewById(R.id.tv_name)).getText().toString());
        entry.performClick();
        return Robolectric.buildActivity(OrdersListAct.class, started(hub, OrdersListAct.class)).setup();
    }

    private static OrderDetailAct openDetail(Intent intent) {
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, intent).setup().get();
        Backend.runUntil(() -> text(detail, R.id.tv_order_no).length() > 0);
        return detail;
    }

    /** The detail of an order at a shop of type 1, with the extras a list row passes. */
    private static Intent detailIntent(String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class).putExtra("orderId", orderId).putExtra("shopType", 1);
    }

    public static class FinishEvents {
        final List<OrderFinishBus> seen = new ArrayList<>();

        @Subscribe
        public void on(OrderFinishBus event) {
            seen.add(event);
        }
    }

    // ---- my orders ----

    /** The hub's "我的订单" opens five pages, each listing its own state (also after the screen is recreated), paged by ten. */
    @Test
    public void myOrdersListsEachStateOnItsPageAndPages() throws Exception {
        String phone = "13705000001";
        String user = customer(phone, 100);
        List<String> unpaid = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            unpaid.add(order(user, phone));
        }
        String taken = accepted(user, phone);

        ActivityController<OrdersListAct> controller = openMyOrders();
        OrdersListAct orders = controller.get();
        assertEquals("我的订单", text(orders, R.id.same_top_title));
        TabLayout tabs = orders.findViewById(R.id.order_tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        Backend.runUntil(() -> ids(page(orders, 0)).size() == 10 && ids(page(orders, 1)).size() == 10
                && ids(page(orders, 3)).size() == 1);
        assertEquals(taken, ids(page(orders, 0)).get(0));
        assertFalse(ids(page(orders, 1)).contains(taken));
        assertEquals(taken, ids(page(orders, 3)).get(0));
        Backend.runUntil(() -> fragmentView(orders, 4).findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);

        tabs.getTabAt(1).select();
        Backend.runUntil(() -> ids(page(orders, 1)).size() == 10);
        assertFalse(ids(page(orders, 1)).contains(taken));
        ((SmartRefreshLayout) fragmentView(orders, 1).findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> ids(page(orders, 1)).size() == 11);
        assertTrue(ids(page(orders, 1)).containsAll(unpaid));

        // The system recreates the screen (rotation, for instance): the shown page keeps its state.
        controller.recreate();
        OrdersListAct again = controller.get();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.order_pager)).getCurrentItem());
        Backend.runUntil(() -> ids(page(again, 1)).size() == 10);
        assertFalse(ids(page(again, 1)).contains(taken));
    }

    /** Each row's buttons act by the order's state: cancel, pay, confirm consumption, refund, delete, review; a tap opens the detail. */
    @Test
    public void myOrdersRowsActOnTheirOrders() throws Exception {
        String phone = "13705000002";
        String user = customer(phone, 200);
        String unpaid = order(user, phone);
        String toPay = order(user, phone);
        String toConsume = accepted(user, phone);
        String toRefund = accepted(user, phone);
        String refunded = accepted(user, phone);
        assertTrue(api.cancelOrder(refunded).execute().body().isSuccess());
        String toReview = accepted(user, phone);
        assertTrue(api.consumeOrder(toReview).execute().body().isSuccess());
        double before = balance(user);

        OrdersListAct orders = openMyOrders().get();
        RecyclerView all = page(orders, 0);
        Backend.runUntil(() -> ids(all).size() == 6);

        View row = row(all, unpaid);
        assertEquals("取消订单", ((TextView) row.findViewById(R.id.tv_right_order)).getText().toString());
        row.findViewById(R.id.tv_right_order).performClick();
        Backend.runUntil(() -> !ids(all).contains(unpaid));
        assertEquals("取消成功!", toast());
        assertEquals(3, detail(unpaid).getOrder_state());

        row = row(all, toPay);
        assertEquals("支付订单", ((TextView) row.findViewById(R.id.tv_left_order)).getText().toString());
        row.findViewById(R.id.tv_left_order).performClick();
        Intent open = started(orders, OrderDetailAct.class);
        assertEquals(toPay, open.getStringExtra("orderId"));
        assertEquals(1, open.getIntExtra("shopType", -1));
        row(all, toPay).performClick();
        open = started(orders, OrderDetailAct.class);
        assertEquals(toPay, open.getStringExtra("orderId"));
        assertEquals(1, open.getIntExtra("shopType", -1));

        row = row(all, toConsume);
        assertEquals("确认消费", ((TextView) row.findViewById(R.id.tv_left_order)).getText().toString());
        row.findViewById(R.id.tv_left_order).performClick();
        Backend.runUntil(() -> !ids(all).contains(toConsume));
        assertEquals("确认消费成功", toast());
        assertEquals(7, detail(toConsume).getOrder_state());

        row = row(all, toRefund);
        assertEquals("申请退款", ((TextView) row.findViewById(R.id.tv_right_order)).getText().toString());
        row.findViewById(R.id.tv_right_order).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        assertEquals("你要申请退款吗?", ((TextView) refund.findViewById(R.id.tv_title)).getText().toString());
        refund.findViewById(R.id.dialog_sure).performClick();
        Backend.runUntil(() -> !ids(all).contains(toRefund));
        assertEquals("申请成功!", toast());
        assertEquals(4, detail(toRefund).getOrder_state());
        assertEquals(before + 18, balance(user), 0.001);

        row = row(all, refunded);
        assertEquals("退款成功", ((TextView) row.findViewById(R.id.tv_right_order)).getText().toString());
        row.findViewById(R.id.tv_left_order).performClick();
        Backend.runUntil(() -> !ids(all).contains(refunded));
        assertEquals("删除成功!", toast());
        assertEquals(0, api.getOrderLIst(user, 3, 1).execute().body().getData().getRows().stream()
                .filter(o -> refunded.equals("" + o.getId())).count());

        row = row(all, toReview);
        assertEquals("去评价", ((TextView) row.findViewById(R.id.tv_left_order)).getText().toString());
        row.findViewById(R.id.tv_left_order).performClick();
        Intent review = started(orders, EvaluateAct.class);
        assertEquals(toReview, review.getStringExtra("orderId"));
        assertEquals("3", review.getStringExtra("shopId"));
        assertEquals("", review.getStringExtra("productId"));
    }

    // ---- pay ----

    /** From the detail's "去支付", the balance pays with the payment password; the success dialog ends the order flow. */
    @Test
    public void payByBalanceFromTheOrderDetail() throws Exception {
        String phone = "13705000003";
        String user = customer(phone, 100);
        String id = order(user, phone);
        OrderDetailAct detail = openDetail(detailIntent(id));
        assertEquals("去支付", text(detail, R.id.tv_left_order));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_day_num).getVisibility());
        detail.findViewById(R.id.tv_left_order).performClick();
        PayActivity pay = (PayActivity) Backend.next(detail);
        assertEquals("拓基咖啡馆", text(pay, R.id.tv_name));
        assertEquals("¥ 18.00元", text(pay, R.id.tv_price));

        pay.findViewById(R.id.tv_pay).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertEquals("请输入支付密码", ((TextView) pwd.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) pwd.findViewById(R.id.edit_pwd)).setText(PWD);
        pwd.findViewById(R.id.tv_sure).performClick();
        assertFalse("no second charge while this one runs", pay.findViewById(R.id.tv_pay).isClickable());
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TXPwdDialog && ShadowDialog.getLatestDialog() != pwd);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("若十分钟后商家未接单，您的支付金额会原路返还", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(82, balance(user), 0.001);
        assertEquals(1, detail(id).getOrder_state());

        FinishEvents events = new FinishEvents();
        EventBus.getDefault().register(events);
        try {
            success.findViewById(R.id.tv_sure).performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, events.seen.size());
        assertEquals("finish", events.seen.get(0).getStatus());
        assertTrue(pay.isFinishing());
    }

    /** A blank password, too little balance and a wrong password are refused; Alipay and WeChat leave the order unpaid. */
    @Test
    public void payRefusesBadPasswordsAndShortBalanceAndGatewaysLeaveItUnpaid() throws Exception {
        String phone = "13705000004";
        String user = customer(phone, 10);
        String id = order(user, phone);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderId", id).putExtra("shopName", "拓基咖啡馆").putExtra("resultPrice", 18.0)).setup().get();

        pay.findViewById(R.id.tv_pay).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        pwd.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的密码", toast());
        assertTrue(pwd.isShowing());
        ((TextView) pwd.findViewById(R.id.edit_pwd)).setText(PWD);
        pwd.findViewById(R.id.tv_sure).performClick();
        Backend.runUntil(() -> "当前小金库不足".equals(toast()));

        Backend.start().deposit(phone, 20);
        idle();
        pay.findViewById(R.id.tv_pay).performClick();
        ((TextView) pwd.findViewById(R.id.edit_pwd)).setText("654321");
        pwd.findViewById(R.id.tv_sure).performClick();
        Backend.runUntil(() -> "支付密码错误".equals(toast()));

        idle();
        pay.findViewById(R.id.fl_ali).performClick();
        idle();
        pay.findViewById(R.id.tv_pay).performClick();
        Backend.runUntil(() -> "支付失败".equals(toast()));
        idle();
        pay.findViewById(R.id.fl_wechat).performClick();
        idle();
        pay.findViewById(R.id.tv_pay).performClick();
        Backend.runUntil(() -> pay.findViewById(R.id.tv_pay).isClickable());
        assertEquals(0, detail(id).getOrder_state());
        assertEquals(30, balance(user), 0.001);
        assertFalse(pay.isFinishing());
    }

    // ---- order detail ----

    /** A paid order's booking is edited: the time picker (past times refused), the form's checks, then changeOrderInfo. */
    @Test
    public void orderDetailEditsTheBooking() throws Exception {
        String phone = "13705000005";
        String user = customer(phone, 100);
        String id = paid(user, phone);
        OrderDetailAct detail = openDetail(detailIntent(id));
        assertEquals("修改", text(detail, R.id.same_right_title));
        String booked = text(detail, R.id.tv_arrival_time);
        detail.findViewById(R.id.same_right_title).performClick();

        LocalDateTime yesterday = LocalDateTime.now().minusDays(1);
        pick(yesterday);
        assertEquals("预约时间不能小于当前时间", toast());
        assertEquals(booked, text(detail, R.id.tv_arrival_time));

        LocalDateTime later = LocalDateTime.now().plusDays(3).withHour(18).withMinute(30);
        detail.findViewById(R.id.tv_arrival_time).performClick();
        pick(later);
        assertEquals(later.format(MINUTE), text(detail, R.id.tv_arrival_time));

        ((TextView) detail.findViewById(R.id.edit_people_num)).setText("");
        idle();
        detail.findViewById(R.id.same_right_title).performClick();
        assertEquals("请填写到店人数", toast());
        ((TextView) detail.findViewById(R.id.edit_people_num)).setText("4");
        ((TextView) detail.findViewById(R.id.edit_phone)).setText("1370500");
        idle();
        detail.findViewById(R.id.same_right_title).performClick();
        assertEquals("请填写正确的手机号码", toast());
        ((TextView) detail.findViewById(R.id.edit_phone)).setText("13705000055");
        ((TextView) detail.findViewById(R.id.edit_name)).setText("李四");
        idle();
        detail.findViewById(R.id.same_right_title).performClick();
        Backend.runUntil(() -> "修改成功".equals(toast()));
        Backend.runUntil(() -> "修改".equals(text(detail, R.id.same_right_title)));

        OrderDeatilBean.ShopOrderBean changed = detail(id);
        assertEquals(later.format(MINUTE), changed.getGo_time());
        assertEquals("4", changed.getPeople_num());
        assertEquals("李四", changed.getCustomer_name());
        assertEquals("13705000055", changed.getCustomer_phone());
        assertEquals("", changed.getOrder_remark());
    }

    /** Sets the date picker, then the time picker the replacement opens after it, and confirms both. */
    private static void pick(LocalDateTime when) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.getYear(), when.getMonthValue() - 1, when.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.getHour(), when.getMinute());
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The detail's buttons by state: cancel a paid order (refunded), confirm consumption, then review; refund and delete. */
    @Test
    public void orderDetailButtonsFollowTheOrderState() throws Exception {
        String phone = "13705000006";
        String user = customer(phone, 100);

        String fresh = paid(user, phone);
        OrderDetailAct detail = openDetail(detailIntent(fresh));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_left_order).getVisibility());
        assertEquals("取消订单", text(detail, R.id.tv_right_order));
        detail.findViewById(R.id.tv_right_order).performClick();
        Backend.runUntil(() -> "已取消".equals(text(detail, R.id.tv_right_order)));
        assertEquals("取消成功!", toast());
        assertEquals(View.GONE, detail.findViewById(R.id.same_right_title).getVisibility());
        assertEquals(100, balance(user), 0.001);

        String taken = accepted(user, phone);
        OrderDetailAct consume = openDetail(detailIntent(taken));
        assertEquals("确认消费", text(consume, R.id.tv_left_order));
        assertEquals("商家回复：商家已接单，期待您的光临", text(consume, R.id.tv_shop_reply));
        consume.findViewById(R.id.tv_left_order).performClick();
        Backend.runUntil(() -> "去评价".equals(text(consume, R.id.tv_left_order)));
        idle();
        consume.findViewById(R.id.tv_left_order).performClick();
        Intent review = started(consume, EvaluateAct.class);
        assertEquals(taken, review.getStringExtra("orderId"));
        assertEquals("3", review.getStringExtra("shopId"));
        assertEquals("108", review.getStringExtra("productId"));

        String refund = accepted(user, phone);
        OrderDetailAct refunding = openDetail(detailIntent(refund));
        assertEquals("申请退款", text(refunding, R.id.tv_right_order));
        refunding.findViewById(R.id.tv_right_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        Backend.runUntil(refunding::isFinishing);
        assertEquals(4, detail(refund).getOrder_state());

        OrderDetailAct refunded = openDetail(detailIntent(refund));
        assertEquals("退款成功", text(refunded, R.id.tv_right_order));
        assertEquals("删除订单", text(refunded, R.id.tv_left_order));
        refunded.findViewById(R.id.tv_left_order).performClick();
        Backend.runUntil(refunded::isFinishing);
        assertEquals("删除成功!", toast());
        assertFalse(api.getOrderDetailInfo(refund).execute().body().isSuccess());
    }

    // ---- review ----

    /** A consumed order is reviewed with stars, text, anonymously and a photo picked, compressed and uploaded; its detail then offers 删除订单. */
    @Test
    public void reviewWithAPhoto() throws Exception {
        String phone = "13705000007";
        String user = customer(phone, 100);
        String id = accepted(user, phone);
        assertTrue(api.consumeOrder(id).execute().body().isSuccess());
        ActivityController<OrderDetailAct> shown = Robolectric.buildActivity(OrderDetailAct.class, detailIntent(id)).setup();
        Backend.runUntil(() -> "去评价".equals(text(shown.get(), R.id.tv_left_order)));
        EvaluateAct evaluate = review(id);
        evaluate.findViewById(R.id.same_right_title).performClick();
        assertEquals("请填写评价内容", toast());

        GridView grid = evaluate.findViewById(R.id.gridView_pic);
        assertEquals(1, grid.getAdapter().getCount());
        File photo = pickPhoto(evaluate);
        assertEquals(2, grid.getAdapter().getCount());
        // Taken off the selection and picked again: the photo itself stays in the album.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.bt_del).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(photo.exists());
        pickPhoto(evaluate);
        assertEquals(2, grid.getAdapter().getCount());

        ((RatingBar) evaluate.findViewById(R.id.user_evaluate_star)).setRating(4);
        ((TextView) evaluate.findViewById(R.id.edit_evaluate)).setText("咖啡很香，环境安静");
        evaluate.findViewById(R.id.img_niming).performClick();
        idle();
        evaluate.findViewById(R.id.same_right_title).performClick();
        Backend.runUntil(evaluate::isFinishing);
        assertEquals("发布成功!", toast());

        File[] compressed = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/tiny").listFiles();
        assertEquals(1, compressed.length);
        EvaluateListBean.RowsBean stored = api.getEvaluateList(user, 1).execute().body().getData().getRows().get(0);
        assertEquals("咖啡很香，环境安静", stored.getEvaluate_content());
        assertEquals(4, stored.getRecommend_score(), 0.001);
        assertEquals(1, stored.getIs_anonym());
        assertTrue(stored.getEvaluate_img(), stored.getEvaluate_img().matches("upload_\\d+_\\d+\\.jpg"));
        assertEquals(6, detail(id).getOrder_state());
        shown.pause().resume();
        Backend.runUntil(() -> "删除订单".equals(text(shown.get(), R.id.tv_left_order)));
    }

    /** After a review the server refused, a photo taken off the selection is not sent with the next try. */
    @Test
    public void retriedReviewLeavesARemovedPhotoOut() throws Exception {
        String phone = "13705000009";
        String user = customer(phone, 100);
        String id = accepted(user, phone);
        assertTrue(api.consumeOrder(id).execute().body().isSuccess());
        EvaluateAct evaluate = review(id);
        pickPhoto(evaluate);
        ((TextView) evaluate.findViewById(R.id.edit_evaluate)).setText("环境不错");
        evaluate.findViewById(R.id.same_right_title).performClick();
        Backend.runUntil(() -> "请选择评分".equals(toast()));
        GridView grid = evaluate.findViewById(R.id.gridView_pic);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.bt_del).performClick();
        ((RatingBar) evaluate.findViewById(R.id.user_evaluate_star)).setRating(5);
        evaluate.findViewById(R.id.same_right_title).performClick();
        Backend.runUntil(evaluate::isFinishing);
        assertEquals("", api.getEvaluateList(user, 1).execute().body().getData().getRows().get(0).getEvaluate_img());
    }

    private static EvaluateAct review(String orderId) {
        return Robolectric.buildActivity(EvaluateAct.class, new Intent(RuntimeEnvironment.getApplication(), EvaluateAct.class)
                .putExtra("orderId", orderId).putExtra("shopId", "3").putExtra("productId", "")).setup().get();
    }

    /** Puts a photo in the album, picks it in the picker the review's grid opens, hands it back; returns the photo. */
    private static File pickPhoto(EvaluateAct evaluate) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        File photo = new File(dcim, "shop_visit.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView grid = evaluate.findViewById(R.id.gridView_pic);
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        Intent picking = started(evaluate, PhotoSelectorActivity.class);
        assertEquals(3 - add, picking.getIntExtra("limit", 0));
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, picking).setup().get();
        GridView photos = find(picker.getWindow().getDecorView(), GridView.class, null);
        int at = -1;
        for (int i = 0; i < photos.getAdapter().getCount(); i++) {
            if (photo.getAbsolutePath().equals(photos.getAdapter().getItem(i))) {
                at = i;
            }
        }
        assertTrue(at >= 0);
        photos.performItemClick(null, at, at);
        find(picker.getWindow().getDecorView(), TextView.class, "完成(1/3)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(evaluate).receiveResult(picking, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return photo;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- navigation ----

    /** A row's shop name opens navigation from the user's place (the fallback point) to the shop, which starts once the route is planned. */
    @Test
    public void shopNameOpensNavigationToTheShop() throws Exception {
        String phone = "13705000008";
        String user = customer(phone, 0);
        String id = order(user, phone);
        OrdersListAct orders = openMyOrders().get();
        RecyclerView all = page(orders, 0);
        Backend.runUntil(() -> ids(all).size() == 1);
        row(all, id).findViewById(R.id.tv_shop_name).performClick();
        Intent intent = started(orders, GPSNaviActivity.class);
        assertEquals("117.171011", intent.getStringExtra("locaLon"));
        assertEquals("31.856743", intent.getStringExtra("locaLat"));
        assertEquals("117.172100", intent.getStringExtra("shopLon"));
        assertEquals("31.856200", intent.getStringExtra("shopLat"));

        GPSNaviActivity navi = Robolectric.buildActivity(GPSNaviActivity.class, intent).setup().get();
        TextView status = find(navi.findViewById(R.id.navi_view), TextView.class, null);
        Backend.runUntil(() -> status.getText().toString().startsWith("正在导航"));
    }
}
