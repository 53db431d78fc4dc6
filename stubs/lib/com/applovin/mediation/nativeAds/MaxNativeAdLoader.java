// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdLoader of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). No ad server can be reached here: every load answers
// onNativeAdLoadFailed on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxErrorCode;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private String placement;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        if (adUnitId == null) throw new IllegalArgumentException("No ad unit ID specified");
        if (TextUtils.isEmpty(adUnitId)) throw new IllegalArgumentException("Empty ad unit ID specified");
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "[MaxNativeAdLoader] Loading ad for '" + adUnitId + "'...");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorCode.NETWORK_ERROR, "Unable to reach the ad server"));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy(MaxAd nativeAd) {
    }

    public void destroy() {
        listener = null;
    }
}
