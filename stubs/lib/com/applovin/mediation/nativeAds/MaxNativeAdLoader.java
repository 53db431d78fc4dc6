// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdLoader of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). No ad server can be reached here: every load answers
// onNativeAdLoadFailed on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.NoAdServer;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private String placement;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = NoAdServer.checkedUnit(adUnitId);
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
        NoAdServer.failLoad("MaxNativeAdLoader", adUnitId, error -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * This stub's destroy(MaxAd) does nothing; the SDK's version releases the given native ad.
     */
    public void destroy(MaxAd nativeAd) {
    }

    public void destroy() {
        listener = null;
    }
}
