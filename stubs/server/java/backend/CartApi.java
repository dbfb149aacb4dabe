package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the cart, one line per (customer, product, spec). Totals: total = Σ price ×
 * qty; the shop's 满X减Y takes Y off when total ≥ X; orderReward is config orderRewardRate of the
 * final price (paid into the bonus when the order is consumed).
 */
class CartApi extends Api {

    CartApi(Store db) {
        super(db);
    }

    List<Row> lines(int customerId, int shopId) {
        return db.where("cart", l -> l.i("customer_id") == customerId && l.i("shop_id") == shopId);
    }

    static double total(List<Row> lines) {
        double t = 0;
        for (Row l : lines) t += l.d("product_price") * l.i("product_num");
        return Store.money(t);
    }

    /** The price after the shop's 满X减Y. */
    static double afterShopReduction(Row shop, double total) {
        return Store.money(Math.max(0, total - (total >= shop.d("full_reduc_amount") ? shop.d("coupon_amount") : 0)));
    }

    private Row lineView(Row l, Row shop) {
        Row p = db.byId("products", l.i("product_id")), f = db.byId("formats", l.i("format_id"));
        return l.pick("id", "product_num", "product_id", "product_price", "format_id")
                .set("cart_price", Store.money(l.d("product_price") * l.i("product_num")))
                .set("product_name", p.s("product_name")).set("product_format_name", f.s("productFormatName"))
                .set("img_url", p.s("img_url")).set("shop_name", shop.s("shop_name"))
                .set("coupon_amount", shop.d("coupon_amount")).set("full_reduc_amount", shop.d("full_reduc_amount"));
    }

    private Row single(int customerId, Row shop) {
        List<Row> lines = lines(customerId, shop.i("id"));
        List<Row> views = new ArrayList<>();
        int num = 0;
        for (Row l : lines) {
            views.add(lineView(l, shop));
            num += l.i("product_num");
        }
        double total = total(lines), fin = afterShopReduction(shop, total);
        return new Row().set("couponAmount", shop.d("coupon_amount")).set("orderReward", Store.money(fin * db.config.d("orderRewardRate")))
                .set("resultNum", num).set("resultPrice", total).set("finalPrice", fin).set("shopCartList", views);
    }

    /** The customer's cart, one entry per shop. */
    Object getUserCartList(Req q) {
        int cus = q.i("customerId");
        Map<Integer, List<Row>> byShop = new LinkedHashMap<>();
        for (Row l : db.where("cart", l -> l.i("customer_id") == cus)) byShop.computeIfAbsent(l.i("shop_id"), k -> new ArrayList<>()).add(l);
        List<Row> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Row>> e : byShop.entrySet()) {
            Row shop = db.byId("shops", e.getKey());
            List<Row> items = new ArrayList<>();
            for (Row l : e.getValue())
                items.add(lineView(l, shop).pick("id", "product_name", "product_price", "product_num", "product_format_name", "img_url", "full_reduc_amount"));
            double total = total(e.getValue());
            out.add(new Row().set("shopId", shop.i("id")).set("shopName", shop.s("shop_name")).set("type", shop.i("type"))
                    .set("orderPrice", total).set("couponAmount", shop.d("coupon_amount")).set("fullReducAmount", shop.d("full_reduc_amount"))
                    .set("finalPrice", afterShopReduction(shop, total)).set("shopCart", items));
        }
        return ok(out);
    }

    Object getSingleShopCartList(Req q) {
        Row shop = db.byId("shops", q.s("shopId"));
        if (shop == null) return err("店铺不存在");
        return ok(single(q.i("customerId"), shop));
    }

    /** Empties the customer's cart at one shop. */
    Object delShopCart(Req q) {
        List<Row> lines = lines(q.i("customerId"), q.i("shopId"));
        if (lines.isEmpty()) return fail("购物车中没有该店铺的商品");
        db.table("cart").removeAll(lines);
        return done("删除成功");
    }

    /**
     * type 1 adds productNum (at least one) of the spec, type 2 takes one off (the line goes at
     * 0). The unit price must be the spec's price, or the product's first-order price while it
     * applies to this customer.
     */
    Object addReduceCartGoods(Req q) {
        int cus = q.i("customerId");
        Row shop = db.byId("shops", q.s("shopId")), p = db.byId("products", q.s("productId")), f = db.byId("formats", q.s("formatId"));
        if (db.customer(q.s("customerId")) == null) return err("请先登录");
        if (shop == null || p == null || p.i("shop_id") != shop.i("id")) return err("商品不存在");
        if (f == null || f.i("productId") != p.i("id")) return err("请选择商品规格");
        Row line = null;
        for (Row l : lines(cus, shop.i("id"))) if (l.i("product_id") == p.i("id") && l.i("format_id") == f.i("id")) line = l;
        if (q.i("type") == 1) {
            double price = q.d("productPrice"), first = GoodsApi.firstPrice(db, cus, p);
            if (Math.abs(price - f.d("productPrice")) > 0.001 && (first == 0 || Math.abs(price - first) > 0.001))
                return err("商品价格已变动，请刷新后重试");
            if (line == null) line = db.insert("cart", new Row().set("customer_id", cus).set("shop_id", shop.i("id"))
                    .set("product_id", p.i("id")).set("format_id", f.i("id")).set("product_num", 0).set("product_price", price));
            line.set("product_num", line.i("product_num") + Math.max(1, q.i("productNum")));
        } else if (q.i("type") == 2) {
            if (line == null) return err("购物车中没有该商品");
            line.set("product_num", line.i("product_num") - 1);
            if (line.i("product_num") <= 0) db.table("cart").remove(line);
        } else {
            return err("操作类型错误");
        }
        return ok(single(cus, shop));
    }
}
