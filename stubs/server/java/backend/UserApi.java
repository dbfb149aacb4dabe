package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Backend stand-in: SMS login, the profile, the payment password, and picture upload. */
class UserApi extends Api {

    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private final Random random = new Random();

    UserApi(Store db) {
        super(db);
    }

    /** Issues a 6-digit code for the phone; the SMS gateway here is the console. */
    Object getSmsCode(Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        db.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE_MS)});
        System.out.println("[SMS] to " + phone + ": " + code);
        return done("验证码已发送");
    }

    /** Checks the code (once, within five minutes); an unknown phone becomes a new customer. */
    Object userLogin(Req q) {
        String phone = q.s("phone");
        String[] sent = db.smsCodes.get(phone);
        if (!"2".equals(q.s("userType"))) return err("用户类型错误");
        if (sent == null || !sent[0].equals(q.s("smsCode"))) return err("验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) return err("验证码已过期，请重新获取");
        db.smsCodes.remove(phone);
        Row cus = null;
        for (Row c : db.table("customers")) if (c.s("customer_phone").equals(phone)) cus = c;
        if (cus == null) cus = register(phone);
        if (cus.i("is_delete") != 0) return err("该账号已停用");
        return ok(view(cus));
    }

    private Row register(String phone) {
        String now = Store.now();
        Row cus = db.insert("customers", new Row().set("customer_phone", phone)
                .set("customer_name", phone.substring(0, 3) + "****" + phone.substring(7)).set("customer_header", "")
                .set("customer_balance", 0).set("customer_bonus", 0).set("total_bonus", 0).set("customer_reward", 0)
                .set("total_reward", 0).set("bear_grain", 0).set("owner_coupons", 0).set("have_received", 0)
                .set("no_received", 0).set("withdraw_password", "").set("upper_id", "").set("is_partner", 0)
                .set("is_delete", 0).set("create_time", now).set("update_time", now));
        cus.set("invitation_code", "LB" + (100000 + cus.i("id")));
        // Welcome pack for a first login, announced by getNewCoupon.
        for (Object id : (List<?>) db.config.get("welcomeCoupons")) {
            Row t = db.byId("couponTemplates", id);
            if (t != null) db.grantCoupon(cus, t.s("coupon_name"), t.d("coupon_amount"), t.d("full_reduc_amount"),
                    t.i("types"), db.config.i("couponDays"));
        }
        return cus;
    }

    /** The customer as sent: the payment password only says whether one is set. */
    static Row view(Row cus) {
        return cus.copy().set("withdraw_password", cus.s("withdraw_password").isEmpty() ? "" : "******");
    }

    Object getUserInfo(Req q) {
        Row cus = db.customer(q.s("id"));
        if (cus == null) return err("用户不存在");
        int coupons = db.usableCoupons(cus.i("id")).size() + cus.i("owner_coupons");
        return ok(view(cus).set("count", coupons));
    }

    Object changeUserHeader(Req q) {
        Row cus = db.customer(q.s("customerId"));
        if (cus == null) return fail("用户不存在");
        if (!q.has("customerHeader")) return fail("请选择头像");
        cus.set("customer_header", q.s("customerHeader")).set("update_time", Store.now());
        return done("头像修改成功");
    }

    Object changeUserNickName(Req q) {
        Row cus = db.customer(q.s("customerId"));
        if (cus == null) return fail("用户不存在");
        if (!q.has("customerName")) return fail("昵称不能为空");
        cus.set("customer_name", q.s("customerName")).set("update_time", Store.now());
        return done("昵称修改成功");
    }

    /** Sets the payment (withdraw) password; changing it needs the old one. */
    Object addChangeTXPwd(Req q) {
        Row cus = db.customer(q.s("userId"));
        if (cus == null) return fail("用户不存在");
        String old = cus.s("withdraw_password"), pwd = q.s("password");
        if (!old.isEmpty() && !old.equals(q.s("oldPassword"))) return fail("原密码错误");
        if (!pwd.matches("\\d{6}")) return fail("密码须为6位数字");
        if (!pwd.equals(q.s("confirmPassword"))) return fail("两次输入的密码不一致");
        cus.set("withdraw_password", pwd).set("update_time", Store.now());
        return done(old.isEmpty() ? "密码设置成功" : "密码修改成功");
    }

    /** Stores every "file" part in memory and answers the stored names in order. */
    Object upLoadPhoto(Req q) {
        List<String> names = new ArrayList<>();
        for (Req.Part p : q.files) {
            if (!"file".equals(p.name) || p.bytes.length == 0) continue;
            String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
            String name = "upload_" + System.currentTimeMillis() + "_" + (db.files.size() + 1) + ext;
            db.files.put(name, p.bytes);
            names.add(name);
        }
        return names.isEmpty() ? err("请选择图片") : ok(names);
    }
}
