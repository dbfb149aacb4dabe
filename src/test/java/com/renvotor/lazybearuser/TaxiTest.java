package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.activity.CategoryAct;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.NewsList1Act;
import com.renvotor.lazybearuser.activity.RiderInfoAct;
import com.renvotor.lazybearuser.activity.SelectLocationActivity;
import com.renvotor.lazybearuser.activity.TakeTaxiAct;
import com.renvotor.lazybearuser.activity.TripListAct;
import com.renvotor.lazybearuser.activity.UserInfoAct;
import com.renvotor.lazybearuser.adapter.LocationAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.fragment.MyTripFra;
import com.renvotor.lazybearuser.view.dialog.OrderDialog;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/** Taxi and trips: TakeTaxiAct and its pickers, panels, payment and rating; TripListAct. */
@RunWith(RobolectricTestRunner.class)
public class TaxiTest {

    private static final String START = "大蜀山国家森林公园", END = "合肥植物园";
    private APIService api;

    @Before
    public void setUp() {
        Backend.start();
        api = APIClient.getInstance().getAPIService();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A tap as a user makes it (ButterKnife ignores a second tap until the looper has run). */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** TakeTaxiAct as the hub's tv_car opens it (no extras), once the user's data is in. */
    private static TakeTaxiAct taxi(Intent intent) {
        TakeTaxiAct taxi = Robolectric.buildActivity(TakeTaxiAct.class, intent).setup().get();
        Backend.runUntil(() -> text(taxi, R.id.tv_user_phone).length() > 0);
        return taxi;
    }

    /** Opens the screen on a pending trip and answers its unfinished-order dialog. */
    private static TakeTaxiAct taxiOnPendingTrip(boolean sure) {
        TakeTaxiAct taxi = taxi(new Intent());
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你当前有未完成的订单,请先完成当前订单", ((TextView) dialog.findViewById(R.id.dialog_tip)).getText().toString());
        tap(dialog.findViewById(sure ? R.id.dialog_sure : R.id.dialog_cancel));
        return taxi;
    }

    /** Taps a place field, types the keyword in SelectLocationActivity, taps the first match, hands the result back. */
    private static void pick(TakeTaxiAct taxi, int field, String keyword) {
        tap(taxi, field);
        Intent request = shadowOf(taxi).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("合肥市", request.getStringExtra("cityName"));
        SelectLocationActivity select = Robolectric.buildActivity(SelectLocationActivity.class, request).setup().get();
        RecyclerView list = select.findViewById(R.id.location_recycler);
        ((EditText) select.findViewById(R.id.location_search)).setText(keyword);
        Backend.runUntil(() -> list.getAdapter().getItemCount() > 0
                && keyword.equals(((LocationAdapter) list.getAdapter()).getItem(0).getTitle()));
        tapRow(list, 0);
        assertTrue(select.isFinishing());
        shadowOf(taxi).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The trip as the backend stand-in holds it (raw JSON, for fields no bean of the app reads). */
    private static String tripJson(int id) throws Exception {
        URL url = new URL("http://127.0.0.1:" + Backend.start().port() + "/slakoth-rest/app/routeOrder/getRouteOrderInfo?orderId=" + id);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private int latestTrip(String userId, int state) throws Exception {
        return api.getUserTripList(userId, state, 1).execute().body().getData().getRows().get(0).getId();
    }

    /** A trip called through the API from the fallback point to END; returns its id. */
    private int callByApi(String userId, String phone) throws Exception {
        return api.callCar("井岗CBC拓基广场", END, userId, "3.91", 0, phone, 117.171011, 31.856743, 117.2018, 31.8702, ":00")
                .execute().body().getData().getId();
    }

    /** Lets the driver side move the trip (one step per read) until it waits for payment. */
    private void driveToPayment(int trip) throws Exception {
        for (int i = 0; i < 3; i++) api.getTripDetailInfo("" + trip).execute();
    }

    /** From the hub's tv_car, both places by search, the estimate, a rider, a call. */
    @Test
    public void ordersATaxiFromTheHub() throws Exception {
        String user = Backend.login("13712000000");
        MainA1ctivity hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup().get();
        tap(hub, R.id.tv_car);
        TakeTaxiAct taxi = (TakeTaxiAct) Backend.next(hub);
        Backend.runUntil(() -> text(taxi, R.id.tv_user_phone).length() > 0);
        assertEquals("井岗CBC拓基广场", text(taxi, R.id.tv_begin_place));

        pick(taxi, R.id.tv_begin_place, START);
        pick(taxi, R.id.tv_end_place, END);
        assertEquals("长江西路南侧大蜀山  大蜀山国家森林公园", text(taxi, R.id.tv_begin_place));
        // 3.40 km between the two chosen places: 8 + 0.40 * 2.2
        Backend.runUntil(() -> text(taxi, R.id.tv_predict_price).equals("预估8.88元"));
        assertEquals("约6.80分钟到达", text(taxi, R.id.tv_predict_time));
        tap(taxi, R.id.img_explain);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_konw));

        tap(taxi, R.id.tv_predict_name);
        Intent request = shadowOf(taxi).getNextStartedActivity();
        RiderInfoAct rider = Robolectric.buildActivity(RiderInfoAct.class, request).setup().get();
        ((EditText) rider.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) rider.findViewById(R.id.edit_phone)).setText("13712000001");
        tap(rider, R.id.tv_submit);
        shadowOf(taxi).receiveResult(request, shadowOf(rider).getResultCode(), shadowOf(rider).getResultIntent());
        assertEquals("13712000001", text(taxi, R.id.tv_predict_name));

        tap(taxi, R.id.tv_call_car);
        Backend.runUntil(() -> shown(taxi, R.id.ll_find_car));
        assertFalse(shown(taxi, R.id.ll_car_top));
        String trip = tripJson(latestTrip(user, 0));
        assertTrue(trip, trip.contains("\"start_position\":\"长江西路南侧大蜀山  大蜀山国家森林公园\""));
        assertTrue(trip, trip.contains("\"total_distance\":\"3.40\""));
        assertTrue(trip, trip.contains("\"contact_phone\":\"13712000001\""));
        assertTrue(trip, trip.contains("\"order_type\":0"));
    }

