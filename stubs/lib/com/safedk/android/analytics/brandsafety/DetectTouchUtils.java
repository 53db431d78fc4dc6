package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for SafeDK's DetectTouchUtils (AppLovin Quality Service instrumentation; no Maven
 * artifact). The real hook reports touches on an SDK's views to SafeDK's brand-safety service,
 * which does not exist here, so the touch is left to the view.
 */
public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
