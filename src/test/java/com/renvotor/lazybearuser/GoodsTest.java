package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvotor.lazybearuser.activity.CouponListAct;
import com.renvotor.lazybearuser.activity.GoodsDetailAct;
import com.renvotor.lazybearuser.activity.ImagePreviewActivity;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.PayActivity;
import com.renvotor.lazybearuser.activity.ShoppingCartAct;
import com.renvotor.lazybearuser.activity.SubmitLiveOrderAct;
import com.renvotor.lazybearuser.activity.SubmitOrderAct;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.bean.OrderDeatilBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Goods, cart, order form, room booking, coupons and photo preview (phones 137060000xx). */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    // ---- helpers: the user's own gestures

    private static void click(View v) {
        assertTrue(v + " is not shown", v.isShown());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The row at this position of a list, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Opens the time picker on tv_arrival_time and confirms the given day and hour. */
    private static void pickTime(Activity a, Calendar when) {
        click(a.findViewById(R.id.tv_arrival_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar tomorrowNoon() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    /** A product page as a shop's goods list opens it. */
    private static GoodsDetailAct product(String shopId, String goodsId) {
        Intent intent = new Intent().putExtra("shopName", "店铺").putExtra("shopId", shopId).putExtra("goodsId", goodsId);
        GoodsDetailAct goods = Robolectric.buildActivity(GoodsDetailAct.class, intent).setup().get();
        Backend.runUntil(() -> list(goods, R.id.recycle_view).getAdapter().getItemCount() > 0);
        return goods;
    }

    /** Opens the product, picks the spec at this position and adds it to the cart. */
    private static void addToCart(String shopId, String goodsId, int spec) {
        GoodsDetailAct goods = product(shopId, goodsId);
        click(row(list(goods, R.id.recycle_view), spec));
        click(goods.findViewById(R.id.tv_shopping_cart));
        Backend.runUntil(goods::isFinishing);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    /** The hub with its left drawer (the user's menu) opened. */
    private static MainA1ctivity hub() {
        MainA1ctivity hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup().get();
        click(hub.findViewById(R.id.img_mine));
        // The drawer slides in as it is drawn, and nothing is drawn here: finish the slide.
        DrawerLayout drawer = hub.findViewById(R.id.drawerlayout_drawer_left);
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** The cart from the hub's left menu, "购物车" (7th entry), loaded. */
    private static ShoppingCartAct cartFromHub() throws Exception {
        MainA1ctivity hub = hub();
        RecyclerView menu = list(hub, R.id.recycle_view_left);
        assertEquals("购物车", ((TextView) ((ViewGroup) row(menu, 6)).findViewById(R.id.tv_name)).getText().toString());
        click(row(menu, 6));
        ShoppingCartAct cart = (ShoppingCartAct) Backend.next(hub);
        Backend.runUntil(() -> list(cart, R.id.recycle_view).getAdapter().getItemCount() > 0
                || cart.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        return cart;
    }

    private static OrderDeatilBean.ShopOrderBean order(String orderId) throws Exception {
        return APIClient.getInstance().getAPIService().getOrderDetailInfo(orderId).execute().body().getData().getShopOrder();
    }


    @Test
    public void productShowsSpecsFirstPriceCollectAndShare() throws Exception {
        Backend.login("13706000001");
        GoodsDetailAct goods = product("1", "103");
        assertEquals("手切鲜毛肚", text(goods, R.id.tv_shop_name));
        assertEquals("合计：19.9元", text(goods, R.id.tv_price));
        click(row(list(goods, R.id.recycle_view), 1));
        assertEquals("合计：19.9元", text(goods, R.id.tv_price));
        assertEquals(View.GONE, goods.findViewById(R.id.tv_submit).getVisibility());

        GoodsDetailAct plain = product("1", "101");
        assertEquals("合计：58.0元", text(plain, R.id.tv_price));
        click(plain.findViewById(R.id.img_collect));
        Backend.runUntil(() -> "收藏商品".equals(ShadowToast.getTextOfLatestToast()));
        GoodsDetailAct again = product("1", "101");
        Backend.runUntil(() -> shadowOf(((android.widget.ImageView) again.findViewById(R.id.img_collect)).getDrawable())
                .getCreatedFromResId() == R.mipmap.xlx_shd_sc_a);
        click(again.findViewById(R.id.img_collect));
        Backend.runUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        click(again.findViewById(R.id.img_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.img_finish).performClick();
        assertFalse(share.isShowing());
    }


    @Test
    public void goodsPhotosOpenFullScreenWithACounter() throws Exception {
        Backend.login("13706000002");
        GoodsDetailAct goods = product("1", "101");
        ViewPager banner = (ViewPager) ((ViewGroup) goods.findViewById(R.id.mBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 600);
        click(banner.getChildAt(0));
        Activity preview = Backend.next(goods);
        assertEquals(ImagePreviewActivity.class, preview.getClass());
        assertEquals("1/2", text(preview, R.id.tv_count));
        ViewPager pager = preview.findViewById(R.id.preview_pager);
        pager.setCurrentItem(1);
        assertEquals("2/2", text(preview, R.id.tv_count));
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        click(pager.getChildAt(0));
        assertTrue(preview.isFinishing());
    }


    @Test
    public void cartListsEachShopDeletesOneAndChecksOutAnother() throws Exception {
        Backend.login("13706000003");
        addToCart("1", "101", 0);
        addToCart("1", "101", 1);
        addToCart("2", "106", 0);
        ShoppingCartAct cart = cartFromHub();
        RecyclerView shops = list(cart, R.id.recycle_view);
        assertEquals(2, shops.getAdapter().getItemCount());
        View hotpot = row(shops, 0);
        assertEquals("蜀山老火锅", ((TextView) hotpot.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals(2, ((RecyclerView) hotpot.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        assertEquals("合计：106.0元", ((TextView) hotpot.findViewById(R.id.tv_total_price)).getText().toString());

        click(row(shops, 1).findViewById(R.id.tv_del));
        Backend.runUntil(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals(1, list(cartFromHub(), R.id.recycle_view).getAdapter().getItemCount());

        click(row(shops, 0).findViewById(R.id.tv_submit));
        Intent submit = shadowOf(cart).getNextStartedActivity();
        assertEquals(SubmitOrderAct.class.getName(), submit.getComponent().getClassName());
        assertEquals("1", submit.getStringExtra("shopId"));
        assertEquals(1, submit.getIntExtra("shopType", 0));
    }

    /** Both shops deleted before either answer arrives: each answer removes its own shop. */
    @Test
    public void twoQuickDeletesEmptyTheCart() throws Exception {
        Backend.login("13706000008");
        addToCart("1", "101", 0);
        addToCart("2", "106", 0);
        RecyclerView shops = list(cartFromHub(), R.id.recycle_view);
        row(shops, 0).findViewById(R.id.tv_del).performClick();
        // The first answer is queued before the second delete is tapped, so it is handled first.
        for (int wait = 0; wait < 3000 && shadowOf(Looper.getMainLooper()).isIdle(); wait++) {
            Thread.sleep(10);
        }
        row(shops, 1).findViewById(R.id.tv_del).performClick();
        Backend.runUntil(() -> shops.getAdapter().getItemCount() == 0);
    }

    /** A shop's total after its reduction is shown as money: 19.9 + 19.9 + 48 + 42 = 129.8, less 10. */
    @Test
    public void cartTotalAfterTheShopReductionIsExact() throws Exception {
        Backend.login("13706000007");
        addToCart("1", "103", 0);
        addToCart("1", "103", 0);
        addToCart("1", "102", 0);
        addToCart("1", "104", 0);
        View hotpot = row(list(cartFromHub(), R.id.recycle_view), 0);
        assertEquals("合计：119.8元", ((TextView) hotpot.findViewById(R.id.tv_total_price)).getText().toString());
    }

    // ---- the order form, its coupon and the way to payment

    @Test
    public void orderFromTheCartWithAPickedCouponReachesPayment() throws Exception {
        Backend.login("13706000004");
        addToCart("1", "101", 0);
        addToCart("1", "101", 1);
        ShoppingCartAct cart = cartFromHub();
        click(row(list(cart, R.id.recycle_view), 0).findViewById(R.id.tv_submit));
        SubmitOrderAct form = (SubmitOrderAct) Backend.next(cart);
        // 58 + 58 = 116, less the shop's 10 off 100: 106; the biggest coupon that fits (15 off 100) is applied.
        Backend.runUntil(() -> "15.0元".equals(text(form, R.id.tv_coupon)));
        assertEquals("91.00元", text(form, R.id.tv_pay_amount));

        click(form.findViewById(R.id.tv_coupon));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals("106.0", pick.getStringExtra("price"));
        CouponListAct coupons = Robolectric.buildActivity(CouponListAct.class, pick).setup().get();
        Backend.runUntil(() -> list(coupons, R.id.recycle_view).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, coupons.findViewById(R.id.recycle_view_zc).getVisibility());
        click(row(list(coupons, R.id.recycle_view), 1));
        assertTrue(coupons.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("5.0元", text(form, R.id.tv_coupon));
        assertEquals("101.00元", text(form, R.id.tv_pay_amount));

        pickTime(form, tomorrowNoon());
        type(form, R.id.edit_people_num, "2");
        type(form, R.id.edit_name, "王先生");
        type(form, R.id.edit_beizhu, "靠窗");
        assertEquals("13706000004", text(form, R.id.edit_phone));
        click(form.findViewById(R.id.tv_left_order));
        Backend.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity pay = Backend.next(form);
        assertEquals(PayActivity.class, pay.getClass());
        assertEquals("¥ 101.00元", text(pay, R.id.tv_price));
        OrderDeatilBean.ShopOrderBean order = order(pay.getIntent().getStringExtra("orderId"));
        assertEquals("靠窗", order.getOrder_remark());
        assertEquals(101.0, order.getResult_price(), 0.001);

        // The used coupon is spent: my coupons (hub, price "-1") list only the other one, plus the taxi coupon row.
        MainA1ctivity hub = hub();
        click(hub.findViewById(R.id.ll_coupon));
        CouponListAct mine = (CouponListAct) Backend.next(hub);
        Backend.runUntil(() -> list(mine, R.id.recycle_view).getAdapter().getItemCount() > 0);
        assertEquals(1, list(mine, R.id.recycle_view).getAdapter().getItemCount());
        assertEquals(1, list(mine, R.id.recycle_view_zc).getAdapter().getItemCount());
        click(row(list(mine, R.id.recycle_view), 0));
        assertFalse(mine.isFinishing());
    }

    @Test
    public void orderFormRefusesIncompleteInput() throws Exception {
        Backend.login("13706000005");
        addToCart("3", "108", 0);
        ShoppingCartAct cart = cartFromHub();
        click(row(list(cart, R.id.recycle_view), 0).findViewById(R.id.tv_submit));
        SubmitOrderAct form = (SubmitOrderAct) Backend.next(cart);
        Backend.runUntil(() -> text(form, R.id.tv_pay_amount).equals("18.00元"));
        View submit = form.findViewById(R.id.tv_left_order);
        click(submit);
        assertEquals("请选择日期和时间", ShadowToast.getTextOfLatestToast());
        Calendar yesterday = tomorrowNoon();
        yesterday.add(Calendar.DAY_OF_MONTH, -2);
        pickTime(form, yesterday);
        assertEquals("到店时间小于当前时间,请修改到店时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.tv_arrival_time));
        pickTime(form, tomorrowNoon());
        click(submit);
        assertEquals("请填写到店人数", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_people_num, "1");
        click(submit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_name, "李");
        type(form, R.id.edit_phone, "1370600");
        click(submit);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    // ---- booking a room (SubmitLiveOrderAct)

    @Test
    public void serviceShopProductBooksARoomForTwoNights() throws Exception {
        Backend.login("13706000006");
        GoodsDetailAct goods = product("6", "115");
        assertEquals(View.GONE, goods.findViewById(R.id.tv_shopping_cart).getVisibility());
        click(goods.findViewById(R.id.tv_submit));
        SubmitLiveOrderAct form = (SubmitLiveOrderAct) Backend.next(goods);
        assertEquals("豪华大床房", text(form, R.id.tv_lives_name));
        Backend.runUntil(() -> "21.44元".equals(text(form, R.id.tv_fapiao)) && "253.00元".equals(text(form, R.id.tv_pay_amount)));
        click(form.findViewById(R.id.img_add_day));
        assertEquals("2", text(form, R.id.tv_day_num));
        // 268 × 2 = 536, less the hotel's 30 off 500: 506, less the 15 coupon: 491; rebate 268 × 2 × 8%.
        Backend.runUntil(() -> "42.88元".equals(text(form, R.id.tv_fapiao)) && "491.00元".equals(text(form, R.id.tv_pay_amount)));
        pickTime(form, tomorrowNoon());
        type(form, R.id.edit_name, "赵女士");
        click(form.findViewById(R.id.tv_left_order));
        Backend.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity pay = Backend.next(form);
        assertEquals(PayActivity.class, pay.getClass());
        assertEquals("¥ 491.00元", text(pay, R.id.tv_price));
        OrderDeatilBean.ShopOrderBean order = order(pay.getIntent().getStringExtra("orderId"));
        assertEquals("2", order.getEnter_day());
        assertEquals("42.88", order.getOrder_reward());
    }
}
