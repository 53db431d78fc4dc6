package com.safedk.android.internal;

import android.content.Context;

/**
 * Stands in for SafeDK's DexBridge (AppLovin Quality Service instrumentation; no Maven artifact).
 * The real hook starts SafeDK's SDK monitoring from Application.onCreate; there is no SafeDK
 * service here, so nothing is started.
 */
public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context application) {
    }
}
