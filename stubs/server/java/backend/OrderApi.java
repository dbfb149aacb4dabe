package backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: shop orders. order_state 0 unpaid, 1 paid (order_receive 0 not yet accepted,
 * 1 accepted), 2 expired (unpaid past its arrival time), 3 cancelled, 4 refunded, 6 done (reviewed),
 * 7 consumed, to review. Amounts are recomputed from the cart lines (or the room) and a
 * mismatching price is refused; the shop side moves by the rule in BackendServer.
 */
class OrderApi extends Api {

    OrderApi(Store db) {
        super(db);
    }

    static LocalDateTime parseTime(String s) {
        try {
            return LocalDateTime.parse(s, Store.MINUTE);
        } catch (Exception e) {
            return LocalDateTime.parse(s, Store.TIME);
        }
    }

    /** One look at an order: expiry of unpaid orders, and the shop's acceptance rule. */
    private void onOrderRead(Row o) {
        if (o.i("order_state") == 0 && parseTime(o.s("go_time")).isBefore(LocalDateTime.now())) {
            o.set("order_state", 2);
            releaseCoupon(o);
        } else if (o.i("order_state") == 1 && o.i("order_receive") == 0) {
            o.set("_reads", o.i("_reads") + 1);
            if (o.i("_reads") >= 2) {
                o.set("order_receive", 1).set("shop_reply", "商家已接单，期待您的光临").set("update_time", Store.now());
                db.message(o.i("customer_id"), 2, "您在" + o.s("shop_name") + "的订单" + o.s("order_code") + "商家已接单");
            }
        }
    }

    private void releaseCoupon(Row o) {
        Row c = db.byId("userCoupons", o.i("coupon_id"));
        if (c != null) c.set("_used", 0);
    }

    Object createShopOrder(Req q) {
        Row shop = db.byId("shops", q.s("shopId")), cus = db.customer(q.s("customerId"));
        if (shop == null || cus == null) return err("店铺或用户不存在");
        List<Row> lines = new ArrayList<>();
        List<Row> used = new ArrayList<>();
        if (q.has("cartId")) {
            for (String id : q.s("cartId").split(",")) {
                Row l = db.byId("cart", id);
                if (l == null || l.i("customer_id") != cus.i("id") || l.i("shop_id") != shop.i("id")) return err("购物车已变动，请重新下单");
                used.add(l);
                lines.add(line(l.i("product_id"), l.i("format_id"), l.i("product_num"), l.d("product_price")));
            }
        } else {
            Row p = db.byId("products", q.s("productId")), f = db.byId("formats", q.s("formatId"));
            if (p == null || f == null || f.i("productId") != p.i("id") || p.i("shop_id") != shop.i("id")) return err("请选择商品");
            double first = GoodsApi.firstPrice(db, cus.i("id"), p);
            lines.add(line(p.i("id"), f.i("id"), 1, first > 0 ? first : f.d("productPrice")));
        }
        String days = shop.i("type") == 2 ? q.s("enter_day") : "", remark = q.s("orderRemark");
        Object made = create(q, shop, cus, lines, days, remark);
        if (made instanceof Row) db.table("cart").removeAll(used);
        return made instanceof Row ? ok(new Row().set("id", ((Row) made).i("id"))) : made;
    }

    /** A lodging reservation: one room type (product × spec) × productNum rooms × enter_day days. */
    Object createShopRoomOrder(Req q) {
        Row shop = db.byId("shops", q.s("shopId")), cus = db.customer(q.s("customerId"));
        Row p = db.byId("products", q.s("productId")), f = db.byId("formats", q.s("formatId"));
        if (shop == null || cus == null) return err("店铺或用户不存在");
        if (p == null || f == null || f.i("productId") != p.i("id") || p.i("shop_id") != shop.i("id")) return err("请选择房型");
        if (q.i("productNum") < 1) return err("请选择房间数");
        List<Row> lines = new ArrayList<>();
        lines.add(line(p.i("id"), f.i("id"), q.i("productNum"), f.d("productPrice")));
        Object made = create(q, shop, cus, lines, String.valueOf(q.i("enter_day")), q.s("orderRemark"));
        if (!(made instanceof Row)) return made;
        // The booking earns the rebate the form and the order detail show (getRoomRebate).
        ((Row) made).set("order_reward", String.format("%.2f", rebate(p, q.i("productNum"), q.i("enter_day"))));
        return ok(new Row().set("id", ((Row) made).i("id")));
    }

