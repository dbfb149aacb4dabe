package backend;

/**
 * Backend stand-in: paying shop orders and scan-to-pay codes. The balance (with the payment
 * password) completes a payment; Alipay and WeChat get their order parameters but no
 * notification ever comes (see BackendServer). Payee codes: user_type 1 shop, 3 driver.
 */
class PayApi extends Api {

    PayApi(Store db) {
        super(db);
    }

    private static boolean paid(Row o) {
        int st = o.i("order_state");
        return st == 1 || st == 6 || st == 7;
    }

    /** Pays an unpaid order from the balance: state 1, waiting for the shop. */
    Object balancePayGoods(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null) return fail("订单不存在");
        if (o.i("order_state") != 0) return fail(paid(o) ? "订单已支付" : "订单状态已变更，无法支付");
        if (OrderApi.parseTime(o.s("go_time")).isBefore(java.time.LocalDateTime.now())) return fail("已超过到店时间，无法支付");
        Row cus = db.customer(o.s("customer_id"));
        String bad = Store.checkPassword(cus, q.s("withdrawPassword"));
        if (bad != null) return fail(bad);
        if (cus.d("customer_balance") < o.d("result_price")) return fail("当前小金库不足");
        db.balance(cus, -o.d("result_price"), "订单支出-" + o.s("shop_name"), 2, o.s("order_code"));
        o.set("order_state", 1).set("order_receive", 0).set("pay_type", 0).set("pay_time", Store.now()).set("_reads", 0);
        db.message(cus.i("id"), 2, "您在" + o.s("shop_name") + "的订单" + o.s("order_code") + "已支付成功，等待商家接单");
        return done("支付成功");
    }

    /** data "" = already paid. */
    Object aliPayGoods(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null) return fail("订单不存在");
        if (paid(o)) return ok("");
        if (o.i("order_state") != 0) return fail("订单状态已变更，无法支付");
        return ok(aliOrder(o.s("order_code"), o.d("result_price"), o.s("shop_name")));
    }

    /** data null = already paid. */
    Object wxPayGoods(Req q) {
        Row o = db.byId("orders", q.s("orderId"));
        if (o == null) return err("订单不存在");
        if (paid(o)) return ok(null);
        if (o.i("order_state") != 0) return err("订单状态已变更，无法支付");
        return ok(wxOrder(o.s("order_code")));
    }

    /**
     * Reads a code. Without customerId: the code's row (payees have qrcode_type 0). With
     * customerId: a coupon code (qrcode_type 1) gives its coupon to the customer, once each.
     */
    Object scanQrcode(Req q) {
        Row qr = null;
        for (Row r : db.table("qrcodes")) if (r.s("qrcode_code").equals(q.s("qrcodeCode"))) qr = r;
        if (qr == null) return err("无效的二维码");
        if (!q.has("customerId")) {
            Row out = qr.copy();
            out.remove("coupon");
            return ok(out);
        }
        Row cus = db.customer(q.s("customerId"));
        if (cus == null) return err("用户不存在");
        if (qr.i("qrcode_type") != 1) return err("该二维码不是优惠券");
        int qrId = qr.i("id");
        if (!db.where("qrClaims", c -> c.i("qrcode_id") == qrId && c.i("customer_id") == cus.i("id")).isEmpty()) return err("您已领取过该优惠券");
        Row c = (Row) qr.get("coupon");
        db.grantCoupon(cus, c.s("coupon_name"), c.d("coupon_amount"), c.d("full_reduc_amount"), c.i("coupon_type"), db.config.i("couponDays"));
        db.insert("qrClaims", new Row().set("qrcode_id", qrId).set("customer_id", cus.i("id")).set("create_time", Store.now()));
        return ok(new Row().set("coupon", c));
    }

    /** The payee behind (userId, userType), or null. */
    private Row payee(Req q) {
        for (Row r : db.table("qrcodes"))
            if (r.i("qrcode_type") == 0 && r.s("user_id").equals(q.s("userId")) && r.s("user_type").equals(q.s("userType"))) return r;
        return null;
    }

    private String checkQr(Req q) {
        if (payee(q) == null) return "收款方不存在";
        if (db.customer(q.s("customerId")) == null) return "用户不存在";
        double amount;
        try {
            amount = Double.parseDouble(q.s("orderPrice"));
        } catch (NumberFormatException e) {
            return "请输入正确的金额";
        }
        return amount <= 0 ? "请输入正确的金额" : null;
    }

    /**
     * A scan-to-pay order (the payee's side of the payment): pay_type 0 balance, 1 Alipay, 2
     * WeChat; only the balance marks it paid.
     */
    private Row qrOrder(Req q, int payType) {
        Row o = db.insert("qrOrders", new Row().set("customer_id", q.i("customerId")).set("user_type", q.i("userType"))
                .set("user_id", q.i("userId")).set("order_price", Store.money(q.d("orderPrice"))).set("pay_type", payType)
                .set("paid", 0).set("create_time", Store.now()));
        return o.set("order_code", Store.code("QR", o.i("id")));
    }

    /** Pays a payee from the balance; the money goes to the shop's or the driver's balance. */
    Object balancePayQR(Req q) {
        String bad = checkQr(q);
        if (bad != null) return fail(bad);
        Row cus = db.customer(q.s("customerId")), to = payee(q);
        double amount = Store.money(q.d("orderPrice"));
        if ((bad = Store.checkPassword(cus, q.s("withdrawPassword"))) != null) return fail(bad);
        if (cus.d("customer_balance") < amount) return fail("当前小金库不足");
        String code = qrOrder(q, 0).set("paid", 1).s("order_code");
        db.balance(cus, -amount, "扫码付款-" + to.s("name"), 2, code);
        Row account = to.i("user_type") == 1 ? db.byId("shops", to.i("user_id")) : db.byId("vehOwners", to.i("user_id"));
        String field = to.i("user_type") == 1 ? "shop_balance" : "veh_balance";
        if (account != null) account.set(field, Store.money(account.d(field) + amount));
        db.message(cus.i("id"), 2, "您已向" + to.s("name") + "付款" + String.format("%.2f", amount) + "元");
        return done("支付成功");
    }

    Object aliPayQR(Req q) {
        String bad = checkQr(q);
        if (bad != null) return fail(bad);
        return ok(aliOrder(qrOrder(q, 1).s("order_code"), q.d("orderPrice"), payee(q).s("name")));
    }

    Object wxPayQR(Req q) {
        String bad = checkQr(q);
        if (bad != null) return err(bad);
        return ok(wxOrder(qrOrder(q, 2).s("order_code")));
    }
}