    /** Booking checks: a booked order needs its time, then an end; with both it is booked for that time. */
    @Test
    public void bookedOrderNeedsATimeAndAnEnd() throws Exception {
        String user = Backend.login("13712000010");
        TakeTaxiAct taxi = taxi(new Intent());
        // A minute on the form before any trip: the trip poll reports no error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("行程不存在", toast());
        tap(taxi, R.id.tv_yuyue);
        tap(taxi, R.id.tv_call_car);
        assertEquals("请选择预约时间", toast());

        tap(taxi, R.id.tv_yuyue_time);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        String when = String.format("%tF 09:30", tomorrow);
        assertEquals(when, text(taxi, R.id.tv_yuyue_time));

        tap(taxi, R.id.tv_call_car);
        assertEquals("请选择目的地", toast());
        pick(taxi, R.id.tv_end_place, END);
        Backend.runUntil(() -> shown(taxi, R.id.ll_time_price));
        tap(taxi, R.id.tv_call_car);
        Backend.runUntil(() -> shown(taxi, R.id.ll_find_car));
        String trip = tripJson(latestTrip(user, 0));
        assertTrue(trip, trip.contains("\"order_type\":1") && trip.contains("\"appoint_time\":\"" + when + ":00\""));
    }

    /** Cancel while searching, start again, follow the driver by refreshing, call him, cancel after he came. */
    @Test
    public void followsRefreshesAndCancelsTheTrip() throws Exception {
        Backend.login("13712000020");
        TakeTaxiAct taxi = taxi(new Intent());
        pick(taxi, R.id.tv_end_place, END);
        Backend.runUntil(() -> shown(taxi, R.id.ll_time_price));
        tap(taxi, R.id.tv_call_car);
        Backend.runUntil(() -> shown(taxi, R.id.ll_find_car));
        tap(taxi, R.id.tv_cancel_order_find);
        Backend.runUntil(() -> shown(taxi, R.id.ll_cancel_order));
        assertEquals("取消成功!", toast());
        assertFalse(shown(taxi, R.id.ll_find_car));
        assertTrue(text(taxi, R.id.tv_cancel_eplace).endsWith("  合肥植物园"));

        tap(taxi, R.id.img_ref_cancel);
        assertTrue(taxi.isFinishing());
        Intent again = shadowOf(taxi).getNextStartedActivity();
        assertEquals("", again.getStringExtra("orderId"));
        assertEquals(16, again.getIntExtra("page", -1));
        TakeTaxiAct form = taxi(again);
        assertTrue(shown(form, R.id.ll_car_top));
        pick(form, R.id.tv_end_place, END);
        Backend.runUntil(() -> shown(form, R.id.ll_time_price));
        tap(form, R.id.tv_call_car);
        Backend.runUntil(() -> shown(form, R.id.ll_find_car));

        tap(form, R.id.tv_refresh);
        Backend.runUntil(() -> shown(form, R.id.ll_car_go));
        assertFalse(shown(form, R.id.ll_find_car));
        assertEquals("司机正在来接您的路上", text(form, R.id.tv_go));
        assertEquals("王师傅", text(form, R.id.tv_driver_name));
        assertEquals("皖A·D8K21", text(form, R.id.tv_car_chepai));
        tap(form, R.id.tv_go);
        Backend.runUntil(() -> text(form, R.id.tv_go).equals("司机正在去往您的目的地"));
        tap(form, R.id.tv_driver_name);
        Intent dial = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13905510001", dial.getData().toString());

        tap(form, R.id.tv_cancel_order_found);
        Backend.runUntil(() -> shown(form, R.id.ll_cancel_order));
        assertFalse(shown(form, R.id.ll_car_go));
        assertEquals("取消成功!", toast());
    }

