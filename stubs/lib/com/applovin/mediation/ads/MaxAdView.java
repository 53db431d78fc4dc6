// Stand-in for com.applovin.mediation.ads.MaxAdView of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). A plain RelativeLayout that never gets a creative: no ad server can be
// reached here, so every load answers onAdLoadFailed on the main thread. Auto-refresh is only switched on and off.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends RelativeLayout {

    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private MaxAdViewAdListener listener;
    private String placement;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = NoAdServer.checkedUnit(adUnitId);
        this.adFormat = adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails here with a network error, while the SDK requests a creative from its servers.
     */
    public void loadAd() {
        NoAdServer.failLoad("MaxAdView", adUnitId, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getAdFormat() {
        return adFormat;
    }

    public void destroy() {
        listener = null;
        autoRefresh = false;
    }
}