    private Row line(int productId, int formatId, int num, double price) {
        Row p = db.byId("products", productId), f = db.byId("formats", formatId);
        return new Row().set("productId", productId).set("formatId", formatId).set("formatName", f.s("productFormatName"))
                .set("imgUrl", p.s("img_url")).set("productName", p.s("product_name")).set("productNum", num).set("productPrice", price);
    }

    /** Checks the form and the amounts, then stores the order (unpaid); answers the row or an error envelope. */
    private Object create(Req q, Row shop, Row cus, List<Row> lines, String days, String remark) {
        int type = shop.i("type");
        if (lines.isEmpty()) return err("请选择商品");
        if (type == 1 && !q.has("peopleNum")) return err("请填写到店人数");
        if (type == 2 && !days.matches("[1-9]\\d*")) return err("请填写入住天数");
        if (!q.has("customerName")) return err("请填写姓名");
        if (q.s("customerPhone").length() < 11) return err("请填写正确的手机号码");
        LocalDateTime go;
        try {
            go = parseTime(q.s("goTime"));
        } catch (Exception e) {
            return err("请选择日期和时间");
        }
        if (go.isBefore(LocalDateTime.now())) return err("到店时间小于当前时间,请修改到店时间");
        double init = 0;
        for (Row l : lines) init += l.d("productPrice") * l.i("productNum");
        init = Store.money(init);
        double base = type == 2 ? init * Integer.parseInt(days) : init;
        double orderPrice = CartApi.afterShopReduction(shop, base), couponAmount = 0;
        Row coupon = null;
        if (q.has("couponId")) {
            coupon = db.byId("userCoupons", q.s("couponId"));
            if (coupon == null || !db.usableCoupons(cus.i("id")).contains(coupon)) return err("优惠券不可用");
            if (coupon.d("full_reduc_amount") > orderPrice) return err("订单金额未达到优惠券使用条件");
            couponAmount = coupon.d("coupon_amount");
        }
        double result = Store.money(Math.max(0, orderPrice - couponAmount));
        if (Math.abs(q.d("orderPrice") - orderPrice) > 0.01 || Math.abs(q.d("resultPrice") - result) > 0.01)
            return err("订单金额有误，请重新下单");
        if (coupon != null) coupon.set("_used", 1);
        double rate = type == 2 ? db.config.d("roomRewardRate") : db.config.d("orderRewardRate");
        String now = Store.now();
        Row o = db.insert("orders", new Row().set("customer_id", cus.i("id")).set("customer_name", q.s("customerName"))
                .set("customer_phone", q.s("customerPhone")).set("shop_id", shop.i("id")).set("shop_name", shop.s("shop_name"))
                .set("type", type).set("shop_img", shop.s("shop_img")).set("shop_lon", shop.s("shop_lon")).set("shop_lat", shop.s("shop_lat"))
                .set("order_state", 0).set("order_receive", 0).set("is_delete", 0).set("is_read", 0).set("is_qrcode", 0)
                .set("init_price", init).set("order_price", orderPrice).set("result_price", result)
                .set("coupon_id", coupon == null ? 0 : coupon.i("id")).set("cart_id", q.s("cartId"))
                .set("product_id", lines.get(0).s("productId")).set("format_id", lines.get(0).s("formatId")).set("kill_id", "")
                .set("go_time", q.s("goTime")).set("people_num", q.s("peopleNum")).set("enter_day", days).set("order_remark", remark)
                .set("pay_type", 0).set("pay_time", "").set("order_reward", String.format("%.2f", result * rate))
                .set("shop_reply", "").set("shop_money", 0).set("create_time", now).set("update_time", now)
                .set("_lines", lines).set("_coupon_amount", couponAmount).set("_reads", 0));
        o.set("order_code", Store.code("SO", o.i("id")));
        return o;
    }

