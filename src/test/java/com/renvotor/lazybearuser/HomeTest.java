package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.CaptureActivity;
import com.renvotor.lazybearuser.activity.CategoryAct;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.MainActivity;
import com.renvotor.lazybearuser.activity.MainMiaoshaAct;
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.fragment.MainFragment;
import com.renvotor.lazybearuser.receiver.JPushReceiver;
import com.renvotor.lazybearuser.view.dialog.CouponDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static MainA1ctivity hub(String phone) throws Exception {
        Backend.login(phone);
        MainA1ctivity hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup().get();
        Backend.runUntil(() -> ((TextView) hub.findViewById(R.id.tv_user_phone)).getText().length() > 0);
        return hub;
    }

    private static View home(MainA1ctivity hub) {
        return hub.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The hub opens on the home tab with its countdown and recommended shops; a shop opens its page. */
    @Test
    public void homeTabShowsSaleAndRecommendedShops() throws Exception {
        MainA1ctivity hub = hub("13711000001");
        View home = home(hub);
        RecyclerView sections = home.findViewById(R.id.recycle_view);
        RecyclerView sale = home.findViewById(R.id.recycle_view_ms);
        Backend.runUntil(() -> sections.getAdapter().getItemCount() > 0 && sale.getAdapter().getItemCount() > 0);
        String seconds = ((TextView) home.findViewById(R.id.tv_s)).getText().toString();
        Backend.runUntil(() -> !seconds.equals(((TextView) home.findViewById(R.id.tv_s)).getText().toString()));
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 4000);
        RecyclerView shops = sections.getChildAt(0).findViewById(R.id.recycle_view_shop);
        shops.measure(0, 0);
        shops.layout(0, 0, 1080, 4000);
        shops.getChildAt(0).performClick();
        Activity shop = Backend.next(hub);
        assertEquals(ShopDetailAct.class, shop.getClass());
    }

    /** The countdown's rule: a sale that has ended is fetched again, and the countdown restarts. */
    @Test
    public void endedSaleIsFetchedAgain() throws Exception {
        MainA1ctivity hub = hub("13711000002");
        MainFragment fragment = (MainFragment) hub.getSupportFragmentManager().getFragments().get(0);
        TextView hour = home(hub).findViewById(R.id.tv_hour);
        Backend.runUntil(() -> hour.getText().length() > 0);
        Field time = MainFragment.class.getDeclaredField("time");
        time.setAccessible(true);
        time.setLong(fragment, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00", hour.getText().toString());
        Backend.runUntil(() -> !"00".equals(hour.getText().toString()));
    }

    /** A sale item opens the flash sale with the morning sale, that product featured, and the later sale paged. */
    @Test
    public void flashSaleListsTheSales() throws Exception {
        MainA1ctivity hub = hub("13711000003");
        RecyclerView strip = home(hub).findViewById(R.id.recycle_view_ms);
        Backend.runUntil(() -> strip.getAdapter().getItemCount() > 8);
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 600);
        strip.getChildAt(0).performClick();
        Activity sale = Backend.next(hub);
        assertEquals(MainMiaoshaAct.class, sale.getClass());
        RecyclerView morning = sale.findViewById(R.id.recycle_view_ms912);
        RecyclerView later = sale.findViewById(R.id.recycle_view_ms13up);
        TextView featured = sale.findViewById(R.id.tv_seckill_goods_name);
        Backend.runUntil(() -> morning.getAdapter().getItemCount() > 8 && later.getAdapter().getItemCount() == 10
                && featured.getText().length() > 0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) sale.findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> later.getAdapter().getItemCount() > 10);

        // At the countdown's end the morning sale is fetched again and replaces its rows.
        int rows = morning.getAdapter().getItemCount();
        Field time = MainMiaoshaAct.class.getDeclaredField("time");
        time.setAccessible(true);
        time.setLong(sale, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView hour = sale.findViewById(R.id.tv_hour), min = sale.findViewById(R.id.tv_min), sec = sale.findViewById(R.id.tv_s);
        assertEquals("000000", "" + hour.getText() + min.getText() + sec.getText());
        Backend.runUntil(() -> !"000000".equals("" + hour.getText() + min.getText() + sec.getText()));
        assertEquals(rows, morning.getAdapter().getItemCount());
    }

    /** Sharing the app through the share sheet calls WeChat, which isn't installed here. */
    @Test
    public void shareReportsWeChatMissing() throws Exception {
        MainA1ctivity hub = hub("13711000004");
        RecyclerView menu = hub.findViewById(R.id.recycle_view_left);
        menu.measure(0, 0);
        menu.layout(0, 0, 800, 3000);
        menu.findViewHolderForAdapterPosition(7).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wchat_friend).performClick();
        assertEquals("唤起微信失败", ShadowToast.getTextOfLatestToast());
    }

    /** A new user's coupons pop up once, on the first visit to the hub. */
    @Test
    public void newCouponsPopUpOnce() throws Exception {
        MainA1ctivity hub = hub("13711000005");
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 2000);
        String shown = shownText(rows);
        assertTrue(shown, shown.contains("¥5.0新人满50减5满50.0减5.0") && shown.contains("专车券"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_receive).performClick();
        hub.finish();
        ShadowDialog.reset();
        Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup();
        Backend.runUntil(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof CouponDialog));
    }

    /** The texts of the shown views under a view, in order. */
    private static String shownText(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** 全部分类 shows the categories under the tabs, a row opens its category, a second tap hides them. */
    @Test
    public void allCategoriesOpensACategory() throws Exception {
        MainA1ctivity hub = hub("13711000008");
        View list = hub.findViewById(R.id.ll_cat);
        RecyclerView categories = hub.findViewById(R.id.recycle_view_cat);
        assertEquals(View.GONE, list.getVisibility());
        hub.findViewById(R.id.img_cat).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        Backend.runUntil(() -> categories.getAdapter().getItemCount() > 2);
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 3000);
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(CategoryAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(((TextView) categories.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString(),
                opened.getStringExtra("catName"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.findViewById(R.id.img_cat).performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    /** The push count is cleared, with the launcher badge, when the hub comes back. */
    @Test
    public void hubClearsThePushCount() throws Exception {
        Backend.login("13711000006");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        assertEquals(1, JPushReceiver.count);
        ActivityController<MainA1ctivity> hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup();
        assertEquals(0, JPushReceiver.count);
        assertNotEquals(null, hub.get());
    }

    /** The older hub, started directly, shows the same user, and its scan opens the hub's scanner. */
    @Test
    public void olderHubShowsTheUserAndScans() throws Exception {
        Backend.login("13711000007");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView phone = old.findViewById(R.id.tv_user_phone);
        Backend.runUntil(() -> phone.getText().length() > 0);
        assertEquals("13711000007", phone.getText().toString());
        old.findViewById(R.id.img_sao).performClick();
        assertEquals(CaptureActivity.class, Backend.next(old).getClass());
    }
}
