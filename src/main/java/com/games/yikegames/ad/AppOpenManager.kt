package com.games.yikegames.ad

import ads.AdManager
import android.app.Application
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.blankj.utilcode.util.LogUtils

/**
 * 开屏广告：keeps one MAX app-open ad loaded and shows it when asked, on a cold start from the
 * splash and on a warm start from the main page.
 */
class AppOpenManager(private val application: Application) {

    /**
     * onAdFailedToLoad and onAdClicked have empty default bodies, so implementers may skip them.
     */
    interface AdShowCallback {
        fun onAdLoaded()
        fun onAdFailedToLoad() {}
        fun onAdDisplayed()
        fun onAdDismissed()
        fun onAdClicked() {}
    }

    private var appOpenAd: MaxAppOpenAd? = null
    /**
     * Only the callback of the latest showAdIfAvailable call is kept. Every listener event goes to
     * it, including events from a load started earlier.
     */
    private var showCallback: AdShowCallback? = null
    /**
     * Prevents a second show while one ad is on screen. It is cleared in onAdHidden and
     * onAdDisplayFailed.
     */
    private var isShowingAd = false

    private val listener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            LogUtils.d("appOpenManager", "onAdLoaded")
            showCallback?.onAdLoaded()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            LogUtils.e("appOpenManager", "onAdLoadFailed", error.code, error.message)
            showCallback?.onAdFailedToLoad()
        }

        override fun onAdDisplayed(ad: MaxAd) {
            showCallback?.onAdDisplayed()
        }

        override fun onAdClicked(ad: MaxAd) {
            showCallback?.onAdClicked()
        }

        override fun onAdHidden(ad: MaxAd) {
            isShowingAd = false
            showCallback?.onAdDismissed()
            // Reloads as soon as the ad closes, so the next show can find a ready ad.
            loadAd()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            LogUtils.e("appOpenManager", "onAdDisplayFailed", error.code, error.message)
            isShowingAd = false
            showCallback?.onAdDismissed()
            loadAd()
        }
    }

    fun loadAd() {
        try {
            // The MaxAppOpenAd is created once and reused for every load. If its constructor
            // throws, appOpenAd stays null and the next call tries again.
            val ad = appOpenAd ?: MaxAppOpenAd(AdManager.appOpenUnitId(), application).also {
                it.setListener(listener)
                appOpenAd = it
            }
            ad.loadAd()
        } catch (e: Exception) {
            // A failure here is only printed. The callback hears nothing of it.
            e.printStackTrace()
        }
    }

    /**
     * Shows the app-open ad if one is loaded and returns true; otherwise starts a load, and the
     * callback hears whether it loaded.
     */
    fun showAdIfAvailable(callback: AdShowCallback): Boolean {
        // The callback is set before the isShowingAd check, so even a refused call replaces it.
        showCallback = callback
        if (isShowingAd) return false
        val ad = appOpenAd
        if (ad != null && ad.isReady) {
            isShowingAd = true
            ad.showAd()
            return true
        }
        // With no ad ready, the callback's onAdLoaded or onAdFailedToLoad reports this load. The
        // caller decides whether to ask again.
        loadAd()
        return false
    }
}
