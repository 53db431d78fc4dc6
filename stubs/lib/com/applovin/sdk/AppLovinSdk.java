// Stand-in for com.applovin.sdk.AppLovinSdk of the served AppLovin MAX SDK 13.1.0 (com.applovin:applovin-sdk).
// Under Robolectric the served SDK is created, but it throws on the first load until it is initialised with a key,
// and once initialised it keeps sending requests to its own hosts and never answers a load. This stand-in keeps the
// members the app calls: initialisation completes at once, and there is no mediation debugger or crash reporter.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public final class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private String sdkKey;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        sdkKey = configuration.getSdkKey();
        initialized = true;
        if (listener != null) {
            // These configuration values are fixed here; in the SDK they come from its
            // initialisation response.
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
                public ConsentFlowUserGeography getConsentFlowUserGeography() { return ConsentFlowUserGeography.UNKNOWN; }
                public String getCountryCode() { return ""; }
                public List<String> getEnabledAmazonAdUnitIds() { return Collections.emptyList(); }
                public boolean isTestModeEnabled() { return false; }
                public ConsentDialogState getConsentDialogState() { return ConsentDialogState.UNKNOWN; }
            }));
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public void showMediationDebugger() {
        Log.w("AppLovinSdk", "The mediation debugger is not available here");
    }
}
