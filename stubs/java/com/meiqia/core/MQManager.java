// Stand-in for the Meiqia customer-service SDK (chat service, can't be had here): the debug switch LBUserApplication sets.
package com.meiqia.core;

public class MQManager {

    private static boolean debugMode;

    private MQManager() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Read by the stand-in's own init to decide whether to log. */
    public static boolean isDebugMode() {
        return debugMode;
    }
}
