package backend;

import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: reviews of consumed orders; a shop's recommend_star is the rounded mean of its reviews. */
class EvaluateApi extends Api {

    EvaluateApi(Store db) {
        super(db);
    }

    private void updateShopStars(int shopId) {
        List<Row> reviews = db.where("reviews", r -> r.i("shop_id") == shopId);
        if (reviews.isEmpty()) return;
        double sum = 0;
        for (Row r : reviews) sum += r.d("recommend_score");
        db.byId("shops", shopId).set("recommend_star", (int) Math.round(sum / reviews.size()));
    }

    /** Reviews a consumed order (state 7 -> 6). */
    Object submitEvaluate(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null || !o.s("customer_id").equals(q.s("customerId")) || !o.s("shop_id").equals(q.s("shopId"))) return fail("订单不存在");
        if (o.i("order_state") != 7) return fail(o.i("order_state") == 6 ? "该订单已评价" : "确认消费后才能评价");
        int score = q.i("recommendScore");
        if (score < 1 || score > 5) return fail("请选择评分");
        if (!q.has("evaluateContent")) return fail("请填写评价内容");
        String product = q.s("productId").matches("\\d+") ? q.s("productId") : o.s("product_id");
        db.insert("reviews", new Row().set("customer_id", o.i("customer_id")).set("shop_id", o.i("shop_id")).set("product_id", Integer.parseInt(product))
                .set("order_id", o.i("id")).set("recommend_score", score).set("evaluate_content", q.s("evaluateContent"))
                .set("evaluate_img", q.s("evaluateImg")).set("is_anonym", q.i("isAnonym")).set("create_time", Store.now()));
        o.set("order_state", 6).set("update_time", Store.now());
        updateShopStars(o.i("shop_id"));
        return done("评价成功");
    }

    private Row row(Row r) {
        Row cus = db.customer(r.s("customer_id")), shop = db.byId("shops", r.i("shop_id"));
        Row cat = db.byId("categories", shop.i("category_id"));
        return r.pick("id", "create_time", "evaluate_content", "recommend_score", "is_anonym", "evaluate_img")
                .set("customer_name", cus == null ? "" : cus.s("customer_name")).set("customer_header", cus == null ? "" : cus.s("customer_header"))
                .set("shop_name", shop.s("shop_name")).set("shop_city", shop.s("shop_city")).set("shop_img", shop.s("shop_img"))
                .set("category_name", cat == null ? "" : cat.s("category_name"));
    }

    private Object list(List<Row> reviews, int page) {
        List<Row> rows = new ArrayList<>();
        for (int i = reviews.size() - 1; i >= 0; i--) rows.add(row(reviews.get(i)));
        return ok(page(rows, page));
    }

    Object getEvaluateList(Req q) {
        return list(db.where("reviews", r -> r.s("customer_id").equals(q.s("userid"))), q.page());
    }

    Object getShopEvaluate(Req q) {
        return list(db.where("reviews", r -> r.s("shop_id").equals(q.s("shopid"))), q.page());
    }

    Object delEvaluate(Req q) {
        Row r = db.byId("reviews", q.s("evaluateid"));
        if (r == null) return fail("评价不存在");
        db.table("reviews").remove(r);
        updateShopStars(r.i("shop_id"));
        return done("删除成功");
    }
}
