// Stand-in for the JPush SDK (push service, can't be had here): the calls the app makes, answered as a push service that is never reached.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * No push ever arrives here: init only notes that it ran, the alias calls keep the alias in
 * memory, and the callback form of setAlias answers on the main thread with a non-zero code
 * (alias not registered), as the SDK does when its service can't be reached.
 */
public class JPushInterface {

    private static final String TAG = "JPushStandIn";

    /** Code handed to TagAliasCallback: non-zero, the alias did not reach the push service. */
    private static final int CODE_SERVICE_UNREACHABLE = -1;

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        log("init: no push service on this machine, nothing will be delivered");
    }

    public static void resumePush(Context context) {
        stopped = false;
        log("resumePush");
    }

    /** Older form: the answer comes to the callback, on the main thread, after this returns. */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        log("setAlias " + newAlias + ": push service unreachable");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(CODE_SERVICE_UNREACHABLE, newAlias, null);
                }
            });
        }
    }

    /** Newer form (sequence number): its answer would go to a message receiver, which the app has not. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        log("setAlias #" + sequence + " " + newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        log("deleteAlias #" + sequence);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message + " (initialized=" + initialized + ", stopped=" + stopped + ", alias=" + alias + ")");
        }
    }
}