    /** The rebate a room booking earns: cheapest room price × rooms × days × config roomRewardRate. */
    Object getRoomRebate(Req q) {
        Row p = db.byId("products", q.s("productid"));
        if (p == null || !p.s("shop_id").equals(q.s("shopid"))) return err("房型不存在");
        return ok(new Row().set("orderReward", rebate(p, q.i("productnum"), q.i("enterday"))));
    }

    private double rebate(Row product, int rooms, int days) {
        return Store.money(product.d("product_price") * rooms * days * db.config.d("roomRewardRate"));
    }

    /** status: 3 all, 0 unpaid, 1 paid not accepted, 2 paid accepted, 4 finished (consumed or reviewed). */
    Object getOrderLIst(Req q) {
        int user = q.i("userid"), status = q.i("status");
        List<Row> mine = db.where("orders", o -> o.i("customer_id") == user && o.i("is_delete") == 0);
        for (Row o : mine) if (o.i("order_state") == 0) onOrderRead(o);
        List<Row> rows = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Row o = mine.get(i);
            int st = o.i("order_state"), rc = o.i("order_receive");
            boolean in = status == 3 || (status == 0 && st == 0) || (status == 1 && st == 1 && rc == 0)
                    || (status == 2 && st == 1 && rc == 1) || (status == 4 && (st == 6 || st == 7));
            if (in) rows.add(o);
        }
        Row page = page(rows, q.page());
        List<Row> out = new ArrayList<>();
        for (Object r : (List<?>) page.get("rows")) {
            Row o = (Row) r;
            if (o.i("order_state") == 1) onOrderRead(o);
            out.add(o.pick("id", "type", "shop_id", "shop_name", "shop_img", "go_time", "result_price", "order_reward",
                    "order_state", "order_receive", "shop_lon", "shop_lat").set("nowTime", Store.now()));
        }
        return ok(page.set("rows", out));
    }

    Object getOrderDetailInfo(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null || o.i("is_delete") != 0) return err("订单不存在");
        onOrderRead(o);
        Row shop = db.byId("shops", o.i("shop_id"));
        return ok(new Row().set("couponAmount", o.d("_coupon_amount")).set("shopOrder", o)
                .set("fullReducAmount", shop.d("full_reduc_amount")).set("shopProduct", o.get("_lines")));
    }

    /**
     * Unpaid, or paid and not yet accepted: cancelled (3), the payment back to the balance. Paid
     * and accepted: refunded (4) at once, less 20% within half an hour of the arrival time.
     */
    Object cancelOrder(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null) return fail("订单不存在");
        Row cus = db.customer(o.s("customer_id"));
        int st = o.i("order_state");
        o.set("update_time", Store.now());
        if (st == 0) {
            o.set("order_state", 3);
            releaseCoupon(o);
            return done("订单已取消");
        }
        if (st == 1 && o.i("order_receive") == 0) {
            o.set("order_state", 3);
            releaseCoupon(o);
            db.balance(cus, o.d("result_price"), "订单退款-" + o.s("shop_name"), 0, o.s("order_code"));
            db.message(cus.i("id"), 2, "您在" + o.s("shop_name") + "的订单已取消，支付金额已退回小金库");
            return done("订单已取消，支付金额已退回小金库");
        }
        if (st == 1) {
            boolean late = !LocalDateTime.now().isBefore(parseTime(o.s("go_time")).minusMinutes(30));
            double refund = Store.money(o.d("result_price") * (late ? 0.8 : 1));
            o.set("order_state", 4);
            db.balance(cus, refund, "订单退款-" + o.s("shop_name"), 0, o.s("order_code"));
            db.message(cus.i("id"), 2, "您在" + o.s("shop_name") + "的订单退款成功，退款" + String.format("%.2f", refund) + "元已退回小金库");
            return done("退款成功，" + String.format("%.2f", refund) + "元已退回小金库");
        }
        return fail("当前订单不可取消");
    }

    /** Hides a finished order (expired, cancelled, refunded, refund failed or reviewed). */
    Object delOrder(Req q) {
        Row o = db.byId("orders", q.s("orderid"));
        if (o == null || o.i("is_delete") != 0) return fail("订单不存在");
        int st = o.i("order_state");
        if (st < 2 || st == 7) return fail("当前订单不可删除");
        o.set("is_delete", 1).set("update_time", Store.now());
        return done("删除成功");
    }

    /**
     * The customer confirms consumption of an accepted order (-> 7, to review): the order's
     * reward goes into the bonus, the shop's taxi coupons to the customer, and the inviter, when a
     * partner, gets bear grain worth the whole yuan paid (and, on the friend's first consumed order,
     * the cash reward partner.firstOrderReward).
     */
    Object consumeOrder(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null) return fail("订单不存在");
        if (o.i("order_state") != 1) return fail("当前订单不可确认消费");
        if (o.i("order_receive") == 0) return fail("商家尚未接单");
        Row cus = db.customer(o.s("customer_id")), shop = db.byId("shops", o.i("shop_id"));
        o.set("order_state", 7).set("update_time", Store.now());
        if (o.d("order_reward") > 0) db.bonus(cus, o.d("order_reward"), "订单红利-" + o.s("shop_name"));
        Row taxi = (Row) db.config.get("taxi");
        for (int i = 0; i < shop.i("owner_coupons"); i++) db.grantCoupon(cus, "专车券", taxi.d("couponValue"), 0, 1, db.config.i("couponDays"));
        Row upper = db.customer(cus.s("upper_id"));
        int grain = (int) o.d("result_price");
        if (upper != null && upper.i("is_partner") == 1 && grain > 0) {
            upper.set("bear_grain", upper.i("bear_grain") + grain);
            db.partnerDetail("grainDetails", upper, "好友消费", "+" + grain);
        }
        // The friend's first consumed order also pays the partner inviter partner.firstOrderReward.
        double first = ((Row) db.config.get("partner")).d("firstOrderReward");
        if (upper != null && upper.i("is_partner") == 1 && first > 0
                && db.where("orders", x -> x.i("customer_id") == cus.i("id") && (x.i("order_state") == 6 || x.i("order_state") == 7)).size() == 1) {
            upper.set("customer_reward", Store.money(upper.d("customer_reward") + first)).set("total_reward", Store.money(upper.d("total_reward") + first));
            db.partnerDetail("rewardDetails", upper, "好友首单奖励", Store.signed(first));
        }
        db.message(cus.i("id"), 2, "您在" + o.s("shop_name") + "的订单已确认消费，欢迎评价");
        return done("确认消费成功");
    }

    /** While paid (state 1), the customer may change the arrival time, people, name, phone and remark. */
    Object changeOrderInfo(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null) return fail("订单不存在");
        if (o.i("order_state") != 1) return fail("当前订单不可修改");
        try {
            if (parseTime(q.s("goTime")).isBefore(LocalDateTime.now())) return fail("到店时间小于当前时间,请修改到店时间");
        } catch (Exception e) {
            return fail("请选择日期和时间");
        }
        if (!q.has("customerName")) return fail("请填写姓名");
        if (q.s("customerPhone").length() < 11) return fail("请填写正确的手机号码");
        o.set("go_time", q.s("goTime")).set("people_num", q.s("peopleNum")).set("customer_name", q.s("customerName"))
                .set("customer_phone", q.s("customerPhone")).set("order_remark", q.s("orderRemark")).set("update_time", Store.now());
        return done("修改成功");
    }
}
