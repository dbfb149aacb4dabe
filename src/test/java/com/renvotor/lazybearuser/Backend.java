package com.renvotor.lazybearuser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvotor.lazybearuser.api.APIClient;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in, started once for the tests, and a wait for the app's callbacks. */
public final class Backend {

    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty(APIClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the main looper, with its clock, until the condition holds (10 s of wall time at most). */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
