package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Backend stand-in: shop lists (filtered by city/district and category, sorted, paged), detail, search. */
class ShopApi extends Api {

    ShopApi(Store db) {
        super(db);
    }

    /**
     * The four sort tabs (types): 1 nearest first (distance from the shopLon/shopLat the app sends),
     * 2 most sold first, 3 best rated first, 4 cheapest first (the lowest goods price, the "起"
     * price of lodging rows; shops without goods last); ties go nearest first, any other number
     * sorts as 1.
     */
    private List<Row> sorted(List<Row> shops, Req q) {
        List<Row> rows = new ArrayList<>();
        for (Row s : shops) rows.add(listRow(s, q));
        Comparator<Row> near = Comparator.comparing(r -> r.d("distance"));
        Comparator<Row> c;
        switch (q.i("types")) {
            case 2: c = Comparator.comparing((Row r) -> -sales(r.i("id"))).thenComparing(near); break;
            case 3: c = Comparator.comparing((Row r) -> -r.i("recommend_star")).thenComparing(near); break;
            case 4: c = Comparator.comparing((Row r) -> r.d("small_price") == 0 ? Double.MAX_VALUE : r.d("small_price")).thenComparing(near); break;
            default: c = near;
        }
        rows.sort(c);
        return rows;
    }

    /** Sales: the shop's sales before the stand-in (sale_num) plus its orders paid here (paid, consumed, reviewed). */
    private int sales(int shopId) {
        int n = db.byId("shops", shopId).i("sale_num");
        for (Row o : db.where("orders", o -> o.i("shop_id") == shopId)) {
            int st = o.i("order_state");
            if (st == 1 || st == 6 || st == 7) n++;
        }
        return n;
    }

    private Row listRow(Row s, Req q) {
        double small = 0;
        for (Row p : db.productsOf(s.i("id"))) if (small == 0 || p.d("product_price") < small) small = p.d("product_price");
        return s.pick("authentication_state", "browse_num", "category_id", "consumption_per_person", "coupon_amount",
                "full_reduc_amount", "id", "is_apply", "is_delete", "is_license", "like_num", "owner_coupons",
                "recommend_star", "shop_img", "shop_name", "status")
                .set("distance", Store.distanceTo(s, q)).set("small_price", small);
    }

    /** Shops of a level-one category (cateid; blank = all) in the city/district. */
    Object getShopList(Req q) {
        List<Row> shops = new ArrayList<>();
        for (Row s : db.shopsIn(q.s("cityname"), q.s("areaname")))
            if (!q.has("cateid") || s.s("category_id").equals(q.s("cateid"))) shops.add(s);
        return ok(page(sorted(shops, q), q.page()));
    }

    /** Shops of a second-level category in the city/district. */
    Object getCatShopList(Req q) {
        List<Row> shops = new ArrayList<>();
        for (Row s : db.shopsIn(q.s("cityname"), q.s("areaname")))
            if (s.s("category_two_id").equals(q.s("categorytwoid"))) shops.add(s);
        return ok(page(sorted(shops, q), q.page()));
    }

    Object getShopDetail(Req q) {
        Row s = db.byId("shops", q.s("shopid"));
        if (s == null || s.i("is_delete") != 0) return err("店铺不存在");
        return ok(s.copy().set("distance", Store.distanceTo(s, q)));
    }

    /** The shop's products as a picture strip (tap opens the product). */
    Object getPictureList(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row p : db.productsOf(q.i("shopid"))) out.add(p.pick("id", "img_url"));
        return ok(out);
    }

    /**
     * Shops whose name, or one of whose products, contains the text; "0" or blank = all. Each comes
     * with its matching goods (up to three): those whose name contains the text, or its first goods
     * when the shop's own name matched and none of its goods does.
     */
    Object getSearchShopList(Req q) {
        String text = q.s("shopname").equals("0") ? "" : q.s("shopname");
        List<Row> rows = new ArrayList<>();
        for (Row s : db.shopsIn(q.s("cityname"), q.s("areaname"))) {
            List<Row> goods = new ArrayList<>();
            for (Row p : HomeApi.productCards(db, s.i("id"), Integer.MAX_VALUE))
                if (p.s("product_name").contains(text) && goods.size() < 3) goods.add(p);
            if (goods.isEmpty() && s.s("shop_name").contains(text)) goods = HomeApi.productCards(db, s.i("id"), 3);
            else if (goods.isEmpty()) continue;
            rows.add(s.pick("shop_name", "recommend_star", "consumption_per_person", "like_num", "coupon_amount", "full_reduc_amount")
                    .set("shopid", s.i("id")).set("productList", goods));
        }
        rows.sort(Comparator.comparing((Row r) -> -r.i("recommend_star")));
        return ok(page(rows, q.page()));
    }

    /** Counts a view of the shop. */
    Object addLiuLan(Req q) {
        Row s = db.byId("shops", q.s("shopid"));
        if (s == null) return fail("店铺不存在");
        s.set("browse_num", s.i("browse_num") + 1);
        return ok(String.valueOf(s.i("browse_num")));
    }

    /**
     * Shops owned by the user's contacts: the body carries the contacts' phone numbers (any
     * format; every run of 11 digits starting with 1 is taken), categoryId (blank = any) filters.
     */
    Object getFriendShop(Req q) {
        return ok(friendShops(q.body, q.s("categoryId")));
    }

    Object getNewsFriendShop(Req q) {
        if (db.customer(q.s("customerId")) == null) return err("用户不存在");
        return ok(friendShops(q.body, ""));
    }

    private List<Row> friendShops(String body, String category) {
        Set<String> phones = new HashSet<>();
        Matcher m = Pattern.compile("1\\d{10}").matcher(body.replaceAll("[\\s-]", ""));
        while (m.find()) phones.add(m.group());
        List<Row> out = new ArrayList<>();
        for (Row s : db.where("shops", s -> s.i("is_delete") == 0)) {
            if (!phones.contains(s.s("shop_phone")) || !(category.isEmpty() || s.s("category_id").equals(category))) continue;
            Row c = db.byId("categories", s.i("category_id"));
            out.add(new Row().set("id", s.i("id")).set("name", s.s("owner_name")).set("shopName", s.s("shop_name"))
                    .set("shopCity", s.s("shop_city")).set("categoryName", c == null ? "" : c.s("category_name")).set("shopImg", s.s("shop_img")));
        }
        return out;
    }
}
