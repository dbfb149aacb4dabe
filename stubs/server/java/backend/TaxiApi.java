package backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: taxi trips. Price = config taxi.startPrice for the first startKm km, then
 * perKm a km. order_state 0 running, 1 finished (rated), 2 cancelled; order_receive 0 no driver,
 * 1 driver; customer_state 0 driver coming, 1 on the way, 2 awaiting payment, 3 paid, 4 rated.
 * The driver's side moves by the rule in BackendServer.
 */
class TaxiApi extends Api {

    TaxiApi(Store db) {
        super(db);
    }

    private Row taxi() {
        return (Row) db.config.get("taxi");
    }

    private double tariff(double km) {
        Row t = taxi();
        return Store.money(t.d("startPrice") + Math.max(0, km - t.d("startKm")) * t.d("perKm"));
    }

    Object getMoneyByDistance(Req q) {
        double km = q.d("totalDistance");
        if (km <= 0) return fail("请选择目的地");
        return ok(String.format("%.2f", tariff(km)));
    }

    Object callCar(Req q) {
        Row cus = db.customer(q.s("customerId"));
        if (cus == null) return err("用户不存在");
        if (!q.has("startPosition") || !q.has("endPosition")) return err("请选择出发地和目的地");
        double km;
        try {
            km = Double.parseDouble(q.s("totalDistance"));
        } catch (NumberFormatException e) {
            km = 0;
        }
        if (km <= 0) return err("请选择目的地");
        if (!db.where("trips", t -> t.i("customer_id") == cus.i("id") && t.i("order_state") == 0 && t.i("is_delete") == 0).isEmpty())
            return err("你当前有未完成的订单,请先完成当前订单");
        String appoint = Store.now();
        if (q.i("orderType") == 1) {
            try {
                LocalDateTime at = LocalDateTime.parse(q.s("appointTime"), Store.TIME);
                if (at.isBefore(LocalDateTime.now())) return err("预约时间不能早于当前时间");
                appoint = at.format(Store.TIME);
            } catch (Exception e) {
                return err("请选择预约时间");
            }
        }
        Row t = db.insert("trips", new Row().set("customer_id", cus.i("id")).set("owner_id", 0).set("order_type", q.i("orderType"))
                .set("appoint_time", appoint).set("take_time", "").set("create_time", Store.now())
                .set("start_position", q.s("startPosition")).set("end_position", q.s("endPosition"))
                .set("start_lon", q.s("startLon")).set("start_lat", q.s("startLat")).set("end_lon", q.s("endLon")).set("end_lat", q.s("endLat"))
                .set("total_distance", String.format("%.2f", km)).set("route_price", tariff(km)).set("park_price", 0).set("toll_price", 0)
                .set("coupons_price", 0).set("customer_price", 0).set("owner_money", 0).set("pay_type", "")
                .set("order_state", 0).set("order_receive", 0).set("customer_state", 0).set("owner_state", 0)
                .set("star_evaluation", 0).set("is_anonym", 0).set("contact_phone", q.s("contactPhone")).set("is_delete", 0));
        t.set("order_code", Store.code("RO", t.i("id")));
        return ok(t);
    }

