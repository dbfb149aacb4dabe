package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.activity.AddBankCardAct;
import com.renvotor.lazybearuser.activity.AddTXPwdAct;
import com.renvotor.lazybearuser.activity.BalanceAct;
import com.renvotor.lazybearuser.activity.BalanceListAct;
import com.renvotor.lazybearuser.activity.BalanceTXAct;
import com.renvotor.lazybearuser.activity.BankCardListAct;
import com.renvotor.lazybearuser.activity.CZPayActivity;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.PartnerBuyCouponAct;
import com.renvotor.lazybearuser.activity.PayActivity;
import com.renvotor.lazybearuser.activity.QRPayActivity;
import com.renvotor.lazybearuser.activity.RmoneyAct;
import com.renvotor.lazybearuser.activity.RmoneyListAct;
import com.renvotor.lazybearuser.activity.RmoneyToBAct;
import com.renvotor.lazybearuser.activity.TakeTaxiAct;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.bean.BalanceListBean;
import com.renvotor.lazybearuser.bean.QRCodeBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.utils.AppInfoUtils;
import com.renvotor.lazybearuser.view.dialog.QRCouponDialog;
import com.renvotor.lazybearuser.view.dialog.TXPwdDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private APIService api;

    @Before
    public void setUp() {
        Backend.start();
        api = APIClient.getInstance().getAPIService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
    }

    // ---- helpers

    /** The hub of the logged-in user, once it has shown the user's balance. */
    private MainA1ctivity hub() {
        MainA1ctivity hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup().get();
        TextView balance = hub.findViewById(R.id.tv_balance);
        Backend.runUntil(() -> balance.getText().length() > 0);
        return hub;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void expectToast(String text) {
        Backend.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Types the password into the shown password dialog and confirms it. */
    private static void confirmPassword(String pwd) {
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TXPwdDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_pwd)).setText(pwd);
        assertTrue("the dialog's button can be tapped", dialog.findViewById(R.id.tv_sure).isEnabled());
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private UserInfoBean user(String id) throws Exception {
        return api.getUserInfo(id).execute().body().getData();
    }

    private static int rows(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void setPassword(String id, String pwd) throws Exception {
        assertTrue(api.addChangeTXPwd(id, "2", "", pwd, pwd).execute().body().isSuccess());
    }

    /** The hub asked for the camera (the system's request screen is taken off the started queue). */
    private static int askedCamera(MainA1ctivity hub) {
        assertEquals(Manifest.permission.CAMERA, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(hub).getNextStartedActivity().getAction());
        return shadowOf(hub).getLastRequestedPermission().requestCode;
    }

    /** The scanner the hub opened, with the code typed in and handed back to the hub. */
    private void scan(MainA1ctivity hub, String code) throws Exception {
        Intent open = shadowOf(hub).getNextStartedActivity();
        Activity scanner = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                .setup().get();
        type(scanner, android.R.id.edit, code);
        click(scanner, android.R.id.button1);
        assertTrue(scanner.isFinishing());
        shadowOf(hub).receiveResult(open, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    // ---- the balance from the hub and its statement, paged

    @Test
    public void hubOpensBalanceAndItsPagedStatement() throws Exception {
        Backend.login("13704000001");
        for (int i = 0; i < 12; i++) Backend.start().deposit("13704000001", 10);
        MainA1ctivity hub = hub();
        click(hub, R.id.ll_balance);
        Activity balance = Backend.next(hub);
        assertEquals(BalanceAct.class, balance.getClass());
        assertEquals("¥120.0", text(balance, R.id.tv_balance));

        click(balance, R.id.same_right_title);
        Activity list = Backend.next(balance);
        assertEquals(BalanceListAct.class, list.getClass());
        Backend.runUntil(() -> rows(list) == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh_recycler)).autoLoadmore();
        Backend.runUntil(() -> rows(list) == 12);
        BalanceListBean.RowsBean row = ((com.renvotor.lazybearuser.adapter.BalanceListAda)
                ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter()).getItem(0);
        assertEquals("+10.00", row.getBalance_price());
    }

    // ---- withdraw part of the balance to a bank card

    @Test
    public void withdrawFromTheBalanceScreen() throws Exception {
        String id = Backend.login("13704000002");
        Backend.start().deposit("13704000002", 100);
        setPassword(id, "246810");
        assertTrue(api.addBankCard(id, "2", "中国银行", "6217000011112222", "张三", "合肥分行").execute().body().isSuccess());
        MainA1ctivity hub = hub();
        click(hub, R.id.ll_balance);
        Activity balance = Backend.next(hub);
        click(balance, R.id.tv_tixian);
        Intent toTx = shadowOf(balance).peekNextStartedActivity();
        Activity tx = Backend.next(balance);
        assertEquals(BalanceTXAct.class, tx.getClass());
        Backend.runUntil(() -> text(tx, R.id.tv_bankcard).equals("中国银行(尾号2222)"));

        type(tx, R.id.edit_tx_balance, "30");
        click(tx, R.id.tv_now);
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TXPwdDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("实际到账金额：29.82", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_fact_money)).getText().toString());
        confirmPassword("246810");
        expectToast("申请成功");
        assertTrue(tx.isFinishing());
        assertEquals(70.0, user(id).getCustomer_balance(), 0.001);
        BalanceListBean statement = api.getBalanceList("2", id, 1).execute().body().getData();
        assertEquals("小金库提现", statement.getRows().get(0).getDetail_title());
        assertEquals("-30.00", statement.getRows().get(0).getBalance_price());

        shadowOf(balance).receiveResult(toTx, shadowOf(tx).getResultCode(), null);
        assertTrue(balance.isFinishing());
    }

    @Test
    public void withdrawRefusesWhatItMust() throws Exception {
        String id = Backend.login("13704000003");
        Backend.start().deposit("13704000003", 50);
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), BalanceTXAct.class)
                .putExtra("balance", "50.0").putExtra("txPWd", "");
        Activity noPwd = Robolectric.buildActivity(BalanceTXAct.class, extras).setup().get();
        assertEquals(AddTXPwdAct.class.getName(), shadowOf(noPwd).getNextStartedActivity().getComponent().getClassName());
        assertEquals("暂无提现密码，请先添加提现密码", ShadowToast.getTextOfLatestToast());
        assertTrue(noPwd.isFinishing());

        setPassword(id, "135790");
        ActivityController<BalanceTXAct> c = Robolectric.buildActivity(BalanceTXAct.class, extras.putExtra("txPWd", "135790")).setup();
        BalanceTXAct tx = c.get();
        click(tx, R.id.tv_now);
        assertEquals(BankCardListAct.class.getName(), shadowOf(tx).getNextStartedActivity().getComponent().getClassName());
        expectToast("暂无可用银行卡，请先添加银行卡");
        type(tx, R.id.edit_tx_balance, "10");
        click(tx, R.id.tv_tomorrow);
        expectToast("请选择提现银行卡");

        assertTrue(api.addBankCard(id, "2", "工商银行", "6222000033334444", "李四", "蜀山支行").execute().body().isSuccess());
        c.pause().resume();
        Backend.runUntil(() -> text(tx, R.id.tv_bankcard).equals("工商银行(尾号4444)"));
        type(tx, R.id.edit_tx_balance, "");
        click(tx, R.id.tv_tomorrow);
        expectToast("当前可提现金额不足");
        type(tx, R.id.edit_tx_balance, ".");
        click(tx, R.id.tv_tomorrow);
        expectToast("当前可提现金额不足");
        type(tx, R.id.edit_tx_balance, "50.5");
        click(tx, R.id.tv_tomorrow);
        expectToast("当前可提现金额不足");
        type(tx, R.id.edit_tx_balance, "0");
        click(tx, R.id.tv_tomorrow);
        expectToast("提现金额必须大于0");

        // A wrong password is refused and can be retried in the same dialog.
        type(tx, R.id.edit_tx_balance, "20");
        click(tx, R.id.tv_tomorrow);
        confirmPassword("000000");
        expectToast("支付密码错误");
        assertEquals(50.0, user(id).getCustomer_balance(), 0.001);
        click(tx, R.id.tv_tomorrow);
        confirmPassword("135790");
        expectToast("申请成功");
        assertEquals(30.0, user(id).getCustomer_balance(), 0.001);
    }

    // ---- bank cards, from the withdraw screen when there is none

    @Test
    public void addAndDeleteBankCards() throws Exception {
        String id = Backend.login("13704000004");
        setPassword(id, "112233");
        BalanceTXAct tx = Robolectric.buildActivity(BalanceTXAct.class, new Intent()
                .putExtra("balance", "0.0").putExtra("txPWd", "112233")).setup().get();
        click(tx, R.id.tv_bankcard);
        ActivityController<BankCardListAct> c = Robolectric.buildActivity(BankCardListAct.class, shadowOf(tx).getNextStartedActivity()).setup();
        BankCardListAct list = c.get();

        click(list, R.id.tv_add_bankc);
        Activity add = Backend.next(list);
        assertEquals(AddBankCardAct.class, add.getClass());
        click(add, R.id.tv_add);
        expectToast("请填写所属银行");
        type(add, R.id.edit_bank_name, "建设银行");
        click(add, R.id.tv_add);
        expectToast("请填写开户行");
        type(add, R.id.edit_bank_khname, "政务区支行");
        click(add, R.id.tv_add);
        expectToast("请填写储蓄卡银行卡号");
        type(add, R.id.edit_bank_no, "62270000");
        click(add, R.id.tv_add);
        expectToast("请填写至少12位以上的银行卡号");
        type(add, R.id.edit_bank_no, "6227000055556666");
        click(add, R.id.tv_add);
        expectToast("请填写当前银行卡绑定的真实姓名");
        type(add, R.id.edit_name, "王五");
        click(add, R.id.tv_add);
        expectToast("添加成功");
        assertTrue(add.isFinishing());
        assertTrue(api.addBankCard(id, "2", "农业银行", "6228000077778888", "王五", "高新支行").execute().body().isSuccess());

        c.pause().resume();
        Backend.runUntil(() -> rows(list) == 2);
        RecyclerView cards = list.findViewById(R.id.recycle_view);
        for (int left = 1; left >= 0; left--) {
            Backend.runUntil(() -> cards.getChildCount() > 0);
            cards.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("是否删除银行卡？", ((TextView) confirm.findViewById(R.id.dialog_tip)).getText().toString());
            confirm.findViewById(R.id.dialog_sure).performClick();
            int expected = left;
            Backend.runUntil(() -> rows(list) == expected);
        }
        assertTrue(api.getBankCardList("2", id).execute().body().getData().isEmpty());
    }

    // ---- set, then change, the payment password

    @Test
    public void setAndChangeThePaymentPassword() throws Exception {
        String id = Backend.login("13704000005");
        Activity tx = Robolectric.buildActivity(BalanceTXAct.class, new Intent()
                .putExtra("balance", "0.0").putExtra("txPWd", "")).setup().get();
        Activity set = Backend.next(tx);
        assertEquals(AddTXPwdAct.class, set.getClass());
        click(set, R.id.tv_add);
        expectToast("请输入新的密码");
        type(set, R.id.edit_new_pwd, "123456");
        type(set, R.id.edit_again_pwd, "123465");
        click(set, R.id.tv_add);
        expectToast("两次填写密码不一致");
        type(set, R.id.edit_new_pwd, "12345");
        type(set, R.id.edit_again_pwd, "12345");
        click(set, R.id.tv_add);
        expectToast("密码必须是六位数字");
        type(set, R.id.edit_new_pwd, "123456");
        type(set, R.id.edit_again_pwd, "123456");
        click(set, R.id.tv_add);
        expectToast("设置成功");
        assertTrue(set.isFinishing());
        assertFalse(user(id).getWithdraw_password().isEmpty());

        Activity change = Robolectric.buildActivity(AddTXPwdAct.class).setup().get();
        type(change, R.id.edit_new_pwd, "654321");
        type(change, R.id.edit_again_pwd, "654321");
        click(change, R.id.tv_add);
        expectToast("原密码错误");
        type(change, R.id.edit_old_pwd, "123456");
        click(change, R.id.tv_add);
        expectToast("设置成功");
        assertEquals("原密码错误", api.addChangeTXPwd(id, "2", "123456", "111111", "111111").execute().body().getMessage());
    }

    // ---- bonus from the hub, its statement, and a move into the balance

    @Test
    public void hubMovesBonusIntoTheBalance() throws Exception {
        String id = Backend.login("13704000006");
        Backend.start().bonus("13704000006", 20);
        MainA1ctivity hub = hub();
        click(hub, R.id.ll_rmoney);
        Activity bonus = Backend.next(hub);
        assertEquals(RmoneyAct.class, bonus.getClass());
        assertEquals("¥20.0", text(bonus, R.id.tv_rmoney));
        assertEquals("累计红利：¥20.0", text(bonus, R.id.tv_total_rmoney));

        click(bonus, R.id.same_right_title);
        Activity list = Backend.next(bonus);
        assertEquals(RmoneyListAct.class, list.getClass());
        Backend.runUntil(() -> rows(list) == 1);

        click(bonus, R.id.tv_tob);
        Intent toTob = shadowOf(bonus).peekNextStartedActivity();
        Activity tob = Backend.next(bonus);
        assertEquals(RmoneyToBAct.class, tob.getClass());
        click(tob, R.id.tv_submit);
        expectToast("请输入转出红利金额");
        type(tob, R.id.edit_tx_rmoney, ".");
        click(tob, R.id.tv_submit);
        expectToast("请输入转出红利金额");
        type(tob, R.id.edit_tx_rmoney, "25");
        click(tob, R.id.tv_submit);
        expectToast("转出红利大于可转金额");
        type(tob, R.id.edit_tx_rmoney, "15");
        ShadowDialog.reset();
        click(tob, R.id.tv_submit);
        assertTrue("a wait dialog covers the screen", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        expectToast("转出成功!");
        assertTrue(tob.isFinishing());
        shadowOf(bonus).receiveResult(toTob, shadowOf(tob).getResultCode(), null);
        assertTrue(bonus.isFinishing());
        assertEquals(5.0, user(id).getCustomer_bonus(), 0.001);
        assertEquals(15.0, user(id).getCustomer_balance(), 0.001);
        assertEquals("红利转入", api.getBalanceList("2", id, 1).execute().body().getData().getRows().get(0).getDetail_title());

        // Opened before the hub had the user's bonus: no amount to move from.
        Activity early = Robolectric.buildActivity(RmoneyToBAct.class, new Intent()).setup().get();
        type(early, R.id.edit_tx_rmoney, "5");
        click(early, R.id.tv_submit);
        expectToast("转出红利大于可转金额");
    }

    // ---- Recharge: Alipay and WeChat answer unpaid, the balance stays

    @Test
    public void rechargeByAlipayOrWechatStaysUnpaid() throws Exception {
        String id = Backend.login("13704000007");
        MainA1ctivity hub = hub();
        click(hub, R.id.ll_balance);
        Activity balance = Backend.next(hub);
        click(balance, R.id.tv_chongzhi);
        Activity cz = Backend.next(balance);
        assertEquals(CZPayActivity.class, cz.getClass());
        click(cz, R.id.tv_pay);
        expectToast("请输入充值金额");
        type(cz, R.id.edit_price, "50");
        click(cz, R.id.tv_pay);
        expectToast("支付失败");
        click(cz, R.id.fl_wechat);
        click(cz, R.id.tv_pay);
        Backend.runUntil(() -> cz.findViewById(R.id.tv_pay).isClickable());
        assertFalse(cz.isFinishing());
        assertEquals(0.0, user(id).getCustomer_balance(), 0.001);
    }

    // ---- scan from the hub, pay a merchant by balance

    @Test
    public void hubScanPaysAMerchantByBalance() throws Exception {
        String id = Backend.login("13704000008");
        Backend.start().deposit("13704000008", 100);
        MainA1ctivity hub = hub();
        setPassword(id, "864200");
        click(hub, R.id.img_sao);
        int asked = askedCamera(hub);
        shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        hub.onRequestPermissionsResult(asked, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        scan(hub, "LBPAY0001");
        Backend.runUntil(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity pay = Backend.next(hub);
        assertEquals(QRPayActivity.class, pay.getClass());
        assertEquals("付款给：蜀山老火锅", text(pay, R.id.tv_name));
        assertEquals(View.GONE, hub.findViewById(R.id.img_unread_main).getVisibility());

        type(pay, R.id.edit_price, "25.5");
        click(pay, R.id.tv_pay);
        confirmPassword("864200");
        expectToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(74.5, user(id).getCustomer_balance(), 0.001);
        BalanceListBean.RowsBean row = api.getBalanceList("2", id, 1).execute().body().getData().getRows().get(0);
        assertEquals("扫码付款-蜀山老火锅", row.getDetail_title());
        assertEquals("-25.50", row.getBalance_price());
        // The payment's message: back on the hub, both unread dots show.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(hub);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub);
        Backend.runUntil(() -> hub.findViewById(R.id.img_unread_main).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.img_unread).getVisibility());
        // Opening the drawer clears the mark, as the taxi screen's 我的 does.
        click(hub, R.id.img_mine);
        Backend.runUntil(() -> hub.findViewById(R.id.img_unread_main).getVisibility() == View.GONE);
        assertEquals(View.GONE, hub.findViewById(R.id.img_unread).getVisibility());
        assertEquals("false", api.isHaveUnreadMsg(id).execute().body().getData());
    }

    @Test
    public void qrPayRefusesAndOtherChannelsStayUnpaid() throws Exception {
        String id = Backend.login("13704000009");
        Backend.start().deposit("13704000009", 10);
        MainA1ctivity hub = hub();
        setPassword(id, "975310");
        shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(hub, R.id.img_sao);
        scan(hub, "LBPAY0002");
        Backend.runUntil(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity pay = Backend.next(hub);
        assertEquals("付款给：王师傅", text(pay, R.id.tv_name));

        click(pay, R.id.tv_pay);
        expectToast("请输入金额");
        type(pay, R.id.edit_price, ".");
        click(pay, R.id.tv_pay);
        expectToast("请输入金额");
        type(pay, R.id.edit_price, "8");
        click(pay, R.id.tv_pay);
        confirmPassword("111111");
        expectToast("支付密码错误");
        type(pay, R.id.edit_price, "12");
        click(pay, R.id.tv_pay);
        confirmPassword("975310");
        expectToast("当前小金库不足");
        click(pay, R.id.fl_ali);
        click(pay, R.id.tv_pay);
        expectToast("支付失败");
        click(pay, R.id.fl_wechat);
        click(pay, R.id.tv_pay);
        Backend.runUntil(() -> pay.findViewById(R.id.tv_pay).isClickable());
        assertFalse(pay.isFinishing());
        assertEquals(10.0, user(id).getCustomer_balance(), 0.001);
    }

    /** The payment and withdraw passwords go in the request body, not in the URL that logs and proxies keep. */
    @Test
    public void passwordsStayOutOfRequestUrls() {
        String pwd = "493817";
        for (Call<?> call : Arrays.asList(api.partnerBalancePay("1", "LB000001", pwd), api.couponBuyBalancePay("1", "1", pwd),
                api.balancePayGoods("1", pwd), api.balancePayQR("1", "5", "1", "1", pwd), api.balancePay("1", 5, pwd),
                api.applyBalance("2", "1", "5", 2, "1", pwd), api.addChangeTXPwd("1", "2", pwd, pwd, pwd))) {
            String url = call.request().url().toString();
            assertFalse(url, url.contains(pwd));
        }
    }

    /** Each pay screen lets go of its WeChat-result receiver when it is destroyed, so the result reaches no dead screen. */
    @Test
    public void payScreensLetGoOfTheirReceiverWhenDestroyed() throws Exception {
        Backend.login("13704000012");
        QRCodeBean merchant = new QRCodeBean();
        merchant.setName("蜀山老火锅");
        Intent result = new Intent(AppInfoUtils.getAppProcessName(RuntimeEnvironment.getApplication()) + ".wxpay");
        for (ActivityController<? extends Activity> screen : Arrays.asList(
                Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("orderId", "1").putExtra("shopName", "拓基咖啡馆")),
                Robolectric.buildActivity(QRPayActivity.class, new Intent().putExtra("qrCodeBean", merchant)),
                Robolectric.buildActivity(CZPayActivity.class, new Intent().putExtra("balance", "0")),
                Robolectric.buildActivity(PartnerBuyCouponAct.class, new Intent()),
                Robolectric.buildActivity(TakeTaxiAct.class, new Intent()))) {
            Activity shown = screen.setup().get();
            assertEquals(shown.getClass().getSimpleName(), 1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(result).size());
            if (shown instanceof TakeTaxiAct) {
                Backend.runUntil(() -> text(shown, R.id.tv_user_phone).length() > 0);
            }
            screen.destroy();
            assertEquals(shown.getClass().getSimpleName(), 0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(result).size());
        }
    }

    // ---- a coupon code, a code claimed twice, an unknown code, a denied camera

    @Test
    public void hubScanClaimsACouponOnce() throws Exception {
        String id = Backend.login("13704000010");
        MainA1ctivity hub = hub();
        click(hub, R.id.img_sao);
        hub.onRequestPermissionsResult(askedCamera(hub), new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你已禁用相机权限，无法使用扫一扫功能",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(shadowOf(hub).peekNextStartedActivity() == null);

        shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(hub, R.id.img_sao);
        scan(hub, "LBCPN0001");
        Backend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof QRCouponDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertEquals("¥8.0", ((TextView) coupon.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("满40.0减8.0", ((TextView) coupon.findViewById(R.id.tv_coupon_money)).getText().toString());
        coupon.findViewById(R.id.tv_receive).performClick();
        expectToast("领取成功");
        assertFalse(coupon.isShowing());

        click(hub, R.id.img_sao);
        scan(hub, "LBCPN0001");
        expectToast("您已领取过该优惠券");
        click(hub, R.id.img_sao);
        scan(hub, "LBXXX0000");
        expectToast("无效的二维码");
        assertTrue(shadowOf(hub).peekNextStartedActivity() == null);
    }
}
