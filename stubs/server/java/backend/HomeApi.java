package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Backend stand-in: version, splash ad, open cities, categories, banners, home recommendations. */
class HomeApi extends Api {

    HomeApi(Store db) {
        super(db);
    }

    Object getVersionCode(Req q) {
        if (!"android".equals(q.s("types"))) return err("暂无该平台的版本信息");
        return ok(db.config.get("version"));
    }

    /** The splash ad; null data means none. */
    Object getAppAD(Req q) {
        return ok(db.config.get("splashAd"));
    }

    /**
     * The cities and districts where the platform's shops are, each once, in the shops' order; a
     * shop that closed (is_delete 1) still lists its place, which then is not open (below).
     */
    Object getCityList(Req q) {
        List<Row> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Row s : db.table("shops"))
            if (seen.add(s.s("shop_city") + "/" + s.s("shop_area")))
                out.add(new Row().set("cityname", s.s("shop_city")).set("areaname", s.s("shop_area")));
        return ok(out);
    }

    /** A city/district is open when it has at least one open shop; data is their count. */
    Object isHaveShopOfCity(Req q) {
        if (!q.has("cityname") || !q.has("areaname")) return fail("该区域暂未开放，敬请期待！");
        int n = db.shopsIn(q.s("cityname"), q.s("areaname")).size();
        return n == 0 ? fail("该区域暂未开放，敬请期待！") : ok(String.valueOf(n));
    }

    private Object categories(int parent) {
        List<Row> out = new ArrayList<>();
        for (Row c : db.where("categories", c -> c.i("parent_id") == parent)) out.add(c.pick("id", "category_name", "category_img"));
        return ok(out);
    }

    /** Level-one categories in their fixed order: [0] food, [1] lodging, then the rest. */
    Object findShopHY(Req q) {
        return categories(0);
    }

    Object findCategory(Req q) {
        return categories(q.i("category_id"));
    }

    private boolean inPlace(Row r, Req q) {
        return (r.s("cityname").isEmpty() || r.s("cityname").equals(q.s("cityname")))
                && (r.s("areaname").isEmpty() || r.s("areaname").equals(q.s("areaname")));
    }

    /** Home carousels: types 0 top, 1 the second one. */
    Object getHomeBanner(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row b : db.table("banners"))
            if (b.i("category_id") == 0 && b.i("types") == q.i("types") && inPlace(b, q)) out.add(b.pick("path"));
        return ok(new Row().set("banner", out));
    }

    /** A category's carousel; shop_id (text, "" = no link) opens that shop. */
    Object getBannerList(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row b : db.table("banners"))
            if (b.i("category_id") != 0 && b.s("category_id").equals(q.s("category_id")) && inPlace(b, q)) out.add(b.pick("path", "shop_id"));
        return ok(new Row().set("banner", out));
    }

    Object getCateBanner(Req q) {
        Row c = db.byId("categories", q.s("categorytwoid"));
        return c == null ? err("分类不存在") : ok(c.pick("category_img"));
    }

    /**
     * One section per level-one category, in category order: its best-rated shops (up to four) in
     * the city/district, each with its first three products; a category with no shop gives an
     * empty section (the client collapses it).
     */
    Object getHomeTJShoplist(Req q) {
        List<Row> sections = new ArrayList<>();
        List<Row> here = db.shopsIn(q.s("cityname"), q.s("areaname"));
        for (Row c : db.where("categories", c -> c.i("parent_id") == 0)) {
            List<Row> shops = new ArrayList<>();
            for (Row s : here) if (s.i("category_id") == c.i("id")) shops.add(s);
            shops.sort(Comparator.comparing((Row s) -> s.i("recommend_star")).thenComparing(s -> s.i("like_num")).reversed());
            List<Row> cards = new ArrayList<>();
            for (Row s : shops.subList(0, Math.min(4, shops.size()))) {
                Row card = s.pick("styles", "shop_name", "owner_coupons", "recommend_star", "consumption_per_person",
                        "like_num", "coupon_amount", "full_reduc_amount", "shop_img", "pictures");
                cards.add(card.set("shop_id", s.i("id")).set("distance", Store.distanceTo(s, q)).set("proList", productCards(db, s.i("id"), 3)));
            }
            sections.add(new Row().set("cateid", c.i("id")).set("categoryname", c.s("category_name")).set("cnames", "").set("shopList", cards));
        }
        return ok(sections);
    }

    /** A shop's first products as small cards (home sections and search results). */
    static List<Row> productCards(Store db, int shopId, int max) {
        List<Row> out = new ArrayList<>();
        for (Row p : db.productsOf(shopId))
            if (out.size() < max) out.add(p.pick("img_url", "product_name", "product_price", "product_mix_price", "shop_id"));
        return out;
    }

    /** Up to six promoted shops of the category in the city/district. */
    Object getTJShopList(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row s : db.shopsIn(q.s("cityname"), q.s("areaname")))
            if (s.i("is_promote") == 1 && s.s("category_id").equals(q.s("category_id")) && out.size() < 6) out.add(s.pick("id", "shop_img"));
        return ok(out);
    }
}
