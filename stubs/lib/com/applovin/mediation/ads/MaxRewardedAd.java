// Stand-in for com.applovin.mediation.ads.MaxRewardedAd of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). One instance per ad unit, as in the SDK. No ad server can be reached
// here: every load answers onAdLoadFailed on the main thread, and showing an ad that is not ready answers
// onAdDisplayFailed, as the SDK does.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.p3;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        if (adUnitId == null) throw new IllegalArgumentException("No ad unit ID specified");
        if (TextUtils.isEmpty(adUnitId)) throw new IllegalArgumentException("Empty ad unit ID specified");
        synchronized (instances) {
            MaxRewardedAd ad = instances.get(adUnitId);
            if (ad == null) {
                ad = new MaxRewardedAd(adUnitId);
                instances.put(adUnitId, ad);
            }
            return ad;
        }
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "[MaxRewardedAd] Loading ad for '" + adUnitId + "'...");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorCode.NETWORK_ERROR, "Unable to reach the ad server"));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
        showAd(null, activity);
    }

    public void showAd(String placement, Activity activity) {
        if (listener != null) {
            listener.onAdDisplayFailed(new p3(adUnitId, MaxAdFormat.REWARDED, placement),
                    new MaxErrorImpl(MaxErrorCode.FULLSCREEN_AD_NOT_READY, "Attempting to show ad before it is ready"));
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy() {
        listener = null;
        synchronized (instances) {
            instances.remove(adUnitId);
        }
    }
}
