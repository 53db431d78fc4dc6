/*
 * Loads one interstitial with the app context and the configured unit, and installs it as
 * AdManager's shared ad before loading, so isInterstitialLoaded and showInterstitial act on it.
 * Its listener gets ShowCallback, which keeps no caller of its own: each event goes to whatever
 * callback AdManager holds at that moment. So events reach the latest showInterstitial caller and
 * are dropped after onPageClosed. The single loader is created lazily on the first instance()
 * call.
 */
package ads

import com.applovin.mediation.ads.MaxInterstitialAd
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.AdObject
import org.json.JSONObject

/**
 * 预加载插屏广告：the shared interstitial is loaded at app start so it is ready for the first show.
 */
class InterstitialAdLoader private constructor() {

    fun preload() {
        try {
            // No retry budget or backup unit is passed here, and a failure to create the ad is
            // only logged.
            val ad = MaxInterstitialAd(AdManager.interstitialUnitId(), APP.context)
            ad.setListener(PreloadedInterstitialAdListener(AdManager.currentGame(), ShowCallback))
            AdManager.setInterstitialAd(ad)
            ad.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Hands the shared interstitial's events to whoever asked AdManager to show it. */
    private object ShowCallback : AdManager.InterstitialCallback {
        override fun onAdLoaded(code: Int, message: String) {
            AdManager.getInterstitialCallback()?.onAdLoaded(code, message)
        }

        override fun onAdLoadFailed(code: Int, message: String) {
            AdManager.getInterstitialCallback()?.onAdLoadFailed(code, message)
        }

        override fun onInterstitialAdShow(message: JSONObject) {
            AdManager.getInterstitialCallback()?.onInterstitialAdShow(message)
        }

        override fun onInterstitialAdClicked() {
            AdManager.getInterstitialCallback()?.onInterstitialAdClicked()
        }

        override fun onInterstitialAdClose(adObject: AdObject) {
            AdManager.getInterstitialCallback()?.onInterstitialAdClose(adObject)
        }

        override fun onInterstitialAdVideoError() {
            AdManager.getInterstitialCallback()?.onInterstitialAdVideoError()
        }
    }

    companion object {
        private val loader by lazy { InterstitialAdLoader() }

        fun instance(): InterstitialAdLoader = loader
    }
}