    /** orderState 0: running trips; 1: finished and cancelled ones. Newest first. */
    Object getUserTripList(Req q) {
        int cus = q.i("customerId"), want = q.i("orderState");
        List<Row> mine = db.where("trips", t -> t.i("customer_id") == cus && t.i("is_delete") == 0
                && (want == 0 ? t.i("order_state") == 0 : t.i("order_state") != 0));
        List<Row> rows = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--)
            rows.add(mine.get(i).pick("id", "order_state", "appoint_time", "owner_money", "route_price", "start_position", "end_position", "owner_state"));
        return ok(page(rows, q.page()));
    }

    /** The driver's side: one step per look (see BackendServer). */
    private void advance(Row t) {
        if (t.i("order_state") != 0) return;
        if (t.i("order_receive") == 0) {
            Row near = null;
            double best = Double.MAX_VALUE;
            for (Row v : db.where("vehOwners", v -> v.i("is_delete") == 0)) {
                double d = Store.distance(t.d("start_lon"), t.d("start_lat"), v.d("veh_lon"), v.d("veh_lat"));
                if (d < best) {
                    best = d;
                    near = v;
                }
            }
            if (near == null) return;
            t.set("owner_id", near.i("id")).set("order_receive", 1).set("customer_state", 0).set("owner_state", 1).set("take_time", Store.now());
            db.message(t.i("customer_id"), 2, near.s("veh_owner_name").substring(0, 1) + "师傅已接单，正在赶来接您");
        } else if (t.i("customer_state") == 0) {
            t.set("customer_state", 1).set("owner_state", 2);
        } else if (t.i("customer_state") == 1) {
            Row cus = db.customer(t.s("customer_id"));
            double total = Store.money(t.d("route_price") + t.d("park_price") + t.d("toll_price"));
            double coupon = cus.i("owner_coupons") > 0 ? Math.min(taxi().d("couponValue"), total) : 0;
            t.set("customer_state", 2).set("owner_state", 3).set("owner_money", total).set("coupons_price", coupon)
                    .set("customer_price", Store.money(total - coupon));
            db.message(cus.i("id"), 2, "您已到达目的地，请支付车费" + String.format("%.2f", total - coupon) + "元");
        }
    }

    Object getTripDetailInfo(Req q) {
        Row t = db.byId("trips", q.s("orderId"));
        if (t == null) return err("行程不存在");
        advance(t);
        Row v = db.byId("vehOwners", t.i("owner_id"));
        Row cus = db.customer(t.s("customer_id"));
        int done = v == null ? 0 : db.where("trips", x -> x.i("owner_id") == v.i("id") && x.i("order_state") == 1).size();
        return ok(new Row().set("routeOrder", t).set("vehOwner", v == null ? null : v.copy().set("withdraw_password", ""))
                .set("customerBalance", cus.d("customer_balance")).set("orders", done));
    }

    Object getTripStatus(Req q) {
        Row t = db.byId("trips", q.s("orderId"));
        if (t == null) return err("行程不存在");
        Row cus = db.customer(t.s("customer_id"));
        return ok(t.copy().set("customer_header", cus.s("customer_header")).set("customer_phone", cus.s("customer_phone")));
    }

    /** Cancels a running trip before arrival (-> 2); a finished or cancelled one is deleted from the lists. */
    Object cancelOrDelTrip(Req q) {
        Row t = db.byId("trips", q.s("orderId"));
        if (t == null || t.i("is_delete") != 0) return err("行程不存在");
        if (t.i("order_state") != 0) {
            t.set("is_delete", 1);
        } else if (t.i("customer_state") < 2) {
            t.set("order_state", 2);
            db.message(t.i("customer_id"), 2, "您的行程已取消");
        } else {
            return err("行程已结束，请先完成支付");
        }
        return ok(t);
    }

    private String checkPayable(Row t, double price) {
        if (t == null) return "行程不存在";
        if (t.i("order_state") != 0 || t.i("customer_state") != 2) return "当前行程不可支付";
        return Math.abs(price - t.d("customer_price")) > 0.01 ? "支付金额有误" : null;
    }

    Object balancePay(Req q) {
        Row t = db.byId("trips", q.s("orderId"));
        String bad = checkPayable(t, q.d("customerPrice"));
        if (bad != null) return fail(bad);
        Row cus = db.customer(t.s("customer_id"));
        if ((bad = Store.checkPassword(cus, q.s("withdrawPassword"))) != null) return fail(bad);
        if (cus.d("customer_balance") < t.d("customer_price")) return fail("当前小金库不足");
        db.balance(cus, -t.d("customer_price"), "专车支付", 2, t.s("order_code"));
        if (t.d("coupons_price") > 0) cus.set("owner_coupons", Math.max(0, cus.i("owner_coupons") - 1));
        Row v = db.byId("vehOwners", t.i("owner_id"));
        v.set("veh_balance", Store.money(v.d("veh_balance") + t.d("owner_money")));
        t.set("customer_state", 3).set("owner_state", 4).set("pay_type", "0");
        return done("支付成功");
    }

    /** data "" = already paid. */
    Object aliPay(Req q) {
        Row t = db.byId("trips", q.s("orderId"));
        if (t != null && t.i("customer_state") >= 3) return ok("");
        String bad = checkPayable(t, q.d("customerPrice"));
        return bad != null ? fail(bad) : ok(aliOrder(t.s("order_code"), t.d("customer_price"), "专车车费"));
    }

    /** data null = already paid. */
    Object wxPay(Req q) {
        Row t = db.byId("trips", q.s("orderId"));
        if (t != null && t.i("customer_state") >= 3) return ok(null);
        String bad = checkPayable(t, q.d("customerPrice"));
        return bad != null ? err(bad) : ok(wxOrder(t.s("order_code")));
    }

    /** Rates a paid trip: the trip is finished (order_state 1). */
    Object submitEvalute(Req q) {
        Row t = db.byId("trips", q.s("orderId"));
        if (t == null) return fail("行程不存在");
        if (t.i("customer_state") != 3) return fail(t.i("customer_state") == 4 ? "您已评价过该行程" : "请先完成支付");
        int stars = q.i("starEvaluation");
        if (stars < 1 || stars > 5) return fail("请选择评分");
        t.set("star_evaluation", stars).set("is_anonym", q.i("isAnonym")).set("customer_state", 4).set("order_state", 1);
        return done("评价成功");
    }
}
