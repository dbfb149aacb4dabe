package backend;

import java.util.LinkedHashMap;

/**
 * Backend stand-in: one record of the in-memory state. Its keys are the JSON keys the app's beans
 * bind, so a row (or a copy of it) is sent as it is. Keys starting with "_" are the stand-in's own
 * bookkeeping and are never sent.
 */
@SuppressWarnings("serial")
class Row extends LinkedHashMap<String, Object> {

    Row set(String key, Object value) {
        put(key, value);
        return this;
    }

    String s(String key) {
        Object v = get(key);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    int i(String key) {
        Object v = get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        return v == null || v.toString().trim().isEmpty() ? 0 : (int) Double.parseDouble(v.toString().trim());
    }

    double d(String key) {
        Object v = get(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        return v == null || v.toString().trim().isEmpty() ? 0 : Double.parseDouble(v.toString().trim());
    }

    /** A new row holding only the given keys (missing ones as ""). */
    Row pick(String... keys) {
        Row r = new Row();
        for (String k : keys) r.put(k, containsKey(k) ? get(k) : "");
        return r;
    }

    Row copy() {
        Row r = new Row();
        r.putAll(this);
        return r;
    }
}
