package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: follows, collects and likes (types 0 follow a shop, 1 collect a product,
 * 2 like a shop), each a toggle keyed by (user, shop, types) or, for products, (user, product).
 * A like moves the shop's like_num.
 */
class CollectApi extends Api {

    CollectApi(Store db) {
        super(db);
    }

    private Row find(Req q) {
        String types = q.s("types");
        for (Row c : db.table("collections")) {
            if (!c.s("user_id").equals(q.s("userid")) || !c.s("types").equals(types)) continue;
            if (types.equals("1") ? c.s("product_id").equals(q.s("productid")) : c.s("shop_id").equals(q.s("shopid"))) return c;
        }
        return null;
    }

    Object getCollectionStatus(Req q) {
        return ok(find(q) == null ? "false" : "true");
    }

    Object addCollection(Req q) {
        String types = q.s("types");
        if (db.customer(q.s("userid")) == null) return fail("请先登录");
        if (!types.matches("[012]")) return fail("操作类型错误");
        Row product = db.byId("products", q.s("productid"));
        Row shop = types.equals("1") ? (product == null ? null : db.byId("shops", product.i("shop_id"))) : db.byId("shops", q.s("shopid"));
        if (shop == null) return fail(types.equals("1") ? "商品不存在" : "店铺不存在");
        Row c = find(q);
        int delta = c == null ? 1 : -1;
        if (c != null) db.table("collections").remove(c);
        else db.insert("collections", new Row().set("user_id", q.i("userid")).set("shop_id", shop.i("id"))
                .set("product_id", types.equals("1") ? product.i("id") : 0).set("types", Integer.parseInt(types)).set("create_time", Store.now()));
        if (types.equals("2")) shop.set("like_num", Math.max(0, shop.i("like_num") + delta));
        String[] words = {"关注", "收藏", "点赞"};
        return done((delta > 0 ? "" : "取消") + words[Integer.parseInt(types)] + "成功");
    }

    /** types 0: followed shops; 1: collected products (row id = the product's shop id, as the client uses it). */
    Object getCollectionShopList(Req q) {
        int types = q.i("types");
        List<Row> mine = db.where("collections", c -> c.s("user_id").equals(q.s("userid")) && c.i("types") == types);
        List<Row> rows = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Row c = mine.get(i), shop = db.byId("shops", c.i("shop_id"));
            if (types == 1) {
                Row p = db.byId("products", c.i("product_id")), pc = db.byId("productCategories", p.i("product_category_id"));
                rows.add(new Row().set("id", shop.i("id")).set("product_id", p.i("id")).set("product_name", p.s("product_name"))
                        .set("product_category_name", pc == null ? "" : pc.s("name")).set("img_url", p.s("img_url")));
            } else {
                Row cat = db.byId("categories", shop.i("category_id"));
                rows.add(new Row().set("id", c.i("id")).set("shop_id", shop.i("id")).set("shop_name", shop.s("shop_name"))
                        .set("shop_city", shop.s("shop_city")).set("category_name", cat == null ? "" : cat.s("category_name"))
                        .set("shop_img", shop.s("shop_img")));
            }
        }
        return ok(page(rows, q.page()));
    }
}
