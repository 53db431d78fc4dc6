// Stand-in for com.applovin.mediation.ads.MaxRewardedAd of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). One instance per ad unit, as in the SDK. No ad server can be reached
// here: every load answers onAdLoadFailed on the main thread, and showing an ad that is not ready answers
// onAdDisplayFailed, as the SDK does.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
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
        NoAdServer.checkedUnit(adUnitId);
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
        NoAdServer.failLoad("MaxRewardedAd", adUnitId, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    /**
     * Always false here; the SDK answers true once a rewarded ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
        showAd(null, activity);
    }

    public void showAd(String placement, Activity activity) {
        NoAdServer.failShow(listener, adUnitId, MaxAdFormat.REWARDED, placement);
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
