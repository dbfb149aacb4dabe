package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in: the balance (小金库) and its details, withdrawals (withdrawType 0 now, less
 * config withdrawFeeRate; 1 next day, no fee), bank cards, the bonus (红利) and its transfer into
 * the balance. Only customers (userType "2") use this app.
 */
class WalletApi extends Api {

    WalletApi(Store db) {
        super(db);
    }

    private static double amount(String text) {
        try {
            return Store.money(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<Row> newestFirst(String table, int customerId, String... keys) {
        List<Row> out = new ArrayList<>();
        List<Row> mine = db.where(table, r -> r.i("customer_id") == customerId);
        for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i).pick(keys));
        return out;
    }

    Object getBalanceList(Req q) {
        return ok(page(newestFirst("balanceDetails", q.i("userId"), "detail_title", "create_time", "detail_type", "balance_price", "order_code"), q.page()));
    }

    /** What an immediate withdrawal of applyPrice brings after the fee. */
    Object userDZBalance(Req q) {
        double a = amount(q.s("applyPrice"));
        if (a <= 0) return fail("请输入正确的提现金额");
        return ok(String.format("%.2f", Store.money(a - Store.money(a * db.config.d("withdrawFeeRate")))));
    }

    Object applyBalance(Req q) {
        Row cus = db.customer(q.s("userId"));
        if (cus == null || !"2".equals(q.s("userType"))) return fail("用户不存在");
        String bad = Store.checkPassword(cus, q.s("password"));
        if (bad != null) return fail(bad);
        double a = amount(q.s("applyPrice"));
        if (a <= 0) return fail("请输入正确的提现金额");
        if (a > cus.d("customer_balance")) return fail("提现金额不能大于小金库余额");
        Row card = db.byId("bankCards", q.s("bankCardId"));
        if (card == null || card.i("customer_id") != cus.i("id")) return fail("请选择银行卡");
        double fee = q.i("withdrawType") == 0 ? Store.money(a * db.config.d("withdrawFeeRate")) : 0;
        Row w = db.insert("withdrawals", new Row().set("customer_id", cus.i("id")).set("apply_price", a).set("fee", fee)
                .set("withdraw_type", q.i("withdrawType")).set("bank_card_id", card.i("id")).set("status", 0).set("create_time", Store.now()));
        db.balance(cus, -a, "小金库提现", 1, Store.code("TX", w.i("id")));
        return done("申请成功");
    }

    Object getBankCardList(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row c : db.where("bankCards", c -> c.s("customer_id").equals(q.s("userId"))))
            out.add(c.pick("id", "bank_name", "bank_account", "account_name", "open_bank"));
        return ok(out);
    }

    Object addBankCard(Req q) {
        Row cus = db.customer(q.s("userId"));
        if (cus == null || !"2".equals(q.s("userType"))) return fail("用户不存在");
        String account = q.s("bankAccount").replace(" ", "");
        if (!q.has("bankName")) return fail("请填写开户银行");
        if (!account.matches("\\d{12,19}")) return fail("请填写正确的银行卡号");
        if (!q.has("accountName")) return fail("请填写持卡人姓名");
        for (Row c : db.where("bankCards", c -> c.i("customer_id") == cus.i("id")))
            if (c.s("bank_account").equals(account)) return fail("该银行卡已添加");
        db.insert("bankCards", new Row().set("customer_id", cus.i("id")).set("user_type", 2).set("bank_name", q.s("bankName"))
                .set("bank_account", account).set("account_name", q.s("accountName")).set("open_bank", q.s("openBank")));
        return done("添加成功");
    }

    Object delBankCard(Req q) {
        Row c = db.byId("bankCards", q.s("bankCardId"));
        if (c == null) return fail("银行卡不存在");
        db.table("bankCards").remove(c);
        return done("删除成功");
    }

    /** A recharge order (pay_type 1 Alipay, 2 WeChat); it stays unpaid, as no notification comes. */
    private String rechargeOrder(Req q, double a, int payType) {
        Row o = db.insert("recharges", new Row().set("customer_id", q.i("customerId")).set("money", a)
                .set("pay_type", payType).set("paid", 0).set("create_time", Store.now()));
        o.set("order_code", Store.code("CZ", o.i("id")));
        return o.s("order_code");
    }

    /** Recharge through WeChat: prepay parameters; the notification never comes (see BackendServer). */
    Object wxPayCZ(Req q) {
        if (db.customer(q.s("customerId")) == null) return err("用户不存在");
        double a = amount(q.s("money"));
        if (a <= 0) return err("请输入正确的充值金额");
        return ok(wxOrder(rechargeOrder(q, a, 2)));
    }

    Object aliPayCZ(Req q) {
        if (db.customer(q.s("customerId")) == null) return fail("用户不存在");
        double a = amount(q.s("money"));
        if (a <= 0) return fail("请输入正确的充值金额");
        return ok(aliOrder(rechargeOrder(q, a, 1), a, "小金库充值"));
    }

    Object getRmoneyList(Req q) {
        return ok(page(newestFirst("bonusDetails", q.i("userId"), "balance_type_name", "create_time", "balance_price"), q.page()));
    }

    /** Moves bonus into the balance. */
    Object gotoBalance(Req q) {
        Row cus = db.customer(q.s("userId"));
        if (cus == null) return fail("用户不存在");
        double a = amount(q.s("turnPrice"));
        if (a <= 0) return fail("请输入正确的金额");
        if (a > cus.d("customer_bonus")) return fail("转入金额不能大于可用红利");
        db.bonus(cus, -a, "转入小金库");
        db.balance(cus, a, "红利转入", 0, "");
        return done("转入成功");
    }
}
