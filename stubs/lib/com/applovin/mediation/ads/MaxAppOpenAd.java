// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). No ad server can be reached here: every load answers
// onAdLoadFailed on the main thread, and showing an ad that is not ready answers onAdDisplayFailed, as the SDK does.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.p3;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxErrorCode;

public class MaxAppOpenAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId.trim();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "[MaxAppOpenAd] Loading ad for '" + adUnitId + "'...");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorCode.NETWORK_ERROR, "Unable to reach the ad server"));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        if (listener != null) {
            listener.onAdDisplayFailed(new p3(adUnitId, MaxAdFormat.APP_OPEN, placement),
                    new MaxErrorImpl(MaxErrorCode.FULLSCREEN_AD_NOT_READY, "Attempting to show ad before it is ready"));
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy() {
        listener = null;
    }
}
