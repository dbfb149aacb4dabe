package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in: what every domain's handlers share: the envelope the client reads
 * ({"success","code","message","data"}), paging ({total, rows}, ten a page, page 1-based), and the
 * payment gateways' replies.
 */
abstract class Api {

    static final int PAGE_SIZE = 10;

    final Store db;

    Api(Store db) {
        this.db = db;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("code", 200);
        m.put("message", "操作成功");
        m.put("data", data);
        return m;
    }

    /** Success of a String call: data carries a non-empty text, as the client requires. */
    static Map<String, Object> done(String text) {
        Map<String, Object> m = ok(text);
        m.put("message", text);
        return m;
    }

    /** Failure of a String call: the message goes in both message and data (some screens toast data). */
    static Map<String, Object> fail(String message) {
        Map<String, Object> m = err(message);
        m.put("data", message);
        return m;
    }

    /** Failure of a call whose data is an object or a list: data stays null. */
    static Map<String, Object> err(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("code", 500);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    static Row page(List<Row> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new Row().set("total", rows.size()).set("rows", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /**
     * Alipay's order string for the app SDK. Nothing here talks to Alipay, so its notification
     * never arrives and the order stays unpaid.
     */
    static String aliOrder(String outTradeNo, double amount, String subject) {
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + outTradeNo
                + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + subject;
    }

    /** WeChat Pay's prepay parameters for the app SDK; as with Alipay, no notification ever comes. */
    static Row wxOrder(String outTradeNo) {
        return new Row().set("appid", "wx_app_id_placeholder").set("partnerid", "stand-in")
                .set("prepayid", "wx" + outTradeNo).set("noncestr", UUID.randomUUID().toString().replace("-", ""))
                .set("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).set("sign", "stand-in");
    }
}
