// Part of the stand-ins for the served AppLovin MAX SDK 13.1.0 here (see com.applovin.sdk.AppLovinSdk for why): what
// every stand-in ad answers, since no ad server can be reached. Not a class of the SDK.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.p3;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

import java.util.function.Consumer;

public final class NoAdServer {

    private NoAdServer() {
    }

    /** The SDK's check of an ad unit id; the id itself when it passes. */
    public static String checkedUnit(String adUnitId) {
        if (adUnitId == null) throw new IllegalArgumentException("No ad unit ID specified");
        if (TextUtils.isEmpty(adUnitId)) throw new IllegalArgumentException("Empty ad unit ID specified");
        return adUnitId;
    }

    /** Logs the load of a kind of ad as the SDK does, then hands the network error to answer on the main thread. */
    public static void failLoad(String kind, String adUnitId, Consumer<MaxError> answer) {
        Log.i("AppLovinSdk", "[" + kind + "] Loading ad for '" + adUnitId + "'...");
        // Every load fails with a network error, while the SDK loads an ad when its server
        // answers.
        new Handler(Looper.getMainLooper()).post(() ->
                answer.accept(new MaxErrorImpl(MaxErrorCode.NETWORK_ERROR, "Unable to reach the ad server")));
    }

    /** What showing a full-screen ad answers: none is ever ready. */
    public static void failShow(MaxAdListener listener, String adUnitId, MaxAdFormat format, String placement) {
        if (listener != null) {
            listener.onAdDisplayFailed(new p3(adUnitId, format, placement),
                    new MaxErrorImpl(MaxErrorCode.FULLSCREEN_AD_NOT_READY, "Attempting to show ad before it is ready"));
        }
    }
}
