package com.safedk.android.utils;

import android.util.Log;

/**
 * Stands in for SafeDK's Logger (AppLovin Quality Service instrumentation; no Maven artifact).
 * The build plugin injects Logger.d lines before the calls it watches; here they go to logcat.
 */
public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String... messages) {
        Log.d(TAG, String.join(" ", messages));
    }
}
