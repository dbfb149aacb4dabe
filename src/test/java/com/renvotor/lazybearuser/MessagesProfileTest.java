package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.AddTXPwdAct;
import com.renvotor.lazybearuser.activity.BankCardListAct;
import com.renvotor.lazybearuser.activity.CollectListAct;
import com.renvotor.lazybearuser.activity.EvaluateListAct;
import com.renvotor.lazybearuser.activity.GoodsDetailAct;
import com.renvotor.lazybearuser.activity.LoginAct;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.NewsList1Act;
import com.renvotor.lazybearuser.activity.NewsListAct;
import com.renvotor.lazybearuser.activity.SettingAct;
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.activity.SplashAct;
import com.renvotor.lazybearuser.activity.UserInfoAct;
import com.renvotor.lazybearuser.activity.XieYiAct;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.bean.EvaluateShopBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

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
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Messages, notices, follows and collections, my reviews, profile, settings, service, logout. */
@RunWith(RobolectricTestRunner.class)
public class MessagesProfileTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private APIService api;

    @Before
    public void setUp() {
        Backend.start();
        api = APIClient.getInstance().getAPIService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Lets ButterKnife's click debounce re-arm: its re-enable is a main-looper message. */
    @After
    public void tearDown() {
        idle();
    }

    // ---- helpers -------------------------------------------------------------------------

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hub of a logged-in user, its user info loaded. */
    private static ActivityController<MainA1ctivity> hub() {
        ActivityController<MainA1ctivity> hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup();
        TextView phone = hub.get().findViewById(R.id.tv_user_phone);
        Backend.runUntil(() -> phone.getText().length() > 0);
        return hub;
    }

    /** Taps a row of the hub's left menu and builds the screen it starts. */
    private static Activity menu(MainA1ctivity hub, int position) throws Exception {
        RecyclerView list = hub.findViewById(R.id.recycle_view_left);
        row(list, position).performClick();
        return Backend.next(hub);
    }

    /** The laid-out row view at a position of a list (laid out first when needed). */
    private static View row(RecyclerView list, int position) {
        Backend.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        Backend.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A review of a consumed order, made as the order screens make it: a single-goods order at
     * 徽州面馆 (shop 4, goods 111, spec 1016, 28 yuan), paid from the balance, accepted by the
     * shop, consumed, then reviewed.
     */
    private String reviewAnOrder(String phone, String userId, String content) throws Exception {
        Backend.start().deposit(phone, 100);
        api.addChangeTXPwd(userId, "2", "", "123456", "123456").execute();
        String goTime = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        String orderId = "" + api.createShopOrder("4", userId, 28, 28, "测试", phone, goTime, "2", "", "", "111",
                "", "1016", 28, "").execute().body().getData().getId();
        assertTrue(api.balancePayGoods(orderId, "123456").execute().body().isSuccess());
        api.getOrderDetailInfo(orderId).execute();
        api.getOrderDetailInfo(orderId).execute();
        assertTrue(api.consumeOrder(orderId).execute().body().isSuccess());
        assertTrue(api.submitEvaluate(userId, 4, content, "", "4", 0, "", orderId).execute().body().isSuccess());
        return orderId;
    }

    // ---- message centre --------------------------------------------------------------

    @Test
    public void messageCentreShowsTheUsersMessagesPagedNewestFirst() throws Exception {
        String userId = Backend.login("13710000001");
        for (int i = 0; i < 3; i++) {
            reviewAnOrder("13710000001", userId, "面很筋道");
        }
        Backend.login("13710000002");
        Activity other = menu(hub().get(), 4);
        RecyclerView otherList = other.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> rows(otherList) > 0);
        assertEquals(3, rows(otherList));

        Backend.login("13710000001");
        Activity news = menu(hub().get(), 4);
        assertEquals(NewsListAct.class, news.getClass());
        assertEquals("消息中心", ((TextView) news.findViewById(R.id.same_top_title)).getText().toString());
        RecyclerView list = news.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> rows(list) > 0);
        // three orders each paid, accepted and consumed, then the three platform notices: 12, ten a page
        assertEquals(10, rows(list));
        View newest = row(list, 0);
        assertEquals("订单消息", text(newest, R.id.tv_title));
        assertTrue(text(newest, R.id.tv_content).contains("已确认消费"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) news.findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> rows(list) == 12);
        assertEquals("平台消息", text(row(list, 11), R.id.tv_title));
        assertTrue(text(row(list, 11), R.id.tv_content).startsWith("懒熊平台"));
    }

    // ---- platform notices ------------------------------------------------------------

    @Test
    public void noticesOpenFromTheNewsEntryAndTheMarquee() throws Exception {
        Backend.login("13710000003");
        MainA1ctivity hub = hub().get();
        hub.findViewById(R.id.ll_news).performClick();
        Activity notices = Backend.next(hub);
        assertEquals(NewsList1Act.class, notices.getClass());
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> rows(list) > 0);
        assertEquals(3, rows(list));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("平台消息", text(row(list, 0), R.id.tv_title));
        assertEquals("每日秒杀中午12点前开抢，手慢无", text(row(list, 0), R.id.tv_content));

        ViewGroup marquee = hub.findViewById(R.id.marqueeView);
        Backend.runUntil(() -> marquee.getChildCount() > 0);
        marquee.getChildAt(0).performClick();
        assertEquals(NewsList1Act.class, Backend.next(hub).getClass());
    }

    // ---- follows and collections -----------------------------------------------------

    @Test
    public void followedShopAndCollectedGoodsOpenAndCancel() throws Exception {
        String userId = Backend.login("13710000004");
        // as ShopDetailAct follows and GoodsDetailAct collects
        assertTrue(api.addCollection(userId, "4", "0", "").execute().body().isSuccess());
        assertTrue(api.addCollection(userId, "4", "1", "111").execute().body().isSuccess());

        FragmentActivity collect = (FragmentActivity) menu(hub().get(), 5);
        assertEquals(CollectListAct.class, collect.getClass());
        RecyclerView[] lists = new RecyclerView[2];
        Backend.runUntil(() -> {
            int i = 0;
            for (androidx.fragment.app.Fragment f : collect.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && i < 2) lists[i++] = f.getView().findViewById(R.id.recycle_view);
            }
            return i == 2 && rows(lists[0]) == 1 && rows(lists[1]) == 1;
        });

        View shop = row(lists[0], 0);
        assertEquals("徽州面馆", text(shop, R.id.tv_name));
        shop.performClick();
        Intent shopIntent = shadowOf(collect).getNextStartedActivity();
        assertEquals(ShopDetailAct.class.getName(), shopIntent.getComponent().getClassName());
        assertEquals("4", shopIntent.getStringExtra("shopId"));

        View goods = row(lists[1], 0);
        assertEquals("徽州臭鳜鱼面", text(goods, R.id.tv_name));
        goods.performClick();
        Intent goodsIntent = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), goodsIntent.getComponent().getClassName());
        assertEquals("4", goodsIntent.getStringExtra("shopId"));
        assertEquals("111", goodsIntent.getStringExtra("goodsId"));
        assertEquals("商品详情", goodsIntent.getStringExtra("shopName"));

        assertEquals("取消成功", toastAfter(() -> shop.findViewById(R.id.img_shoucang).performClick()));
        assertEquals(0, rows(lists[0]));
        assertEquals("false", api.getCollectionStatus(userId, "4", "0", "").execute().body().getData());
        idle();
        assertEquals("取消成功", toastAfter(() -> goods.findViewById(R.id.img_shoucang).performClick()));
        assertEquals(0, rows(lists[1]));
        assertEquals(0, api.getCollectionGoodsList(userId, 1, 1).execute().body().getData().getRows().size());
    }

    // ---- my reviews ------------------------------------------------------------------

    @Test
    public void deletingMyReviewRemovesItFromTheShop() throws Exception {
        String userId = Backend.login("13710000005");
        reviewAnOrder("13710000005", userId, "汤头鲜美");
        Activity reviews = menu(hub().get(), 3);
        assertEquals(EvaluateListAct.class, reviews.getClass());
        RecyclerView list = reviews.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> rows(list) > 0);
        assertEquals(1, rows(list));
        View review = row(list, 0);
        assertEquals("徽州面馆", text(review, R.id.tv_shop_name));
        assertEquals("汤头鲜美", text(review, R.id.evaluate_content));

        assertEquals("删除成功", toastAfter(() -> review.findViewById(R.id.tv_del_eva).performClick()));
        assertEquals(0, rows(list));
        assertEquals(0, api.getEvaluateList(userId, 1).execute().body().getData().getRows().size());
        for (EvaluateShopBean.RowsBean r : api.getShopEvaluate("4", 1).execute().body().getData().getRows()) {
            assertFalse("汤头鲜美".equals(r.getEvaluate_content()));
        }
    }

    // ---- nickname and avatar ---------------------------------------------------------

    @Test
    public void nicknameAndAvatarChangeAndShowInTheHub() throws Exception {
        String userId = Backend.login("13710000006");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ActivityController<MainA1ctivity> hub = hub();
        hub.get().findViewById(R.id.ll_user_info).performClick();
        UserInfoAct info = (UserInfoAct) Backend.next(hub.get());
        assertEquals("137****0006", ((TextView) info.findViewById(R.id.edit_nick_name)).getText().toString());

        // avatar: picker (one photo), compression, upload, changeUserHeader
        info.findViewById(R.id.img_user_head).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("limit", 0));
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, pick).setup().get();
        GridView grid = findGrid(picker.getWindow().getDecorView());
        Backend.runUntil(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, 0, 0);
        clickText(picker.getWindow().getDecorView(), "完成(1/1)");
        assertTrue(picker.isFinishing());
        assertEquals("保存头像成功", toastAfter(() -> shadowOf(info).receiveResult(pick,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent())));
        String header = AccountHelper.getUserHeader(app, "");
        assertTrue(header.startsWith("upload_"));

        // nickname
        idle();
        ((TextView) info.findViewById(R.id.edit_nick_name)).setText("  小熊  ");
        assertEquals("保存昵称成功", toastAfter(() -> info.findViewById(R.id.same_right_title).performClick()));
        assertTrue(info.isFinishing());
        assertEquals("小熊", AccountHelper.getUserNickName(app, ""));
        UserInfoBean user = api.getUserInfo(userId).execute().body().getData();
        assertEquals("小熊", user.getCustomer_name());
        assertEquals(header, user.getCustomer_header());

        // back in the hub
        hub.pause().resume();
        TextView name = hub.get().findViewById(R.id.tv_user_name);
        Backend.runUntil(() -> "小熊".equals(name.getText().toString()));
        idle();
        hub.get().findViewById(R.id.ll_user_info).performClick();
        Intent again = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals("小熊", again.getStringExtra("nickName"));
        assertEquals(header, again.getStringExtra("userHeader"));
    }

    @Test
    public void blankNicknameIsRefused() throws Exception {
        String userId = Backend.login("13710000007");
        Intent intent = new Intent(app, UserInfoAct.class).putExtra("nickName", "137****0007").putExtra("userHeader", "");
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class, intent).setup().get();
        ((TextView) info.findViewById(R.id.edit_nick_name)).setText("   ");
        info.findViewById(R.id.same_right_title).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        Backend.runUntil(() -> true);
        assertEquals("137****0007", api.getUserInfo(userId).execute().body().getData().getCustomer_name());
    }

    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // ---- settings --------------------------------------------------------------------

    @Test
    public void settingsShowTheVersionCheckItAndOpenTheirPages() throws Exception {
        Backend.login("13710000008");
        Activity settings = menu(hub().get(), 8);
        assertEquals(SettingAct.class, settings.getClass());
        assertEquals("V 1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("当前已是最新版本", toastAfter(() -> settings.findViewById(R.id.ll_version).performClick()));

        int[] ids = {R.id.ll_bank, R.id.ll_tx_pwd, R.id.tv_xieyi, R.id.tv_yinsi};
        Class<?>[] screens = {BankCardListAct.class, AddTXPwdAct.class, XieYiAct.class, XieYiAct.class};
        String[] webTypes = {null, null, "xieyi", "yinsi"};
        for (int i = 0; i < ids.length; i++) {
            idle();
            settings.findViewById(ids[i]).performClick();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(webTypes[i], started.getStringExtra("webType"));
        }
    }

    @Test
    public void aNewerVersionOffersTheDownload() throws Exception {
        Backend.login("13710000009");
        // an installed build older than the one the server publishes
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = -1;
        Activity settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settings.findViewById(R.id.ll_version).performClick();
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("小懒熊发现新版本", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("立即更新", ((TextView) offer.findViewById(R.id.dialog_sure)).getText().toString());
        offer.findViewById(R.id.dialog_sure).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download != offer && download.isShowing());
        // the download address can't be reached here
        Backend.runUntil(() -> "下载失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(download.isShowing());
    }

    // ---- customer service ------------------------------------------------------------

    @Test
    public void customerServiceOpensTheChat() throws Exception {
        Backend.login("13710000010");
        Activity settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settings.findViewById(R.id.tv_customer_service).performClick();
        Activity chat = Backend.next(settings);
        assertEquals(MQConversationActivity.class, chat.getClass());
    }

    // ---- log out ---------------------------------------------------------------------

    @Test
    public void logoutClearsTheLoginClosesTheScreensAndReturnsToLogin() throws Exception {
        Backend.login("13710000011");
        MainA1ctivity hub = hub().get();
        Activity settings = menu(hub, 8);
        settings.findViewById(R.id.tv_exit).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertEquals("13710000011", login.getStringExtra("phone"));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
        assertEquals("", AccountHelper.getUserId(app, "x"));
        assertEquals("", AccountHelper.getUserPhone(app, "x"));
        idle();
        assertTrue(hub.isFinishing());

        LoginAct loginAct = Robolectric.buildActivity(LoginAct.class, login).setup().get();
        assertEquals("13710000011", ((TextView) loginAct.findViewById(R.id.edit_phone)).getText().toString());

        // the splash waits 3 s, shows the ad 5 s and routes 1 s later: its clock runs in half-second steps
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Backend.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertEquals(LoginAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
