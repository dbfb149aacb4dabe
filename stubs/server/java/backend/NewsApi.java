package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Backend stand-in: notices and messages (types 1 platform, 2 about the user's own orders and trips). */
class NewsApi extends Api {

    NewsApi(Store db) {
        super(db);
    }

    private List<Row> newestFirst(List<Row> rows) {
        List<Row> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((Row m) -> m.s("create_time")).thenComparing(m -> m.i("id")).reversed());
        return out;
    }

    private List<Row> platform() {
        return newestFirst(db.where("messages", m -> m.i("customer_id") == 0));
    }

    /** The newest platform notice (one line on the home screen). */
    Object getHomeNews(Req q) {
        List<Row> all = platform();
        return ok(all.isEmpty() ? null : all.get(0).pick("message_content"));
    }

    /** The five newest platform notices for the marquee. */
    Object getHomePushNews(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row m : platform()) if (out.size() < 5) out.add(m.pick("message_content", "create_time", "types"));
        return ok(out);
    }

    /** The user's messages and the platform's, newest first. */
    Object getNewsList(Req q) {
        int user = q.i("userid");
        List<Row> rows = new ArrayList<>();
        for (Row m : newestFirst(db.where("messages", m -> m.i("customer_id") == 0 || m.i("customer_id") == user)))
            rows.add(m.pick("message_content", "create_time", "types"));
        return ok(page(rows, q.page()));
    }
}
