package com.renvotor.lazybearuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.api.APIService;
import com.renvotor.lazybearuser.bean.LoginUserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in, started once for the tests, and a wait for the app's callbacks. */
public final class Backend {

    private static BackendServer server;

    private static Object testApp;

    public static synchronized BackendServer start() {
        if (testApp != RuntimeEnvironment.getApplication()) {
            testApp = RuntimeEnvironment.getApplication();
            isolate();
        }
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty(APIClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /**
     * Once per test, at its first call of start(): ButterKnife re-enables clicks with a message on
     * the main looper, so a test that ended before it ran must not leave this test's clicks
     * disabled; and screens of earlier tests stay registered on the event bus, so each test gets a
     * bus of its own, where their subscribers don't answer this test's events.
     */
    private static void isolate() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the phone in as LoginAct does (the code read from the stand-in's SMS gateway) and
     * stores the user as LoginAct stores it; returns the user id.
     */
    public static String login(String phone) throws Exception {
        start();
        APIService api = APIClient.getInstance().getAPIService();
        api.getSmsCode(phone).execute();
        LoginUserBean user = api.userLogin(phone, server.smsCode(phone), "2").execute().body().getData();
        Context app = RuntimeEnvironment.getApplication();
        AccountHelper.saveUserPhone(app, user.getCustomer_phone());
        AccountHelper.saveUserId(app, "" + user.getId());
        AccountHelper.saveUserNickName(app, "" + user.getCustomer_name());
        AccountHelper.saveUserHeader(app, "" + user.getCustomer_header());
        return "" + user.getId();
    }

    /** Starts the screen the activity started last, as the system would. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Runs the main looper, with its clock, until the condition holds (30 s of wall time at most). */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
