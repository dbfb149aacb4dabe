package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.activity.LoginAct;
import com.renvotor.lazybearuser.activity.MainA1ctivity;
import com.renvotor.lazybearuser.activity.SplashAct;
import com.renvotor.lazybearuser.activity.XieYiAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
    }

    private Class<?> launchRoute() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Backend.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName().equals(LoginAct.class.getName())
                ? LoginAct.class : MainA1ctivity.class;
    }

    @Test
    public void launchRoutesByLoginState() throws Exception {
        assertEquals(LoginAct.class, launchRoute());
        Backend.login("13900000011");
        assertEquals(MainA1ctivity.class, launchRoute());
    }

    private LoginAct typeLogin(String phone, String code) {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.edit_pwd)).setText(code);
        return login;
    }

    @Test
    public void loginWithTheSmsCodeReachesTheHub() throws Exception {
        LoginAct login = typeLogin("13900000012", "");
        login.findViewById(R.id.tv_getCode).performClick();
        Backend.runUntil(() -> "获取成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.edit_pwd)).setText(Backend.start().smsCode("13900000012"));
        Backend.runUntil(() -> true);
        login.findViewById(R.id.tv_login).performClick();
        Backend.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainA1ctivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000012", AccountHelper.getUserPhone(app, ""));
        assertTrue(Integer.parseInt(AccountHelper.getUserId(app, "")) > 0);
    }

    @Test
    public void loginRefusesBadInput() {
        typeLogin("", "123456").findViewById(R.id.tv_login).performClick();
        assertEquals("请正确填写手机号码", ShadowToast.getTextOfLatestToast());
        typeLogin("1390000", "123456").findViewById(R.id.tv_login).performClick();
        assertEquals("请正确填写手机号码", ShadowToast.getTextOfLatestToast());
        typeLogin("13900000013", "").findViewById(R.id.tv_login).performClick();
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        LoginAct unticked = typeLogin("13900000013", "123456");
        ((android.widget.CheckBox) unticked.findViewById(R.id.checkbox)).setChecked(false);
        unticked.findViewById(R.id.tv_login).performClick();
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        LoginAct wrongCode = typeLogin("13900000013", "000000");
        wrongCode.findViewById(R.id.tv_login).performClick();
        Backend.runUntil(() -> !"请勾选用户协议".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(wrongCode).peekNextStartedActivity() == null);
    }

    @Test
    public void agreementAndPrivacyLoadTheirPages() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        login.findViewById(R.id.tv_xieyi).performClick();
        Activity xieyi = Backend.next(login);
        assertEquals(XieYiAct.class, xieyi.getClass());
        assertEquals("用户协议", ((TextView) xieyi.findViewById(R.id.same_top_title)).getText().toString());
        assertTrue(((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(xieyi.findViewById(R.id.webView)))
                .getLastLoadedUrl().endsWith("xieyi.html"));
        login.findViewById(R.id.tv_yinsi).performClick();
        Activity yinsi = Backend.next(login);
        assertEquals("隐私声明", ((TextView) yinsi.findViewById(R.id.same_top_title)).getText().toString());
    }

    @Test
    public void hubShowsTheUserAndTheFallbackPlace() throws Exception {
        Backend.login("13900000014");
        MainA1ctivity hub = Robolectric.buildActivity(MainA1ctivity.class, new Intent()).setup().get();
        TextView phone = hub.findViewById(R.id.tv_user_phone);
        Backend.runUntil(() -> phone.getText().length() > 0);
        assertEquals("13900000014", phone.getText().toString());
        assertEquals(AccountHelper.getUserNickName(app, ""), ((TextView) hub.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("蜀山区", ((TextView) hub.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("合肥市", LBUserApplication.getInstance().getCityName());
    }
}
