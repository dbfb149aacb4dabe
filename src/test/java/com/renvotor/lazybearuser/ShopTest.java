package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvotor.lazybearuser.activity.ImagePreviewActivity;
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.activity.SubmitLiveOrderAct;
import com.renvotor.lazybearuser.activity.SubmitOrderAct;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.bean.ShopGoodsBean;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;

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

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.ConversationActivity;

/** The shop page (its tabs and the cart bar), opened as the lists open it: with the shopId extra. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The page and its tabs subscribe to EventBus; end them so later tests' posts don't reach them. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private ShopDetailAct open(String shopId) {
        ActivityController<ShopDetailAct> c = Robolectric.buildActivity(ShopDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailAct.class).putExtra("shopId", shopId)).setup();
        opened.add(c);
        ShopDetailAct shop = c.get();
        Backend.runUntil(() -> text(shop, R.id.tv_shop_name).length() > 0);
        return shop;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(ShopDetailAct shop, int page, int id) {
        ViewPager pager = shop.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        idle();
        View pageView = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return pageView.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The goods list's rows with one spec: those that show the + and - buttons. */
    private static List<Integer> singleSpecRows(RecyclerView goods) {
        List<Integer> singles = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++)
            if (row(goods, i).findViewById(R.id.ll_choose_num).getVisibility() == View.VISIBLE) singles.add(i);
        return singles;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        idle();
        v.performClick();
    }

    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Header with the distance from the user, tabs by type, follow, like and the view count. */
    @Test
    public void shopPageShowsTheShopFollowsAndLikes() throws Exception {
        String userId = Backend.login("13707000000");
        int views = APIClient.getInstance().getAPIService().getShopDetail("1", "", "").execute().body().getData().getBrowse_num();
        ShopDetailAct shop = open("1");
        assertEquals("蜀山老火锅", text(shop, R.id.tv_shop_name));
        assertTrue(text(shop, R.id.tv_shop_addr), text(shop, R.id.tv_shop_addr).matches(".+ \\| 距您\\d+\\.\\d\\d米"));
        assertEquals("满100.0减10.0", text(shop, R.id.tv_full_coupon));
        TabLayout tabs = shop.findViewById(R.id.goods_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("商品选购", tabs.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shopCartMain).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.tv_call).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.img_zhuanche).getVisibility());
        click(shop.findViewById(R.id.tv_zhuan_money));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_hhr).getVisibility());
        assertEquals(views + 1, APIClient.getInstance().getAPIService().getShopDetail("1", "", "").execute().body().getData().getBrowse_num());

        click(shop.findViewById(R.id.img_collect));
        Backend.runUntil(() -> "关注店铺".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.xlx_cx_scl, icon(shop.findViewById(R.id.img_collect)));
        int likes = Integer.parseInt(text(shop, R.id.tv_zan));
        click(shop.findViewById(R.id.img_zan));
        Backend.runUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes + 1, Integer.parseInt(text(shop, R.id.tv_zan)));

        ShopDetailAct again = open("1");
        Backend.runUntil(() -> icon(again.findViewById(R.id.img_zan)) == R.mipmap.xlx_spxq_zan);
        assertEquals(R.mipmap.xlx_cx_scl, icon(again.findViewById(R.id.img_collect)));
        assertEquals(likes + 1, Integer.parseInt(text(again, R.id.tv_zan)));
        click(again.findViewById(R.id.img_zan));
        Backend.runUntil(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes, Integer.parseInt(text(again, R.id.tv_zan)));
        click(again.findViewById(R.id.img_collect));
        Backend.runUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("false", APIClient.getInstance().getAPIService().getCollectionStatus(userId, "1", "0", "").execute().body().getData());
    }

    /** +, a spec from the dialog, the bar's count and total, the popup, then checkout to the order form. */
    @Test
    public void goodsGoIntoTheCartAndToTheOrderForm() throws Exception {
        Backend.login("13707000001");
        ShopDetailAct shop = open("1");
        RecyclerView goods = list(shop, 0, R.id.goods_recycleView);
        Backend.runUntil(() -> goods.getAdapter().getItemCount() == 2);
        click(row(goods, 1).findViewById(R.id.img_add));                       // 鸳鸯锅底, one spec, 48
        Backend.runUntil(() -> text(shop, R.id.tv_choose_num).equals("已选购商品1件"));
        assertEquals("合计：48.00元", text(shop, R.id.tv_price));
        assertEquals("1", text(row(goods, 1), R.id.tv_goods_num));

        click(row(goods, 0).findViewById(R.id.img_guige));                     // 招牌牛油锅底, two specs, 58
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog specs = ShadowDialog.getLatestDialog();
        assertEquals("价格 58.0元", text(specs.getWindow().getDecorView(), R.id.tv_price));
        click(specs.findViewById(R.id.tv_join));
        Backend.runUntil(() -> text(shop, R.id.tv_choose_num).equals("已选购商品2件"));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("合计：106.00元", text(shop, R.id.tv_price));
        assertEquals("1", text(row(goods, 0), R.id.tv_guigenum));

        click(shop.findViewById(R.id.ll_cart_goods));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView lines = popup.getContentView().findViewById(R.id.recycle_view);
        assertEquals(2, lines.getAdapter().getItemCount());
        click(row(lines, 0).findViewById(R.id.img_add));
        Backend.runUntil(() -> text(shop, R.id.tv_choose_num).equals("已选购商品3件"));
        assertEquals("已选商品(3)", text(popup.getContentView(), R.id.tv_choose_goods_num));
        assertEquals("合计：154.00元", text(shop, R.id.tv_price));
        assertEquals("赚¥ 7.2", text(shop, R.id.tv_zhuan_money));
        popup.dismiss();

        click(shop.findViewById(R.id.tv_pay));
        Intent form = shadowOf(shop).peekNextStartedActivity();
        assertEquals(SubmitOrderAct.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("shopId"));
        assertEquals(1, form.getIntExtra("shopType", -1));
        SingleShopCartBean cart = (SingleShopCartBean) form.getSerializableExtra("singeShopCartInfo");
        assertEquals(3, cart.getResultNum());
        assertNotNull(Backend.next(shop));
    }

    /** The cart bar's checks: reducing below zero, paying with nothing, the popup with an empty cart, the last line taken off. */
    @Test
    public void cartBarRefusesWhatCannotBeDone() throws Exception {
        Backend.login("13707000002");
        ShopDetailAct shop = open("2");
        RecyclerView goods = list(shop, 0, R.id.goods_recycleView);
        Backend.runUntil(() -> goods.getAdapter().getItemCount() > 0);
        List<Integer> singles = singleSpecRows(goods);
        int single = singles.get(singles.size() - 1);
        View line = row(goods, single);
        click(line.findViewById(R.id.img_reduce));
        Backend.runUntil(() -> "商品不能再减了".equals(ShadowToast.getTextOfLatestToast()));
        click(shop.findViewById(R.id.tv_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(shop.findViewById(R.id.ll_cart_goods));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull(shadowOf(shop).peekNextStartedActivity());

        click(line.findViewById(R.id.img_add));
        Backend.runUntil(() -> text(shop, R.id.tv_choose_num).equals("已选购商品1件"));
        click(shop.findViewById(R.id.ll_cart_goods));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(popup.getContentView().findViewById(R.id.recycle_view), 0).findViewById(R.id.img_reduce));
        Backend.runUntil(() -> text(shop, R.id.tv_choose_num).equals("已选购商品0件"));
        assertTrue(!popup.isShowing());
        assertEquals("0", text(row(goods, single), R.id.tv_goods_num));
    }

    /** Adds on two goods before either answer arrives: each answer counts its own goods. */
    @Test
    public void twoQuickAddsCountEachGoods() throws Exception {
        Backend.login("13707000009");
        ShopDetailAct shop = open("2");
        RecyclerView goods = list(shop, 0, R.id.goods_recycleView);
        Backend.runUntil(() -> goods.getAdapter().getItemCount() > 0);
        List<Integer> singles = singleSpecRows(goods);
        int first = singles.get(0), second = singles.get(1);
        row(goods, first).findViewById(R.id.img_add).performClick();
        row(goods, second).findViewById(R.id.img_add).performClick();
        Backend.runUntil(() -> text(row(goods, first), R.id.tv_goods_num).equals("1") && text(row(goods, second), R.id.tv_goods_num).equals("1"));
    }

    /** A service shop books a room: the cheapest spec goes to the booking form. */
    @Test
    public void serviceShopBooksTheCheapestSpec() throws Exception {
        Backend.login("13707000003");
        ShopDetailAct shop = open("6");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_call).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.ll_bottom).getVisibility());
        RecyclerView rooms = list(shop, 0, R.id.goods_recycleView);
        Backend.runUntil(() -> rooms.getAdapter().getItemCount() == 2);
        assertEquals("豪华大床房", text(row(rooms, 0), R.id.tv_goods_name));
        click(row(rooms, 0).findViewById(R.id.img_yuding));
        Backend.runUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent form = shadowOf(shop).peekNextStartedActivity();
        assertEquals(SubmitLiveOrderAct.class.getName(), form.getComponent().getClassName());
        assertEquals("1021", form.getStringExtra("formatId"));
        assertEquals(500.0, form.getDoubleExtra("shopFullMoney", 0), 0);
        assertEquals(30.0, form.getDoubleExtra("shopFullReduceMoney", 0), 0);
        assertEquals("豪华大床房", ((ShopGoodsBean.ProductListBean) form.getSerializableExtra("livesList")).getProduct_name());
        assertNotNull(Backend.next(shop));
    }

    /** The reviews tab lists the shop's reviews; a shop without any shows the no-data view. */
    @Test
    public void reviewsTabListsTheShopsReviews() throws Exception {
        Backend.login("13707000004");
        ShopDetailAct shop = open("1");
        RecyclerView reviews = list(shop, 1, R.id.recycle_view);
        Backend.runUntil(() -> reviews.getAdapter().getItemCount() == 1);
        assertEquals("毛肚很新鲜，锅底香而不燥", text(row(reviews, 0), R.id.evaluate_content));
        assertEquals(View.GONE, shop.findViewById(R.id.shopCartMain).getVisibility());

        ShopDetailAct none = open("2");
        View page = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) none.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        Backend.runUntil(() -> page.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.recycle_view).getVisibility());
    }

    /** The photos tab: the shop's environment pictures, a tap opens the preview at that picture. */
    @Test
    public void photosTabOpensThePreview() throws Exception {
        Backend.login("13707000005");
        ShopDetailAct shop = open("1");
        RecyclerView photos = list(shop, 2, R.id.recycle_view);
        Backend.runUntil(() -> photos.getAdapter().getItemCount() == 3);
        click(row(photos, 1));
        Activity preview = Backend.next(shop);
        assertEquals(ImagePreviewActivity.class, preview.getClass());
        assertEquals("2/3", text(preview, R.id.tv_count));
    }

    /** The contact dialog dials the shop's phone or opens a chat with the shop. */
    @Test
    public void contactDialogDialsOrChats() throws Exception {
        Backend.login("13707000006");
        ShopDetailAct shop = open("1");
        click(shop.findViewById(R.id.tv_phone));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        click(contact.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13905511001", dial.getDataString());
        assertTrue(!contact.isShowing());

        click(shop.findViewById(R.id.tv_phone));
        click(contact.findViewById(R.id.tv_im));
        Activity chat = Backend.next(shop);
        assertEquals(ConversationActivity.class, chat.getClass());
        assertEquals("shop1", chat.getIntent().getStringExtra("targetId"));
        assertEquals("蜀山老火锅", chat.getIntent().getStringExtra("title"));
    }
}
