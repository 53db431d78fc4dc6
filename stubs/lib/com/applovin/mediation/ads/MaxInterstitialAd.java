// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). No ad server can be reached here: every load answers
// onAdLoadFailed on the main thread, and showing an ad that is not ready answers onAdDisplayFailed, as the SDK does.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = NoAdServer.checkedUnit(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoAdServer.failLoad("MaxInterstitialAd", adUnitId, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    /**
     * Always false here, whereas the SDK answers true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
        showAd(null, activity);
    }

    public void showAd(String placement, Activity activity) {
        NoAdServer.failShow(listener, adUnitId, MaxAdFormat.INTERSTITIAL, placement);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy() {
        listener = null;
    }
}
