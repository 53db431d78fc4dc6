/*
 * Implements every interstitial ad callback with an empty body, except close, which only writes a
 * debug log. Load, load-failure, show, click and video-error events are accepted and ignored.
 */
package com.games.yikegames.ui.main.activity

import ads.AdManager
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.AdObject
import org.json.JSONObject

class InterstitialAdListener : AdManager.InterstitialCallback {
    override fun onAdLoaded(
        ad: Int,
        message: String
    ) {

    }

    override fun onAdLoadFailed(
        ad: Int,
        message: String
    ) {

    }

    override fun onInterstitialAdShow(message: JSONObject) {

    }

    override fun onInterstitialAdClicked() {
    }

    override fun onInterstitialAdClose(adObject: AdObject) {
        LogUtils.d("Interstitial onAdClose")
    }

    override fun onInterstitialAdVideoError() {
    }
}
