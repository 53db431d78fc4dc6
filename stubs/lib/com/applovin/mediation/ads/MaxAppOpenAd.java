// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). No ad server can be reached here: every load answers
// onAdLoadFailed on the main thread, and showing an ad that is not ready answers onAdDisplayFailed, as the SDK does.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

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
        NoAdServer.failLoad("MaxAppOpenAd", adUnitId, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    /**
     * Always false here; in the SDK it turns true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        NoAdServer.failShow(listener, adUnitId, MaxAdFormat.APP_OPEN, placement);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy() {
        listener = null;
    }
}
