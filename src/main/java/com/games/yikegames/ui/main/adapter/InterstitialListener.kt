/*
 * Tracks whether an interstitial ad is on screen: showing marks it shown, while closing or a video
 * error marks it hidden; clicks and load results are ignored.
 */
package com.games.yikegames.ui.main.adapter

import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.AdObject
import ads.AdManager
import adstate.AdShowState
import org.json.JSONObject

class InterstitialListener : AdManager.InterstitialCallback {
    override fun onInterstitialAdShow(extData: JSONObject) {
        AdShowState.markShown()
    }

    override fun onInterstitialAdClicked() {
    }

    override fun onInterstitialAdClose(adInfo: AdObject) {
        LogUtils.d("Interstitial onAdClose")
        AdShowState.markHidden()
    }

    override fun onInterstitialAdVideoError() {
        // A video error clears the state too, so it does not stay marked shown without a close.
        AdShowState.markHidden()
    }

    override fun onAdLoaded(code: Int, message: String) {
    }

    override fun onAdLoadFailed(code: Int, message: String) {
    }
}
