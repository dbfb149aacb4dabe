// Stand-in for the iFlytek speech SDK (cloud speech service, can't be had here): the one call LBUserApplication makes.
package com.iflytek.cloud;

import android.content.Context;

/**
 * The app only creates the utility at start and never speaks or listens, so this keeps the
 * parameters and does nothing else.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** Returns the process-wide utility; the app ignores it. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }
}