    /** The unfinished-order dialog, then the fare by balance: too little, Alipay unpaid, the password checked. */
    @Test
    public void paysTheFareByBalance() throws Exception {
        String phone = "13712000030";
        String user = Backend.login(phone);
        api.addChangeTXPwd(user, "1", "", "123456", "123456").execute();
        int trip = callByApi(user, phone);
        driveToPayment(trip);

        TakeTaxiAct closed = taxiOnPendingTrip(false);
        assertTrue(closed.isFinishing());
        TakeTaxiAct taxi = taxiOnPendingTrip(true);
        Backend.runUntil(() -> shown(taxi, R.id.ll_car_pay));
        String fare = text(taxi, R.id.tv_pay).replace("确认支付", "").replace("元", "");
        tap(taxi, R.id.tv_pay);
        assertEquals("当前小金库不足", toast());
        tap(taxi, R.id.fl_ali);
        tap(taxi, R.id.tv_pay);
        Backend.runUntil(() -> "支付失败!".equals(toast()));
        assertTrue("the fare can be paid again", taxi.findViewById(R.id.tv_pay).isClickable());

        Backend.start().deposit(phone, 100);
        TakeTaxiAct paying = taxiOnPendingTrip(true);
        Backend.runUntil(() -> shown(paying, R.id.ll_car_pay));
        tap(paying, R.id.tv_pay);
        TXPwdDialog pwd = (TXPwdDialog) ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.edit_pwd)).setText("654321");
        tap(pwd.findViewById(R.id.tv_sure));
        Backend.runUntil(() -> "支付密码错误".equals(toast()));
        tap(paying, R.id.tv_pay);
        pwd = (TXPwdDialog) ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.edit_pwd)).setText("123456");
        tap(pwd.findViewById(R.id.tv_sure));
        Backend.runUntil(() -> shown(paying, R.id.ll_car_evluate));
        assertTrue(shown(paying, R.id.tv_submit_ev));
        assertEquals(100 - Double.parseDouble(fare), api.getUserInfo(user).execute().body().getData().getCustomer_balance(), 0.001);
    }

    /** A paid trip is rated once; it then shows its stars, locked, among the finished trips. */
    @Test
    public void ratesAPaidTripOnce() throws Exception {
        String phone = "13712000040";
        String user = Backend.login(phone);
        api.addChangeTXPwd(user, "1", "", "123456", "123456").execute();
        Backend.start().deposit(phone, 100);
        int trip = callByApi(user, phone);
        driveToPayment(trip);
        double fare = api.getTripDetailInfo("" + trip).execute().body().getData().getRouteOrder().getCustomer_price();
        assertTrue(api.balancePay("" + trip, fare, "123456").execute().body().isSuccess());

        TakeTaxiAct taxi = taxiOnPendingTrip(true);
        Backend.runUntil(() -> shown(taxi, R.id.ll_car_evluate));
        RatingBar stars = taxi.findViewById(R.id.user_evaluate_star);
        tap(taxi, R.id.tv_submit_ev);
        Backend.runUntil(() -> "请选择评分".equals(toast()));
        assertTrue(shown(taxi, R.id.tv_submit_ev));
        assertFalse(stars.isIndicator());
        stars.setRating(4);
        tap(taxi, R.id.tv_submit_ev);
        Backend.runUntil(() -> "评价成功".equals(toast()));
        assertFalse(shown(taxi, R.id.tv_submit_ev));
        assertTrue(stars.isIndicator());
        assertFalse(api.submitEvalute("" + trip, 5, 1).execute().body().isSuccess());

        assertEquals(trip, latestTrip(user, 1));
        Intent row = new Intent().putExtra("orderId", "" + trip).putExtra("dialog", false);
        TakeTaxiAct rated = taxi(row);
        Backend.runUntil(() -> shown(rated, R.id.ll_car_evluate));
        assertEquals(4f, ((RatingBar) rated.findViewById(R.id.user_evaluate_star)).getRating(), 0f);
        assertFalse(shown(rated, R.id.tv_submit_ev));
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The unread dot and its clearing, both drawers' entries, the notices, the chat list and chat names. */
    @Test
    public void taxiScreenMenusOpenTheirScreens() throws Exception {
        String phone = "13712000050";
        String user = Backend.login(phone);
        int trip = callByApi(user, phone);
        api.getTripDetailInfo("" + trip).execute();
        api.cancelOrDelTrip("" + trip).execute();

        TakeTaxiAct taxi = taxi(new Intent());
        Backend.runUntil(() -> shown(taxi, R.id.img_unread_taxi));
        tap(taxi, R.id.img_mine);
        Backend.runUntil(() -> !shown(taxi, R.id.img_unread_taxi) && !shown(taxi, R.id.img_unread));
        assertEquals("false", api.isHaveUnreadMsg(user).execute().body().getData());
        tap(taxi, R.id.ll_user_info);
        Intent info = shadowOf(taxi).getNextStartedActivity();
        assertEquals(UserInfoAct.class.getName(), info.getComponent().getClassName());
        assertEquals(13, info.getIntExtra("page", -1));

        RecyclerView left = taxi.findViewById(R.id.recycle_view_left);
        tapRow(left, 1);
        Intent trips = shadowOf(taxi).getNextStartedActivity();
        assertEquals(TripListAct.class.getName(), trips.getComponent().getClassName());
        assertEquals(3, trips.getIntExtra("page", -1));
        tapRow(left, 5);
        Activity chats = Backend.next(taxi);
        assertEquals("io.rong.imkit.ConversationListActivity", chats.getClass().getName());
        assertTrue(texts(chats.getWindow().getDecorView()).contains("会话列表"));

        RecyclerView right = taxi.findViewById(R.id.recycle_view_right);
        Backend.runUntil(() -> right.getAdapter().getItemCount() > 2);
        tapRow(right, 2);
        Intent cat = shadowOf(taxi).getNextStartedActivity();
        assertEquals(CategoryAct.class.getName(), cat.getComponent().getClassName());
        assertFalse(cat.getStringExtra("catId").isEmpty());

        ViewGroup marquee = taxi.findViewById(R.id.marqueeView);
        Backend.runUntil(() -> marquee.getChildCount() > 0);
        tap(marquee.getChildAt(0));
        assertEquals(NewsList1Act.class.getName(), shadowOf(taxi).getNextStartedActivity().getComponent().getClassName());

        // A chat's name comes from the screen's user-info provider (getRongYunNameImg).
        RongIM.getInstance().startConversation(taxi, Conversation.ConversationType.PRIVATE, "user" + user, null);
        Activity chat = Backend.next(taxi);
        String name = "137****0050";
        Backend.runUntil(() -> texts(chat.getWindow().getDecorView()).contains("名称：" + name));
    }

    /** 我的行程 from the hub's drawer: both tabs, paged; a row reopens that trip. */
    @Test
    public void myTripsListsBothStatesPagedAndReopensATrip() throws Exception {
        String phone = "13712000060";
        String user = Backend.login(phone);
        int first = 0;
        for (int i = 0; i < 11; i++) {
            int trip = callByApi(user, phone);
            if (i == 0) first = trip;
            api.cancelOrDelTrip("" + trip).execute();
        }
        MainA1ctivity hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup().get();
        tapRow(hub.findViewById(R.id.recycle_view_left), 1);
        TripListAct list = (TripListAct) Backend.next(hub);
        MyTripFra unfinished = null, finished = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MyTripFra)) continue;
            if (f.getArguments().getInt("order_type") == MyTripFra.UNFINISH_CLASS) unfinished = (MyTripFra) f;
            else finished = (MyTripFra) f;
        }
        View open = unfinished.getView(), done = finished.getView();
        RecyclerView rows = done.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> rows.getAdapter().getItemCount() == 10);
        Backend.runUntil(() -> open.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        ((SmartRefreshLayout) done.findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> rows.getAdapter().getItemCount() == 11);

        tapRow(rows, 10);
        Intent row = shadowOf(list).getNextStartedActivity();
        assertEquals(TakeTaxiAct.class.getName(), row.getComponent().getClassName());
        assertEquals("" + first, row.getStringExtra("orderId"));
        TakeTaxiAct taxi = taxi(row);
        Backend.runUntil(() -> shown(taxi, R.id.ll_cancel_order));
        assertFalse(shown(taxi, R.id.ll_car_top));
    }
}
