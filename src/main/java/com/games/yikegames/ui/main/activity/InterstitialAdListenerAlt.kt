/*
 * A second interstitial callback implementation that behaves like the first. The close event
 * writes only a debug log, and the load, load-failure, show, click and video-error callbacks all
 * have empty bodies.
 */
package com.games.yikegames.ui.main.activity

import ads.AdManager
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.AdObject
import org.json.JSONObject

class InterstitialAdListenerAlt : AdManager.InterstitialCallback {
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
