/*
 * Turns AdManager reward load results into JS bridge replies, loaded or failed, each tagged with
 * the adId given at construction.
 */
package com.games.yikegames.base

import ads.AdManager
import com.games.yikegames.widget.jsbridge.JsBridgeCallback
import results.AdResult

/**
 * 广告加载回调，把加载结果回传给 JS
 */
class RewardLoadCallback(private val jsCallback: JsBridgeCallback, private val adId: String) :
    AdManager.RewardCallback {
    override fun onAdLoaded(code: Int, message: String) {
        jsCallback.respond(AdResult.loaded(adId, message))
    }

    override fun onAdLoadFailed(errorCode: Int, message: String) {
        jsCallback.respond(AdResult.failed(adId, message))
    }
}
