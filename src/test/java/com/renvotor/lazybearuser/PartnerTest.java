package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.activity.BeComePartnerAct;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.PartnerAct;
import com.renvotor.lazybearuser.activity.PartnerBalanceAct;
import com.renvotor.lazybearuser.activity.PartnerBuyCouponAct;
import com.renvotor.lazybearuser.activity.PartnerCouponLQAct;
import com.renvotor.lazybearuser.activity.PartnerFuLiAct;
import com.renvotor.lazybearuser.activity.PartnerJLListAct;
import com.renvotor.lazybearuser.activity.PartnerXSLAct;
import com.renvotor.lazybearuser.activity.PartnerXSLListAct;
import com.renvotor.lazybearuser.activity.PayActivity;
import com.renvotor.lazybearuser.activity.RmoneyToBAct;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.bean.CouponUserListBean;
import com.renvotor.lazybearuser.bean.PartnerInfoBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The partner programme, each job reached as the app reaches it. Phones 13709000000-99. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Before
    public void setUp() {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
    }

    private static APIService api() {
        return APIClient.getInstance().getAPIService();
    }

    /** Logs the phone in, banks the money to its balance and sets the payment password 123456. */
    private static String user(String phone, double money) throws Exception {
        String id = Backend.login(phone);
        if (money > 0) Backend.start().deposit(phone, money);
        assertTrue(api().addChangeTXPwd(id, "2", "", "123456", "123456").execute().body().isSuccess());
        return id;
    }

    /** A user who has paid the membership from the balance (the join's server side), invited by code or not. */
    private static String partner(String phone, String code) throws Exception {
        String id = user(phone, 99);
        assertTrue(api().partnerBalancePay(id, code, "123456").execute().body().isSuccess());
        return id;
    }

    private static PartnerInfoBean.CusBean cus(String id) throws Exception {
        return api().getPartnerDetailInfo(id).execute().body().getData().getCus();
    }

    private static UserInfoBean info(String id) throws Exception {
        return api().getUserInfo(id).execute().body().getData();
    }

    /** The partner centre as the home tab's partner image opens it. */
    private static PartnerAct centre() {
        PartnerAct act = Robolectric.buildActivity(PartnerAct.class, new Intent()
                .putExtra("locaLat", "31.856743").putExtra("locaLon", "117.171011")).setup().get();
        Backend.runUntil(() -> text(act, R.id.tv_user_phone).length() > 0 && text(act, R.id.tv_friend_num).length() > 0);
        return act;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at the position once the list has it laid out. */
    private static View row(RecyclerView list, int position) {
        Backend.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the password into the password dialog on screen and confirms it. */
    private static void password(String pwd) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((TextView) d.findViewById(R.id.edit_pwd)).setText(pwd);
        click(d.findViewById(R.id.tv_sure));
    }

    private static void waitToast(String text) {
        Backend.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The home tab's partner image opens the join page; the balance pays; the image then opens the centre. */
    @Test
    public void homePartnerImageJoinsByBalanceThenOpensTheCentre() throws Exception {
        String id = user("13709000001", 150);
        ActivityController<MainA1ctivity> home = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup();
        MainA1ctivity hub = home.get();
        Backend.runUntil(() -> text(hub, R.id.tv_user_phone).length() > 0);
        assertEquals(View.GONE, hub.findViewById(R.id.img_hhr).getVisibility());
        while (shadowOf(hub).getNextStartedActivity() != null) ;
        click(hub.findViewById(R.id.img_partner));
        home.pause().stop();
        Activity become = Backend.next(hub);
        assertEquals(BeComePartnerAct.class, become.getClass());
        assertEquals("31.856743", become.getIntent().getStringExtra("locaLat"));
        Backend.runUntil(() -> text(become, R.id.tv_price).equals("¥ 99.00元"));
        assertTrue(text(become, R.id.tv_benefits).startsWith("成为合伙人即得30元专享券包"));

        click(become.findViewById(R.id.tv_submit));
        Intent toPay = shadowOf(become).peekNextStartedActivityForResult().intent;
        Activity pay = Backend.next(become);
        assertEquals(PayActivity.class, pay.getClass());
        assertEquals("¥ 99.00元", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.tv_pay));
        password("123456");
        Backend.runUntil(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        shadowOf(become).receiveResult(toPay, Activity.RESULT_OK, null);
        assertTrue(become.isFinishing());

        UserInfoBean after = info(id);
        assertEquals(1, after.getIs_partner());
        assertEquals(51.0, after.getCustomer_balance(), 0.001);
        home.restart().resume();
        Backend.runUntil(() -> hub.findViewById(R.id.img_hhr).getVisibility() == View.VISIBLE);
        click(hub.findViewById(R.id.img_partner));
        assertEquals(PartnerAct.class, Backend.next(hub).getClass());
    }

    /** Joining refused: too little balance, a wrong password and an unknown invitation code leave the user outside. */
    @Test
    public void membershipRefusesShortBalanceWrongPasswordAndUnknownCode() throws Exception {
        String id = user("13709000002", 50);
        Intent extras = new Intent().putExtra("orderId", "-1").putExtra("shopName", "-1").putExtra("resultPrice", 99.0);
        Activity pay = Robolectric.buildActivity(PayActivity.class, new Intent(extras).putExtra("yqm", "")).setup().get();
        click(pay.findViewById(R.id.tv_pay));
        password("123456");
        waitToast("当前小金库不足");

        Backend.start().deposit("13709000002", 100);
        click(pay.findViewById(R.id.tv_pay));
        password("654321");
        waitToast("支付密码错误");

        Activity badCode = Robolectric.buildActivity(PayActivity.class, new Intent(extras).putExtra("yqm", "LB999999")).setup().get();
        click(badCode.findViewById(R.id.tv_pay));
        password("123456");
        waitToast("邀请码不存在");
        assertFalse(pay.isFinishing() || badCode.isFinishing());
        assertEquals(0, info(id).getIs_partner());
        assertEquals(150.0, info(id).getCustomer_balance(), 0.001);
    }

    /** Alipay and WeChat are billing here: they never complete, so nothing is joined or bought. */
    @Test
    public void alipayAndWechatLeaveMembershipAndPackagesUnpaid() throws Exception {
        String id = user("13709000071", 0);
        Activity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("orderId", "-1")
                .putExtra("shopName", "-1").putExtra("resultPrice", 99.0).putExtra("yqm", "")).setup().get();
        click(pay.findViewById(R.id.fl_ali));
        click(pay.findViewById(R.id.tv_pay));
        waitToast("支付失败");
        click(pay.findViewById(R.id.fl_wechat));
        click(pay.findViewById(R.id.tv_pay));
        Backend.runUntil(() -> pay.findViewById(R.id.tv_pay).isClickable());
        assertFalse(pay.isFinishing());
        assertEquals(0, info(id).getIs_partner());

        String member = partner("13709000072", "");
        Activity buy = Robolectric.buildActivity(PartnerBuyCouponAct.class, new Intent()).setup().get();
        click(row(buy.findViewById(R.id.recycle_view), 0).findViewById(R.id.img_buy));
        Dialog payType = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        click(payType.findViewById(R.id.ll_ali));
        click(payType.findViewById(R.id.tv_pay));
        Backend.runUntil(() -> ShadowToast.shownToastCount() > toasts && "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        assertEquals(30.0, cus(member).getNo_received(), 0.001);
    }

    /** The centre shows rewards, grain, coupon money and the invited friend; a coupon is claimed; the invite shares. */
    @Test
    public void centreShowsRewardsAndFriendsClaimsACouponAndShares() throws Exception {
        String me = partner("13709000011", "");
        String code = cus(me).getInvitation_code();
        partner("13709000012", code);
        Backend.login("13709000011");
        PartnerAct act = centre();
        assertEquals("13709000011", text(act, R.id.tv_user_phone));
        assertEquals("邀请码：" + code, text(act, R.id.tv_yaoqing));
        assertEquals("20.0", text(act, R.id.tv_now_jiangli));
        assertEquals("累积奖励:20.0", text(act, R.id.tv_jiangli));
        assertEquals("0.0", text(act, R.id.tv_xsl));
        assertEquals("¥ 30.0", text(act, R.id.tv_coupon_unmoney));
        assertEquals("¥ 0.0", text(act, R.id.tv_coupon_money));
        assertEquals("成功邀请好友：1人", text(act, R.id.tv_friend_num));
        assertEquals("13709000012", text(row(act.findViewById(R.id.recycle_view_friend), 0), R.id.tv_user_phone));

        click(row(act.findViewById(R.id.recycle_view_coupon), 0).findViewById(R.id.img_receive));
        waitToast("领取成功!");
        Backend.runUntil(() -> text(act, R.id.tv_coupon_money).equals("¥ 10.0"));
        assertEquals("¥ 20.0", text(act, R.id.tv_coupon_unmoney));
        CouponUserListBean mine = api().getUserCouponList(me, "").execute().body().getData();
        assertTrue(mine.getList().stream().anyMatch(c -> "合伙人专享券".equals(c.getCoupon_name())));

        click(act.findViewById(R.id.tv_yaoqing));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.share_wchat_friend));
        assertEquals("唤起微信失败", ShadowToast.getTextOfLatestToast());
    }

    /** A coupon package bought from the balance adds its coupons to claim. */
    @Test
    public void buysACouponPackageByBalance() throws Exception {
        String id = partner("13709000021", "");
        Backend.start().deposit("13709000021", 30);
        for (PartnerInfoBean.CouponListBean c : api().getPartnerDetailInfo(id).execute().body().getData().getCouponList())
            api().partnerCouponBuyNow(id, "" + c.getId()).execute();
        PartnerAct centre = centre();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.img_buy_coupon).getVisibility());
        click(centre.findViewById(R.id.img_buy_coupon));
        Activity buy = Backend.next(centre);
        assertEquals(PartnerBuyCouponAct.class, buy.getClass());
        View pack = row(buy.findViewById(R.id.recycle_view), 0);
        assertEquals("总值：19.9", text(pack, R.id.tv_coupon_pay));
        click(pack.findViewById(R.id.img_buy));
        Dialog payType = ShadowDialog.getLatestDialog();
        assertEquals("确认支付19.9元", text(payType.findViewById(R.id.tv_pay), R.id.tv_pay));
        click(payType.findViewById(R.id.tv_pay));
        password("123456");
        Backend.runUntil(buy::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10.1, info(id).getCustomer_balance(), 0.001);
        assertEquals(30.0, cus(id).getNo_received(), 0.001);
    }

    /** Buying refused: too little balance and a wrong password buy nothing. */
    @Test
    public void packageRefusesShortBalanceAndWrongPassword() throws Exception {
        String id = partner("13709000022", "");
        Activity buy = Robolectric.buildActivity(PartnerBuyCouponAct.class, new Intent()).setup().get();
        View pack = row(buy.findViewById(R.id.recycle_view), 0);
        click(pack.findViewById(R.id.img_buy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        password("123456");
        waitToast("当前小金库不足");

        Backend.start().deposit("13709000022", 30);
        click(pack.findViewById(R.id.img_buy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        password("000000");
        waitToast("支付密码错误");
        assertFalse(buy.isFinishing());
        assertEquals(30.0, info(id).getCustomer_balance(), 0.001);
        assertEquals(30.0, cus(id).getNo_received(), 0.001);
    }

    /** The claim records list the claimed coupon. */
    @Test
    public void claimRecordsListTheClaimedCoupon() throws Exception {
        String id = partner("13709000031", "");
        api().partnerCouponBuyNow(id, "" + api().getPartnerDetailInfo(id).execute().body().getData().getCouponList().get(0).getId()).execute();
        PartnerAct centre = centre();
        click(centre.findViewById(R.id.ll_coupon_ling));
        Activity records = Backend.next(centre);
        assertEquals(PartnerCouponLQAct.class, records.getClass());
        View first = row(records.findViewById(R.id.recycle_view), 0);
        assertEquals("领取合伙人专享券", text(first, R.id.tv_name));
    }

    /** The benefits page shows the text the centre received. */
    @Test
    public void benefitsPageShowsThePartnerBenefits() throws Exception {
        partner("13709000041", "");
        PartnerAct centre = centre();
        click(centre.findViewById(R.id.img_partner_fuli));
        Activity fuli = Backend.next(centre);
        assertEquals(PartnerFuLiAct.class, fuli.getClass());
        assertTrue(text(fuli, R.id.tv_fuli).contains("好友每消费1元，您得1颗熊屎粒"));
    }

    /** A friend's first order gives grain (and reward); grain buys a coupon; the records show both. */
    @Test
    public void friendsOrderGivesGrainThatBuysACoupon() throws Exception {
        String me = partner("13709000051", "");
        String friend = partner("13709000052", cus(me).getInvitation_code());
        Backend.start().deposit("13709000052", 58);
        String go = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        String order = "" + api().createShopOrder("1", friend, 58, 58, "朋友", "13709000052", go, "2", "", "", "101", "",
                "1001", 58, "").execute().body().getData().getId();
        assertTrue(api().balancePayGoods(order, "123456").execute().body().isSuccess());
        api().getOrderDetailInfo(order).execute();
        api().getOrderDetailInfo(order).execute();
        assertTrue(api().consumeOrder(order).execute().body().isSuccess());
        assertEquals(58.0, cus(me).getBear_grain(), 0.001);
        assertEquals(25.0, cus(me).getCustomer_reward(), 0.001);

        Backend.login("13709000051");
        PartnerAct centre = centre();
        assertEquals("58.0", text(centre, R.id.tv_xsl));
        click(centre.findViewById(R.id.ll_xsl));
        Activity xsl = Backend.next(centre);
        assertEquals(PartnerXSLAct.class, xsl.getClass());
        View five = row(xsl.findViewById(R.id.recycle_view_coupon), 0);
        assertEquals("50.0熊屎粒可兑换", text(five, R.id.tv_xsl_price));
        click(five.findViewById(R.id.img_receive));
        Backend.runUntil(xsl::isFinishing);
        assertEquals("领取成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(8.0, cus(me).getBear_grain(), 0.001);
        assertTrue(api().getUserCouponList(me, "").execute().body().getData().getList().stream()
                .anyMatch(c -> "5元无门槛券".equals(c.getCoupon_name())));

        click(xsl.findViewById(R.id.same_right_title));
        Activity list = Backend.next(xsl);
        assertEquals(PartnerXSLListAct.class, list.getClass());
        View last = row(list.findViewById(R.id.recycle_view), 0);
        assertEquals("兑换5元无门槛券", text(last, R.id.tv_title));
        assertEquals("-50", text(last, R.id.tv_money));
        assertEquals("+58", text(row(list.findViewById(R.id.recycle_view), 1), R.id.tv_money));
    }

    /** The cash reward page shows the reward and its records, and moves part of it into the balance. */
    @Test
    public void rewardMovesIntoTheBalance() throws Exception {
        String me = partner("13709000061", "");
        partner("13709000062", cus(me).getInvitation_code());
        Backend.login("13709000061");
        PartnerAct centre = centre();
        click(centre.findViewById(R.id.ll_jiangli_now));
        Activity reward = Backend.next(centre);
        assertEquals(PartnerBalanceAct.class, reward.getClass());
        assertEquals("¥20.0", text(reward, R.id.tv_now_jiangli));
        assertEquals("累积奖励:20.0", text(reward, R.id.tv_jiangli));

        click(reward.findViewById(R.id.same_right_title));
        Activity records = Backend.next(reward);
        assertEquals(PartnerJLListAct.class, records.getClass());
        View first = row(records.findViewById(R.id.recycle_view), 0);
        assertEquals("邀请合伙人奖励", text(first, R.id.tv_title));
        assertEquals("+20.00", text(first, R.id.tv_money));

        click(reward.findViewById(R.id.tv_tob));
        Intent toB = shadowOf(reward).peekNextStartedActivityForResult().intent;
        Activity move = Backend.next(reward);
        assertEquals(RmoneyToBAct.class, move.getClass());
        assertEquals("当前可转奖励：20.0", text(move, R.id.tv_tx_rmoney));
        ((TextView) move.findViewById(R.id.edit_tx_rmoney)).setText("15");
        click(move.findViewById(R.id.tv_submit));
        Backend.runUntil(move::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());
        shadowOf(reward).receiveResult(toB, Activity.RESULT_OK, null);
        assertTrue(reward.isFinishing());
        assertEquals(5.0, cus(me).getCustomer_reward(), 0.001);
        assertEquals(15.0, info(me).getCustomer_balance(), 0.001);
        assertEquals("-15.00", api().getRewardDetail(me, 1).execute().body().getData().getRows().get(0).getDetail_num());
    }
}
