package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: the partner programme (合伙人). Joining costs config partner.rechargeAmount,
 * links the inviter (by invitation code), pays a partner inviter partner.inviteReward and gives the
 * partner.pack coupons to claim (a friend's orders pay the inviter too: see OrderApi.consumeOrder). Coupon packs (partnerMeals) add more coupons to claim; bear grain
 * (熊屎粒) buys coupons at bearGrainCouponScale grains per yuan; the cash reward moves into the
 * balance.
 */
class PartnerApi extends Api {

    PartnerApi(Store db) {
        super(db);
    }

    private Row partner() {
        return (Row) db.config.get("partner");
    }

    Object gotoPartner(Req q) {
        return ok(partner().pick("rechargeAmount", "partnerBenefits"));
    }

    /** The inviter behind the code (blank = none), or an error text. */
    private Object inviter(Row cus, String code) {
        if (code.isEmpty()) return null;
        for (Row c : db.table("customers"))
            if (c.s("invitation_code").equalsIgnoreCase(code)) return c.i("id") == cus.i("id") ? "不能填写自己的邀请码" : c;
        return "邀请码不存在";
    }

    private String checkJoin(Row cus, String code) {
        if (cus == null) return "用户不存在";
        if (cus.i("is_partner") == 1) return "您已是合伙人";
        Object inv = inviter(cus, code);
        return inv instanceof String ? (String) inv : null;
    }

    private void join(Row cus, String code) {
        Row inv = (Row) inviter(cus, code);
        cus.set("is_partner", 1).set("update_time", Store.now());
        if (inv != null && cus.s("upper_id").isEmpty()) cus.set("upper_id", inv.s("id"));
        Row upper = db.customer(cus.s("upper_id"));
        double reward = partner().d("inviteReward");
        if (upper != null && upper.i("is_partner") == 1 && reward > 0) {
            upper.set("customer_reward", Store.money(upper.d("customer_reward") + reward)).set("total_reward", Store.money(upper.d("total_reward") + reward));
            db.partnerDetail("rewardDetails", upper, "邀请合伙人奖励", Store.signed(reward));
        }
        for (Object o : (List<?>) partner().get("pack")) addClaimable(cus, (Row) o);
        db.message(cus.i("id"), 2, "恭喜您成为合伙人，专享券已放入合伙人中心");
    }

    private void addClaimable(Row cus, Row coupon) {
        db.insert("partnerCoupons", new Row().set("customer_id", cus.i("id")).set("coupon_name", coupon.s("coupon_name"))
                .set("coupon_amount", coupon.d("coupon_amount")).set("full_reduc_amount", coupon.d("full_reduc_amount")).set("is_receive", 0));
        cus.set("no_received", Store.money(cus.d("no_received") + coupon.d("coupon_amount")));
    }

    Object partnerBalancePay(Req q) {
        Row cus = db.customer(q.s("customerId"));
        String bad = checkJoin(cus, q.s("invitationCode"));
        if (bad == null) bad = Store.checkPassword(cus, q.s("withdrawPassword"));
        double price = partner().d("rechargeAmount");
        if (bad == null && cus.d("customer_balance") < price) bad = "当前小金库不足";
        if (bad != null) return fail(bad);
        db.balance(cus, -price, "成为合伙人", 2, Store.code("PT", cus.i("id")));
        join(cus, q.s("invitationCode"));
        return done("支付成功");
    }

    /** data "" = already a partner (paid). */
    Object partnerAlipay(Req q) {
        Row cus = db.customer(q.s("customerId"));
        if (cus != null && cus.i("is_partner") == 1) return ok("");
        String bad = checkJoin(cus, q.s("invitationCode"));
        return bad != null ? fail(bad) : ok(aliOrder(Store.code("PT", cus.i("id")), partner().d("rechargeAmount"), "成为合伙人"));
    }

    /** data null = already a partner (paid). */
    Object partnerWeixinPay(Req q) {
        Row cus = db.customer(q.s("customerId"));
        if (cus != null && cus.i("is_partner") == 1) return ok(null);
        String bad = checkJoin(cus, q.s("invitationCode"));
        return bad != null ? err(bad) : ok(wxOrder(Store.code("PT", cus.i("id"))));
    }

    Object getPartnerDetailInfo(Req q) {
        Row cus = db.customer(q.s("customerId"));
        if (cus == null) return err("用户不存在");
        List<Row> coupons = new ArrayList<>();
        for (Row c : db.where("partnerCoupons", c -> c.i("customer_id") == cus.i("id")))
            coupons.add(c.pick("id", "is_receive", "coupon_name", "coupon_amount", "full_reduc_amount"));
        return ok(new Row().set("cus", UserApi.view(cus)).set("partnerBenefits", partner().s("partnerBenefits")).set("couponList", coupons));
    }

    /** The customers this one invited. */
    Object getLowerCustomerList(Req q) {
        List<Row> rows = new ArrayList<>();
        for (Row c : db.where("customers", c -> c.s("upper_id").equals(q.s("customerId"))))
            rows.add(c.pick("customer_name", "customer_phone", "customer_header"));
        return ok(page(rows, q.page()));
    }

    /** Claims one of the partner's coupons into the customer's coupons. */
    Object partnerCouponBuyNow(Req q) {
        Row cus = db.customer(q.s("customerId")), c = db.byId("partnerCoupons", q.s("couponId"));
        if (cus == null || c == null || c.i("customer_id") != cus.i("id")) return fail("优惠券不存在");
        if (c.i("is_receive") == 1) return fail("该优惠券已领取");
        c.set("is_receive", 1);
        db.grantCoupon(cus, c.s("coupon_name"), c.d("coupon_amount"), c.d("full_reduc_amount"), 0, db.config.i("couponDays"));
        cus.set("no_received", Store.money(cus.d("no_received") - c.d("coupon_amount")))
                .set("have_received", Store.money(cus.d("have_received") + c.d("coupon_amount")));
        db.insert("receiveRecords", new Row().set("customer_id", cus.i("id")).set("coupon_name", c.s("coupon_name")).set("create_time", Store.now()));
        return done("领取成功");
    }

    Object couponBuyMore(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row m : db.table("partnerMeals")) out.add(m.pick("id", "meal_name", "meal_amount", "meal_price"));
        return ok(out);
    }

    private String checkMeal(Row cus, Row meal) {
        if (cus == null) return "用户不存在";
        if (cus.i("is_partner") != 1) return "成为合伙人后才能购买券包";
        return meal == null ? "券包不存在" : null;
    }

    /** Buys a coupon pack from the balance: meal_amount / coupon_amount coupons to claim. */
    Object couponBuyBalancePay(Req q) {
        Row cus = db.customer(q.s("customerId")), meal = db.byId("partnerMeals", q.s("couponId"));
        String bad = checkMeal(cus, meal);
        if (bad == null) bad = Store.checkPassword(cus, q.s("withdrawPassword"));
        if (bad == null && cus.d("customer_balance") < meal.d("meal_price")) bad = "当前小金库不足";
        if (bad != null) return fail(bad);
        db.balance(cus, -meal.d("meal_price"), "购买券包-" + meal.s("meal_name"), 2, Store.code("CP", meal.i("id")));
        int n = (int) Math.round(meal.d("meal_amount") / meal.d("coupon_amount"));
        for (int i = 0; i < n; i++) addClaimable(cus, new Row().set("coupon_name", meal.s("meal_name")).set("coupon_amount", meal.d("coupon_amount"))
                .set("full_reduc_amount", meal.d("full_reduc_amount")));
        return done("购买成功");
    }

    Object couponBuyAlipay(Req q) {
        Row cus = db.customer(q.s("customerId")), meal = db.byId("partnerMeals", q.s("couponId"));
        String bad = checkMeal(cus, meal);
        return bad != null ? fail(bad) : ok(aliOrder(Store.code("CP", meal.i("id")), meal.d("meal_price"), meal.s("meal_name")));
    }

    Object couponBuyWeixinPay(Req q) {
        Row cus = db.customer(q.s("customerId")), meal = db.byId("partnerMeals", q.s("couponId"));
        String bad = checkMeal(cus, meal);
        return bad != null ? err(bad) : ok(wxOrder(Store.code("CP", meal.i("id"))));
    }

    private List<Row> newestFirst(String table, String customerId, String... keys) {
        List<Row> out = new ArrayList<>();
        List<Row> mine = db.where(table, r -> r.s("customer_id").equals(customerId));
        for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i).pick(keys));
        return out;
    }

    Object couponReceiveList(Req q) {
        return ok(page(newestFirst("receiveRecords", q.s("customerId"), "coupon_name", "create_time"), q.page()));
    }

    Object gotoDuiHuanCouponList(Req q) {
        List<Row> list = new ArrayList<>();
        for (Row o : db.table("grainOffers")) list.add(o.pick("id", "coupon_amount", "coupon_name"));
        return ok(new Row().set("bearGrainCouponScale", db.config.s("bearGrainCouponScale")).set("couponList", list));
    }

    /** Exchanges bear grain (coupon_amount × scale) for a coupon. */
    Object gotoDuiHuanCoupon(Req q) {
        Row cus = db.customer(q.s("customerId")), offer = db.byId("grainOffers", q.s("couponId"));
        if (cus == null || offer == null) return fail("优惠券不存在");
        int cost = (int) Math.round(offer.d("coupon_amount") * db.config.d("bearGrainCouponScale"));
        if (cus.i("bear_grain") < cost) return fail("熊屎粒不足");
        cus.set("bear_grain", cus.i("bear_grain") - cost);
        db.partnerDetail("grainDetails", cus, "兑换" + offer.s("coupon_name"), "-" + cost);
        db.grantCoupon(cus, offer.s("coupon_name"), offer.d("coupon_amount"), offer.d("full_reduc_amount"), 0, db.config.i("couponDays"));
        db.insert("receiveRecords", new Row().set("customer_id", cus.i("id")).set("coupon_name", offer.s("coupon_name")).set("create_time", Store.now()));
        return done("领取成功");
    }

    Object getXSLList(Req q) {
        return ok(page(newestFirst("grainDetails", q.s("customerId"), "create_time", "detail_name", "detail_num"), q.page()));
    }

    Object getRewardDetail(Req q) {
        return ok(page(newestFirst("rewardDetails", q.s("customerId"), "create_time", "detail_name", "detail_num"), q.page()));
    }

    /** Moves cash reward into the balance. */
    Object rewardToBalance(Req q) {
        Row cus = db.customer(q.s("customerId"));
        if (cus == null) return fail("用户不存在");
        double a;
        try {
            a = Store.money(Double.parseDouble(q.s("turnPrice")));
        } catch (NumberFormatException e) {
            a = 0;
        }
        if (a <= 0) return fail("请输入正确的金额");
        if (a > cus.d("customer_reward")) return fail("转入金额不能大于可用奖励");
        cus.set("customer_reward", Store.money(cus.d("customer_reward") - a));
        db.partnerDetail("rewardDetails", cus, "奖励转入小金库", Store.signed(-a));
        db.balance(cus, a, "奖励转入", 0, "");
        return done("转入成功");
    }
}
