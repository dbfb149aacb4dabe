// Working replacement for AMap's PoiSearch: keyword search over the places in places.txt (next to this class), results delivered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    /** Result code of a search that ran. */
    static final int CODE_OK = 1000;
    /** Result code when the place data could not be read. */
    static final int CODE_NO_DATA = 1900;

    private static final String DATA_FILE = "/com/amap/api/services/poisearch/places.txt";
    private static List<Place> places;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the search at once and hands the result to the listener in a later main-thread
     * message, so the call returns before onPoiSearched runs. Code 1000 on success, also when
     * nothing matched (then the result holds an empty list).
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        List<Place> all = loadPlaces();
        final int code;
        final PoiResult result;
        if (all == null || q == null) {
            code = CODE_NO_DATA;
            result = null;
        } else {
            code = CODE_OK;
            result = new PoiResult(q, search(all, q));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, code);
                }
            }
        });
    }

    /** Places of the query's city whose name or address matches the keyword, best first, one page. */
    private static ArrayList<PoiItem> search(List<Place> all, Query q) {
        String keyword = norm(q.queryString);
        String city = normCity(q.city);
        final List<Place> hits = new ArrayList<>();
        final List<Integer> scores = new ArrayList<>();
        for (Place p : all) {
            if (!city.isEmpty() && !city.equals(normCity(p.city)) && !city.equals(normCity(p.district))) {
                continue;
            }
            int score = score(p, keyword);
            if (score >= 0) {
                hits.add(p);
                scores.add(score);
            }
        }
        // Best score first; equal scores keep the file's order.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < hits.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, (a, b) -> scores.get(a).equals(scores.get(b)) ? Integer.compare(a, b) : Integer.compare(scores.get(a), scores.get(b)));
        int size = q.pageSize > 0 ? q.pageSize : 20;
        int page = Math.max(q.pageNum, 1);
        int from = (page - 1) * size;
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = from; i < hits.size() && i < from + size; i++) {
            Place p = hits.get(order.get(i));
            items.add(new PoiItem(p.id, new LatLonPoint(p.lat, p.lon), p.name, p.address));
        }
        return items;
    }

    /** 0 same name, 1 name contains the keyword, 2 address contains it, 3 keyword contains the name; -1 no match. */
    private static int score(Place p, String keyword) {
        if (keyword.isEmpty()) {
            return 4;
        }
        String name = norm(p.name);
        String address = norm(p.address);
        if (name.equals(keyword)) {
            return 0;
        }
        if (name.contains(keyword)) {
            return 1;
        }
        if (address.contains(keyword) || norm(p.district + p.address).contains(keyword)) {
            return 2;
        }
        if (name.length() >= 2 && keyword.contains(name)) {
            return 3;
        }
        return -1;
    }

    private static String norm(String s) {
        return s == null ? "" : s.replace(" ", "").replace("\u3000", "").trim().toLowerCase(Locale.ROOT);
    }

    private static String normCity(String s) {
        String c = norm(s);
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static synchronized List<Place> loadPlaces() {
        if (places != null) {
            return places;
        }
        InputStream in = PoiSearch.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            return null;
        }
        List<Place> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                if (f.length < 7) {
                    continue;
                }
                Place p = new Place();
                p.id = f[0].trim();
                p.name = f[1].trim();
                p.address = f[2].trim();
                p.city = f[3].trim();
                p.district = f[4].trim();
                p.lon = Double.parseDouble(f[5].trim());
                p.lat = Double.parseDouble(f[6].trim());
                list.add(p);
            }
        } catch (Exception e) {
            return null;
        }
        places = list;
        return places;
    }

    private static class Place {
        String id, name, address, city, district;
        double lon, lat;
    }

    /** A keyword search in one city; the category is not used by the data file. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
