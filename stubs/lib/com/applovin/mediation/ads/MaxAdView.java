// Stand-in for com.applovin.mediation.ads.MaxAdView of the served AppLovin MAX SDK 13.1.0 (see
// com.applovin.sdk.AppLovinSdk here for why). A plain RelativeLayout that never gets a creative: no ad server can be
// reached here, so every load answers onAdLoadFailed on the main thread. Auto-refresh is only switched on and off.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxErrorCode;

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
        if (adUnitId == null) throw new IllegalArgumentException("No ad unit ID specified");
        if (TextUtils.isEmpty(adUnitId)) throw new IllegalArgumentException("Empty ad unit ID specified");
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinSdk", "[MaxAdView] Loading ad for '" + adUnitId + "'...");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(MaxErrorCode.NETWORK_ERROR, "Unable to reach the ad server"));
            }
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
