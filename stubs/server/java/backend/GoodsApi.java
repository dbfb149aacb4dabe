package backend;

import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: a shop's menu, product detail, specs (guige) and the first-order price. */
class GoodsApi extends Api {

    GoodsApi(Store db) {
        super(db);
    }

    /** The menu by product category, with this customer's quantity of each product in the cart. */
    Object getSelecteGoodsList(Req q) {
        int shop = q.i("shopId"), cus = q.i("customerId");
        List<Row> out = new ArrayList<>();
        for (Row pc : db.where("productCategories", c -> c.i("shop_id") == shop)) {
            List<Row> list = new ArrayList<>();
            for (Row p : db.where("products", p -> p.i("product_category_id") == pc.i("id"))) {
                int inCart = 0;
                for (Row l : db.where("cart", l -> l.i("customer_id") == cus && l.i("product_id") == p.i("id"))) inCart += l.i("product_num");
                list.add(p.pick("id", "product_name", "product_price", "product_mix_price", "product_detail", "img_url", "type", "counts")
                        .set("product_num", inCart));
            }
            out.add(new Row().set("productCategoryName", pc.s("name")).set("productList", list));
        }
        return ok(out);
    }

    private List<Row> formats(int productId) {
        List<Row> out = new ArrayList<>();
        for (Row f : db.where("formats", f -> f.i("productId") == productId)) out.add(f.pick("id", "productId", "productPrice", "productFormatName"));
        return out;
    }

    Object getGoodsDetail(Req q) {
        Row p = db.byId("products", q.s("productId"));
        if (p == null) return err("商品不存在");
        Row shop = db.byId("shops", p.i("shop_id")).copy().set("withdraw_password", "");
        return ok(new Row().set("categoryId", shop.i("category_id")).set("imgUrl", p.s("img_url"))
                .set("productDetail", p.s("product_detail")).set("productId", p.i("id")).set("productName", p.s("product_name"))
                .set("shopId", p.i("shop_id")).set("slakothShop", shop).set("shopProductFormatList", formats(p.i("id"))));
    }

    Object getGoodsGuige(Req q) {
        Row p = db.byId("products", q.s("productId"));
        if (p == null || !p.s("shop_id").equals(q.s("shopId"))) return err("商品不存在");
        return ok(formats(p.i("id")));
    }

    Object isFirstProduct(Req q) {
        Row p = db.byId("products", q.s("productId"));
        if (p == null) return err("商品不存在");
        return ok(new Row().set("price", firstPrice(db, q.i("customerId"), p)));
    }

    /**
     * The product's first-order price, or 0: it applies while the customer has no paid order
     * (paid, consumed or to review) holding the product.
     */
    @SuppressWarnings("unchecked")
    static double firstPrice(Store db, int customerId, Row product) {
        if (product.d("first_price") <= 0) return 0;
        for (Row o : db.where("orders", o -> o.i("customer_id") == customerId
                && (o.i("order_state") == 1 || o.i("order_state") == 6 || o.i("order_state") == 7)))
            for (Row l : (List<Row>) o.get("_lines")) if (l.i("productId") == product.i("id")) return 0;
        return product.d("first_price");
    }
}
