package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Backend stand-in: the whole state, in memory, as named tables of {@link Row}s seeded from
 * seed.json (its "config" object holds the settings), plus the few moves several domains share:
 * balance and bonus movements with their detail rows, coupons, messages, the payment password.
 */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final Row config;
    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** phone -> {code, expiry millis}: what the SMS gateway sent last. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** Uploaded pictures by stored name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store((Row) convert(new JsonParser().parse(r)));
        }
    }

    @SuppressWarnings("unchecked")
    private Store(Row seed) {
        Object cfg = seed.remove("config");
        config = cfg instanceof Row ? (Row) cfg : new Row();
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            List<Row> list = new ArrayList<>();
            for (Object o : (List<Object>) e.getValue()) list.add((Row) o);
            tables.put(e.getKey(), list);
        }
        // A product's shown price is its cheapest spec; counts is its number of specs.
        for (Row p : table("products")) {
            List<Row> formats = where("formats", f -> f.i("productId") == p.i("id"));
            double min = 0;
            for (Row f : formats) if (min == 0 || f.d("productPrice") < min) min = f.d("productPrice");
            p.set("product_price", min).set("counts", formats.size());
        }
    }

    private static Object convert(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), convert(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(convert(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
    }

    // ---- tables

    List<Row> table(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<Row> where(String table, Predicate<Row> p) {
        List<Row> out = new ArrayList<>();
        for (Row r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    Row byId(String table, Object id) {
        String key = String.valueOf(id).trim();
        for (Row r : table(table)) if (r.s("id").equals(key)) return r;
        return null;
    }

    /** Adds the row with the table's next id (ids are never reused) and returns the stored row. */
    Row insert(String table, Row fields) {
        int id = lastIds.computeIfAbsent(table, k -> {
            int max = 0;
            for (Row x : table(k)) max = Math.max(max, x.i("id"));
            return max;
        }) + 1;
        lastIds.put(table, id);
        Row r = new Row().set("id", id);
        r.putAll(fields);
        r.put("id", id);
        table(table).add(r);
        return r;
    }

    // ---- shared helpers

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String signed(double v) {
        return (v < 0 ? "-" : "+") + String.format("%.2f", Math.abs(v));
    }

    static String code(String prefix, int id) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id);
    }

    /** Metres between two points (haversine). */
    static double distance(double lon1, double lat1, double lon2, double lat2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(2 * r * Math.asin(Math.sqrt(a)));
    }

    Row customer(String id) {
        return byId("customers", id);
    }

    /** null when the payment (withdraw) password matches, else the message to show. */
    static String checkPassword(Row cus, String password) {
        if (cus.s("withdraw_password").isEmpty()) return "请先设置支付密码";
        if (!cus.s("withdraw_password").equals(password)) return "支付密码错误";
        return null;
    }

    /** Moves the balance (小金库) and writes its detail row: type 0 income, 1 withdrawal, 2 order payment. */
    void balance(Row cus, double delta, String title, int type, String orderCode) {
        cus.set("customer_balance", money(cus.d("customer_balance") + delta));
        insert("balanceDetails", new Row().set("customer_id", cus.i("id")).set("detail_title", title)
                .set("detail_type", type).set("balance_price", signed(delta)).set("order_code", orderCode)
                .set("create_time", now()));
    }

    /** Moves the bonus (红利) and writes its detail row; credits also count in total_bonus. */
    void bonus(Row cus, double delta, String name) {
        cus.set("customer_bonus", money(cus.d("customer_bonus") + delta));
        if (delta > 0) cus.set("total_bonus", money(cus.d("total_bonus") + delta));
        insert("bonusDetails", new Row().set("customer_id", cus.i("id")).set("balance_type_name", name)
                .set("balance_price", signed(delta)).set("create_time", now()));
    }

    /** A partner detail row (bear grain or reward) with its signed amount. */
    void partnerDetail(String table, Row cus, String name, String num) {
        insert(table, new Row().set("customer_id", cus.i("id")).set("detail_name", name)
                .set("detail_num", num).set("create_time", now()));
    }

    /** A message in the user's list (customerId 0 = everyone); types 1 platform, 2 order. */
    void message(int customerId, int types, String text) {
        insert("messages", new Row().set("customer_id", customerId).set("types", types)
                .set("message_content", text).set("create_time", now()));
    }

    /**
     * Gives the customer a coupon valid for {@code days}: types 0 is a shop coupon (满X减Y) kept as a
     * row; any other types is a taxi coupon (专车券), counted in owner_coupons. Both are announced
     * once by getNewCoupon.
     */
    void grantCoupon(Row cus, String name, double amount, double threshold, int types, int days) {
        if (types != 0) cus.set("owner_coupons", cus.i("owner_coupons") + 1);
        LocalDateTime start = LocalDateTime.now();
        insert("userCoupons", new Row().set("customer_id", cus.i("id")).set("coupon_name", name)
                .set("coupon_amount", amount).set("full_reduc_amount", threshold).set("types", types)
                .set("start_time", start.format(DAY)).set("end_time", start.plusDays(Math.max(days, 1)).format(DAY))
                .set("_used", 0).set("_notified", 0));
    }

    /** The customer's shop coupons that are neither used nor past their end day. */
    List<Row> usableCoupons(int customerId) {
        String today = LocalDateTime.now().format(DAY);
        return where("userCoupons", c -> c.i("customer_id") == customerId && c.i("types") == 0
                && c.i("_used") == 0 && c.s("end_time").compareTo(today) >= 0);
    }

    /** Shops open in the given city and district (blank = anywhere). */
    List<Row> shopsIn(String city, String area) {
        return where("shops", s -> s.i("is_delete") == 0
                && (city.isEmpty() || s.s("shop_city").equals(city))
                && (area.isEmpty() || s.s("shop_area").equals(area)));
    }

    List<Row> productsOf(int shopId) {
        return where("products", p -> p.i("shop_id") == shopId);
    }

    /** Distance in metres from the user's point (the app's fallback point when not given). */
    static double distanceTo(Row shop, Req q) {
        return distance(userLon(q), userLat(q), shop.d("shop_lon"), shop.d("shop_lat"));
    }

    static double userLon(Req q) {
        try {
            return Double.parseDouble(q.s("shopLon"));
        } catch (NumberFormatException e) {
            return 117.171011;
        }
    }

    static double userLat(Req q) {
        try {
            return Double.parseDouble(q.s("shopLat"));
        } catch (NumberFormatException e) {
            return 31.856743;
        }
    }
}
