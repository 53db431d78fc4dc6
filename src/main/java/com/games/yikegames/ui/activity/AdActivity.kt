/*
 * Shows one ad and returns exactly one result to the page that started it. The static start
 * helpers put the ad id, scenario id and style into the intent and call startActivityForResult.
 * onCreate reads those extras and asks AdManager for a rewarded or an interstitial ad. The
 * listener's callbacks then go through answer, which sets the result and finishes. The rewarded
 * path needs its callbacks in a set order: onRewardResult stores rewardResult, and onRewardAdClose
 * later reads it to choose between success and failure.
 */
package com.games.yikegames.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ads.AdManager
import com.games.yikegames.logic.model.AdObject
import org.json.JSONObject
import results.AdResult

/**
 * Shows one full-screen ad for the page that asked for it and hands the outcome back to the
 * caller's onActivityResult: resultCodeSuccess or resultCodeFail, with extra "data" holding the
 * AdResult JSON the page reads.
 */
class AdActivity : AppCompatActivity() {

    private var adId = ""
    /**
     * Set only by onRewardResult. If the ad closes before a reward result has arrived, this is
     * still null and the close is reported as "Not Rewarded".
     */
    private var rewardResult: JSONObject? = null
    /**
     * Lets only the first outcome count. For example, a load failure followed by a close would
     * otherwise set the result twice and call finish twice.
     */
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adId = intent.getStringExtra(EXTRA_AD_ID).orEmpty()
        val scenarioId = intent.getStringExtra(EXTRA_SCENARIO_ID).orEmpty()
        // Any style other than "Rewarded", including a missing extra, takes the interstitial path.
        if (intent.getStringExtra(EXTRA_STYLE) == STYLE_REWARDED) {
            AdManager.showRewardAd(this, adId, scenarioId, object : AdManager.RewardListener {
                override fun onRewardResult(result: JSONObject) {
                    rewardResult = result
                }

                override fun onRewardAdClose(adObject: AdObject) {
                    // Copied to a local so it can be smart-cast, since rewardResult is a mutable
                    // property.
                    val result = rewardResult
                    if (result != null) {
                        answer(resultCodeSuccess, AdResult.loaded(adId, result.toString()))
                    } else {
                        answer(resultCodeFail, AdResult.failed(adId, "Not Rewarded"))
                    }
                }

                override fun onRewardFailed(result: JSONObject) {
                    answer(resultCodeFail, AdResult.failed(adId, result.toString()))
                }

                override fun onAdClicked() {}
            })
        } else {
            AdManager.showInterstitial(this, adId, scenarioId, object : AdManager.InterstitialCallback {
                override fun onAdLoaded(code: Int, message: String) {}

                override fun onAdLoadFailed(code: Int, message: String) {
                    answer(resultCodeFail, AdResult.failed(adId, message))
                }

                override fun onInterstitialAdShow(message: JSONObject) {}

                override fun onInterstitialAdClicked() {}

                override fun onInterstitialAdClose(adObject: AdObject) {
                    // On success the payload names the ad network, or is empty when the network
                    // name is null.
                    answer(resultCodeSuccess, AdResult.loaded(adId, adObject.networkName.orEmpty()))
                }

                override fun onInterstitialAdVideoError() {
                    answer(resultCodeFail, AdResult.failed(adId, "Video Error"))
                }
            })
        }
    }

    private fun answer(resultCode: Int, data: String) {
        if (answered) return
        answered = true
        setResult(resultCode, Intent().putExtra("data", data))
        finish()
    }

    companion object {
        /**
         * These differ from the platform's own result codes. If the activity closes before any
         * callback answers, the caller receives the default canceled result instead.
         */
        const val resultCodeSuccess = 1001
        const val resultCodeFail = 1002

        private const val EXTRA_AD_ID = "adId"
        private const val EXTRA_SCENARIO_ID = "scenarioId"
        private const val EXTRA_STYLE = "style"
        private const val STYLE_INTERSTITIAL = "Interstitial"
        private const val STYLE_REWARDED = "Rewarded"

        @JvmStatic
        fun startInterstitial(activity: Activity, adId: String, scenarioId: String, requestCode: Int) {
            start(activity, adId, scenarioId, STYLE_INTERSTITIAL, requestCode)
        }

        @JvmStatic
        fun startRewarded(activity: Activity, adId: String, scenarioId: String, requestCode: Int) {
            start(activity, adId, scenarioId, STYLE_REWARDED, requestCode)
        }

        private fun start(activity: Activity, adId: String, scenarioId: String, style: String, requestCode: Int) {
            val intent = Intent(activity, AdActivity::class.java)
                .putExtra(EXTRA_AD_ID, adId)
                .putExtra(EXTRA_SCENARIO_ID, scenarioId)
                .putExtra(EXTRA_STYLE, style)
            // The caller's onActivityResult receives this requestCode together with
            // resultCodeSuccess or resultCodeFail.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
