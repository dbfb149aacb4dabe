package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Backend stand-in: the customer's coupons (shop coupons as rows, taxi coupons as a count). */
class CouponApi extends Api {

    CouponApi(Store db) {
        super(db);
    }

    /** Usable shop coupons whose threshold the price reaches ("-1" = all), biggest first. */
    Object getUserCouponList(Req q) {
        Row cus = db.customer(q.s("userid"));
        if (cus == null) return err("用户不存在");
        double price = q.has("price") ? q.d("price") : -1;
        List<Row> list = new ArrayList<>();
        for (Row c : db.usableCoupons(cus.i("id")))
            if (price < 0 || c.d("full_reduc_amount") <= price)
                list.add(c.pick("id", "coupon_amount", "coupon_name", "full_reduc_amount", "start_time", "end_time"));
        list.sort(Comparator.comparing((Row c) -> -c.d("coupon_amount")));
        return ok(new Row().set("list", list).set("owner_coupons", new Row().set("owner_coupons", cus.i("owner_coupons"))));
    }

    /** Coupons granted since the last call (each announced once). */
    Object getNewCoupon(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row c : db.where("userCoupons", c -> c.s("customer_id").equals(q.s("userid")) && c.i("_notified") == 0)) {
            c.set("_notified", 1);
            out.add(c.pick("types", "coupon_amount", "coupon_name", "full_reduc_amount"));
        }
        return ok(out);
    }
}
