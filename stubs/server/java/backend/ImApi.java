package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Backend stand-in: what the chat (RongCloud) side asks the app's server: the unread mark (set by
 * any message to the user newer than the last removeUnreadMsg), names and pictures of chat ids
 * ("user" + customer id, "shop" + shop id) and a chat token.
 */
class ImApi extends Api {

    /** The picture host the app itself uses for avatars and shop logos in chats. */
    private static final String IMG = "https://img.example/slakoth_img/";

    ImApi(Store db) {
        super(db);
    }

    private int lastMessageId(int customerId) {
        int last = 0;
        for (Row m : db.where("messages", m -> m.i("customer_id") == customerId)) last = Math.max(last, m.i("id"));
        return last;
    }

    Object isHaveUnreadMsg(Req q) {
        Row cus = db.customer(q.s("userid"));
        if (cus == null) return fail("用户不存在");
        return ok(lastMessageId(cus.i("id")) > cus.i("_seen") ? "true" : "false");
    }

    Object removeUnreadMsg(Req q) {
        Row cus = db.customer(q.s("userid"));
        if (cus == null) return fail("用户不存在");
        cus.set("_seen", lastMessageId(cus.i("id")));
        return done("操作成功");
    }

    Object getRongYunNameImg(Req q) {
        String id = q.s("userId");
        Row r = id.startsWith("user") ? db.customer(id.substring(4)) : id.startsWith("shop") ? db.byId("shops", id.substring(4)) : null;
        if (r == null) return err("用户不存在");
        boolean user = id.startsWith("user");
        String img = r.s(user ? "customer_header" : "shop_img");
        return ok(new Row().set("name", r.s(user ? "customer_name" : "shop_name")).set("image", img.isEmpty() ? "" : IMG + img));
    }

    /** A chat token naming the user (the chat service here is a stand-in). */
    Object getTokenRongIM(Req q) {
        if (!q.has("userId")) return fail("用户不存在");
        return ok(Base64.getEncoder().encodeToString(("stand-in:" + q.s("userId")).getBytes(StandardCharsets.UTF_8)));
    }
}
