package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.CategoryAct;
import com.renvotor.lazybearuser.activity.CityListActivity;
import com.renvotor.lazybearuser.activity.FriendShopAct;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.SearchListAct;
import com.renvotor.lazybearuser.activity.ShopDetailAct;
import com.renvotor.lazybearuser.adapter.FriendShopAdapter;
import com.renvotor.lazybearuser.adapter.HomeFraAdapter;
import com.renvotor.lazybearuser.adapter.SearchAdapter;
import com.renvotor.lazybearuser.bean.SearchBean;
import com.renvotor.lazybearuser.bean.ShopListBean;
import com.renvotor.lazybearuser.fragment.FoodsFragment;
import com.renvotor.lazybearuser.fragment.StayFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;

/** Shop lists: the food and stay tabs, a category, search, the city choice, friends' shops. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsTest {

    @Before
    public void setUp() {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static MainA1ctivity hub(String phone, Intent intent) throws Exception {
        Backend.login(phone);
        return Robolectric.buildActivity(MainA1ctivity.class, intent).setup().get();
    }

    private static <F extends Fragment> F tab(MainA1ctivity hub, Class<F> type) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row i of a list, once it is laid out. */
    private static void tapRow(RecyclerView list, int i) {
        Backend.runUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        click(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<ShopListBean.RowsBean> rows(RecyclerView list) {
        HomeFraAdapter adapter = (HomeFraAdapter) list.getAdapter();
        List<ShopListBean.RowsBean> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        return rows;
    }

    /** Taps a sort tab and waits for its first page (ten rows). */
    private static List<ShopListBean.RowsBean> sortBy(View tabs, int id, RecyclerView list) {
        click(tabs.findViewById(id));
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 10);
        return rows(list);
    }

    private static void assertAscending(List<ShopListBean.RowsBean> rows, ToDoubleFunction<ShopListBean.RowsBean> key) {
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getShop_name() + " before " + rows.get(i).getShop_name(),
                    key.applyAsDouble(rows.get(i - 1)) <= key.applyAsDouble(rows.get(i)));
        }
    }

    /** The food tab sorts four ways, pages by ten, and its rows, tiles and banner open shops. */
    @Test
    public void foodTabSortsPagesAndOpensShops() throws Exception {
        MainA1ctivity hub = hub("13708000001", new Intent());
        click(hub.findViewById(R.id.tv_foods));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_foods_line).getVisibility());
        FoodsFragment food = tab(hub, FoodsFragment.class);
        assertTrue(food.isVisible());
        View page = food.getView();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 10);
        assertAscending(rows(list), ShopListBean.RowsBean::getDistance);
        for (ShopListBean.RowsBean row : rows(list)) {
            assertEquals(1, row.getCategory_id());
        }
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 11);

        List<ShopListBean.RowsBean> bySales = sortBy(page, R.id.tv2, list);
        assertEquals("合肥烧饼铺", bySales.get(0).getShop_name());
        assertEquals("井岗小笼包", bySales.get(1).getShop_name());
        assertAscending(sortBy(page, R.id.tv3, list), r -> -r.getRecommend_star());
        List<ShopListBean.RowsBean> byPrice = sortBy(page, R.id.tv4, list);
        assertAscending(byPrice, ShopListBean.RowsBean::getSmall_price);
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 11);

        tapRow(list, 0);
        assertEquals(byPrice.get(0).getId() + "", started(hub, ShopDetailAct.class).getStringExtra("shopId"));
        Backend.runUntil(() -> {
            click(page.findViewById(R.id.img1));
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        assertEquals("1", started(hub, ShopDetailAct.class).getStringExtra("shopId"));
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.mBanner)).getChildAt(0);
        Backend.runUntil(() -> pager.getChildCount() == 2);
        click(pager.getChildAt(0));
        assertEquals("3", started(hub, ShopDetailAct.class).getStringExtra("shopId"));
    }

    /** "page" 1 opens the stay tab: lodging shops with their lowest price, sorted and paged. */
    @Test
    public void stayTabListsLodgingWithPricesAndPagesAfterASort() throws Exception {
        MainA1ctivity hub = hub("13708000002", new Intent().putExtra("page", 1));
        StayFragment stay = tab(hub, StayFragment.class);
        assertTrue(stay.isVisible());
        assertFalse(tab(hub, FoodsFragment.class).isVisible());
        View page = stay.getView();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_recycler);
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 10);
        for (ShopListBean.RowsBean row : rows(list)) {
            assertEquals(2, row.getCategory_id());
        }
        tapRow(list, 0);
        TextView price = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_min_price);
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals("¥ " + rows(list).get(0).getSmall_price() + "起", price.getText().toString());
        Intent detail = started(hub, ShopDetailAct.class);
        assertEquals(rows(list).get(0).getId() + "", detail.getStringExtra("shopId"));
        assertEquals("31.856743", detail.getStringExtra("locaLat"));

        refresh.autoLoadmore();
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 11);
        List<ShopListBean.RowsBean> byPrice = sortBy(page, R.id.tv4, list);
        assertEquals("蜀山青年旅舍", byPrice.get(0).getShop_name());
        assertAscending(byPrice, ShopListBean.RowsBean::getSmall_price);
        // after a sort the next page is page 2 again
        refresh.autoLoadmore();
        Backend.runUntil(() -> !refresh.isLoading());
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** A category from the hub's right drawer: its shops, banner, search and rows. */
    @Test
    public void rightDrawerOpensACategoryWithItsShops() throws Exception {
        MainA1ctivity hub = hub("13708000003", new Intent());
        RecyclerView drawer = hub.findViewById(R.id.recycle_view_right);
        Backend.runUntil(() -> drawer.getAdapter().getItemCount() > 2);
        tapRow(drawer, 2);
        Activity cat = Backend.next(hub);
        assertEquals(CategoryAct.class, cat.getClass());
        assertEquals("3", cat.getIntent().getStringExtra("catId"));
        assertEquals("休闲娱乐", ((TextView) cat.findViewById(R.id.same_top_title)).getText().toString());
        RecyclerView list = cat.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("欢唱KTV", rows(list).get(0).getShop_name());
        assertEquals("悦足足疗", rows(list).get(1).getShop_name());
        ViewGroup pager = (ViewGroup) ((ViewGroup) cat.findViewById(R.id.mBanner)).getChildAt(0);
        Backend.runUntil(() -> pager.getChildCount() == 1);
        click(pager.getChildAt(0));
        assertEquals("8", started(cat, ShopDetailAct.class).getStringExtra("shopId"));
        // A tab tapped twice before the answers: each shop and the banner's picture show once.
        click(cat.findViewById(R.id.tv3));
        click(cat.findViewById(R.id.tv3));
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, pager.getChildCount());
        ((SmartRefreshLayout) cat.findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> !((SmartRefreshLayout) cat.findViewById(R.id.refresh_recycler)).isLoading());
        assertEquals(2, list.getAdapter().getItemCount());

        tapRow(list, 1);
        assertEquals(rows(list).get(1).getId() + "", started(cat, ShopDetailAct.class).getStringExtra("shopId"));
        click(cat.findViewById(R.id.same_top_icon));
        started(cat, SearchListAct.class);
    }

    /** Search from the hub by a goods name: the shop with that goods; blank and unknown keywords. */
    @Test
    public void searchFindsShopsByGoodsNameAndRefusesBlankOrUnknown() throws Exception {
        MainA1ctivity hub = hub("13708000004", new Intent());
        click(hub.findViewById(R.id.tv_search));
        Activity search = Backend.next(hub);
        assertEquals(SearchListAct.class, search.getClass());
        RecyclerView list = search.findViewById(R.id.recycle_view);
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 10);

        TextView keyword = search.findViewById(R.id.edit_search);
        keyword.setText("牛油");
        click(search.findViewById(R.id.tv_search));
        SearchAdapter adapter = (SearchAdapter) list.getAdapter();
        Backend.runUntil(() -> adapter.getItemCount() == 1);
        SearchBean.RowsBean shop = adapter.getItem(0);
        assertEquals("蜀山老火锅", shop.getShop_name());
        assertEquals(1, shop.getProductList().size());
        assertEquals("招牌牛油锅底", shop.getProductList().get(0).getProduct_name());
        tapRow(list, 0);
        assertEquals("1", started(search, ShopDetailAct.class).getStringExtra("shopId"));

        keyword.setText("  ");
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        keyword.setText("没有这家店");
        click(search.findViewById(R.id.tv_search));
        Backend.runUntil(() -> "暂无符合条件的店铺".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_noData).getVisibility());
    }

    /**
     * The indexed city list; a district with shops is kept and the lists reload for it, one
     * without (picked in the list or through the search) is refused.
     */
    @Test
    public void choosingADistrictReloadsTheListsOrIsRefused() throws Exception {
        MainA1ctivity hub = hub("13708000005", new Intent());
        RecyclerView food = tab(hub, FoodsFragment.class).getView().findViewById(R.id.recycle_view);
        Backend.runUntil(() -> food.getAdapter().getItemCount() == 10);
        click(hub.findViewById(R.id.tv_city));
        Activity cities = Backend.next(hub);
        assertEquals(CityListActivity.class, cities.getClass());
        RecyclerView list = (RecyclerView) ((ViewGroup) cities.findViewById(R.id.indexableLayout)).getChildAt(0);
        Backend.runUntil(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(5) != null);
        String[] shown = new String[6];
        for (int i = 0; i < 6; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView text = row.findViewById(R.id.tv_index) != null ? row.findViewById(R.id.tv_index) : row.findViewById(R.id.tv_name);
            shown[i] = text.getText().toString();
        }
        assertEquals("H", shown[0]);
        assertEquals("W", shown[4]);
        assertEquals("镜湖区,芜湖市", shown[5]);

        int luyang = Arrays.asList(shown).indexOf("庐阳区,合肥市");
        tapRow(list, luyang);
        Backend.runUntil(() -> "该区域暂未开放，敬请期待！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cities.isFinishing());

        ShadowToast.reset();
        SearchView box = cities.findViewById(R.id.searchview);
        box.setQuery("wuhu", false);
        RecyclerView found = cities.getWindow().getDecorView().findViewById(R.id.search_fragment).findViewById(R.id.recycle_view);
        Backend.runUntil(() -> found.getAdapter().getItemCount() == 1);
        tapRow(found, 0);
        Backend.runUntil(() -> "该区域暂未开放，敬请期待！".equals(ShadowToast.getTextOfLatestToast()));
        box.setQuery("", false);

        int baohe = Arrays.asList(shown).indexOf("包河区,合肥市");
        tapRow(list, baohe);
        Backend.runUntil(cities::isFinishing);
        assertEquals("包河区", AccountHelper.getArea(cities, ""));
        assertEquals("合肥市", AccountHelper.getCity(cities, ""));
        assertEquals("包河区", ((TextView) hub.findViewById(R.id.tv_city)).getText().toString());
        // every open hub reloads (leftovers of earlier tests too), so only the rows' shop counts
        Backend.runUntil(() -> {
            List<ShopListBean.RowsBean> now = rows(food);
            return !now.isEmpty() && now.stream().allMatch(r -> r.getShop_name().equals("包河老鹅汤"));
        });
    }

    /** The device's contacts: two made-up numbers, written as people store them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+86 139-0551-1001"});
            cursor.addRow(new Object[]{"139 0551 1006"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** "朋友的店" asks for the contacts, then lists the contacts' shops (a tab's list: its category's). */
    @Test
    public void friendsShopsComeFromTheContacts() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainA1ctivity hub = hub("13708000006", new Intent());
        RecyclerView menu = hub.findViewById(R.id.recycle_view_left);
        tapRow(menu, 2);
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        Activity friends = Backend.next(hub);
        assertEquals(FriendShopAct.class, friends.getClass());
        RecyclerView list = friends.findViewById(R.id.recycle_view);
        FriendShopAdapter shops = (FriendShopAdapter) list.getAdapter();
        Backend.runUntil(() -> shops.getItemCount() == 2);
        assertEquals("蜀山老火锅", shops.getItem(0).getShopName());
        assertEquals("蜀山商务酒店", shops.getItem(1).getShopName());
        tapRow(list, 1);
        TextView owner = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_user_name);
        assertEquals("孙丽的店", owner.getText().toString());
        assertEquals("6", started(friends, ShopDetailAct.class).getStringExtra("shopId"));

        View stay = tab(hub, StayFragment.class).getView();
        Backend.runUntil(() -> ((RecyclerView) stay.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
        click(stay.findViewById(R.id.tv5));
        Activity stayFriends = Backend.next(hub);
        assertEquals("2", stayFriends.getIntent().getStringExtra("catId"));
        FriendShopAdapter lodging = (FriendShopAdapter) ((RecyclerView) stayFriends.findViewById(R.id.recycle_view)).getAdapter();
        Backend.runUntil(() -> lodging.getItemCount() == 1);
        assertEquals("蜀山商务酒店", lodging.getItem(0).getShopName());
    }
}
