package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: flash sales. Two sessions a day ("top" ends at config seckillSessions.top,
 * "bottom" at .bottom); a session's end is its next end time, so the client's countdown always
 * runs. Nothing in the app books a seckill item, so the stock (number) stays as seeded.
 */
class SeckillApi extends Api {

    SeckillApi(Store db) {
        super(db);
    }

    private String endOf(String session) {
        LocalTime end = LocalTime.parse(((Row) db.config.get("seckillSessions")).s(session));
        LocalDateTime at = LocalDate.now().atTime(end);
        if (at.isBefore(LocalDateTime.now())) at = at.plusDays(1);
        return at.format(Store.TIME);
    }

    /** The session's items whose shop is in the city/district, as the client's list rows. */
    private List<Row> items(String session, Req q) {
        List<Row> out = new ArrayList<>();
        List<Row> here = db.shopsIn(q.s("cityname"), q.s("areaname"));
        for (Row k : db.where("seckills", k -> k.s("session").equals(session))) {
            Row item = item(k);
            for (Row s : here) if (s.i("id") == item.i("shop_id")) out.add(item);
        }
        return out;
    }

    private Row item(Row k) {
        Row p = db.byId("products", k.i("product_id"));
        Row s = db.byId("shops", p.i("shop_id"));
        return k.pick("id", "product_price", "product_mix_price", "number", "company")
                .set("shop_id", s.i("id")).set("img_url", p.s("img_url")).set("product_name", p.s("product_name"))
                .set("shop_name", s.s("shop_name")).set("recommend_star", s.i("recommend_star"))
                .set("consumption_per_person", s.s("consumption_per_person")).set("like_num", s.i("like_num"));
    }

    Object getHomeSeckill(Req q) {
        List<Row> list = items("top", q);
        return ok(new Row().set("size", list.size()).set("time", Store.now()).set("endtime", endOf("top")).set("list", list));
    }

    Object getTopSeckill(Req q) {
        return ok(new Row().set("time", Store.now()).set("endtime", endOf("top")).set("list", items("top", q)));
    }

    Object getSeckill12up(Req q) {
        return ok(page(items("bottom", q), q.page()));
    }

    /** productid is the seckill item's id (the home list's id). */
    Object getSeckillDetail(Req q) {
        Row k = db.byId("seckills", q.s("productid"));
        if (k == null) return err("秒杀商品不存在");
        Row item = item(k);
        return ok(item.set("distance", Store.distanceTo(db.byId("shops", item.i("shop_id")), q)));
    }
}
