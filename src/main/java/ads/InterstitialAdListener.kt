/*
 * Handles the SDK's events for one interstitial load attempt, turning each into tracking calls and
 * into calls on an optional callback. A load failure is tracked first. The remaining retry count
 * then picks one step: report the failure, retry the primary unit, or retry the backup unit, with
 * each retry going back through AdManager.loadInterstitial. The game held in the shared ref is
 * read only when a display event fires. After the ad is hidden, AdManager's interstitial is loaded
 * again, and both the given callback and AdManager's stored one are told of the close.
 */
package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.GamesBean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class InterstitialAdListener(
    private val retryCount: Int,
    private val callback: AdManager.InterstitialCallback?,
    private val ref: Ref.ObjectRef<GamesBean?>,
    private val activity: Activity,
    private val adUnitId: String,
    private val backUpAdUnitId: String
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        LogUtils.d("加载插屏广告成功 剩余重试次数${retryCount}", "onAdLoaded")
        AdManager.recordAdRequest("ad_request", "interstitial", true)
        // Success passes code 0 and an empty message.
        callback?.onAdLoaded(0, "")
    }

    override fun onAdLoadFailed(failedUnitId: String, error: MaxError) {
        AdManager.recordAdRequest("ad_request", "interstitial", false)
        LogUtils.e(
            "加载插屏广告 失败 onAdLoadFailed",
            "error:" + failedUnitId + " code:" + error.code + " message:" + error.message
        )
        // 广告加载失败埋点上报
        val adMap = mutableMapOf<String, Any?>()
        // A null message is tracked as an empty string, while the JSON payload below gets the
        // message as it is.
        adMap["code"] = error.code
        adMap["message"] = error.message ?: ""
        EventTracker.trackFailure(APP.context, "loadInterstitial", adMap)

        // Count 0 reports the failure and 1 retries the primary unit with 0 left. Counts above 1
        // move to the backup unit with one less, so 3 becomes 2, and a negative count retries the
        // primary unit with 0.
        when(retryCount) {
            0 -> {
                LogUtils.e("加载插屏广告失败，还剩重试：${retryCount}次，进行回调")
                AdManager.setRetryStatus(2)
                val jsonObject = JSONObject()
                jsonObject.put("code", error.code)
                jsonObject.put("message", error.message)
                callback?.onAdLoadFailed(-1, jsonObject.toString())
            }
            1 -> {
                AdManager.setRetryStatus(0)
                LogUtils.e("加载插屏失败，还剩重试：${retryCount}次，开始重试")
                AdManager.loadInterstitial(
                    activity,
                    adUnitId,
                    0,
                    callback
                )
            }
            else -> {
                AdManager.setRetryStatus(1)
                // Only negative counts reach this test.
                if (retryCount < 1){
                    LogUtils.e("加载插屏失败，还剩重试：${retryCount}次，不应该发生的，进行最后一次重试")
                    AdManager.loadInterstitial(
                            activity,
                            adUnitId,
                            0,
                            callback
                    )
                }else{
                    LogUtils.e("加载插屏失败，还剩重试：${retryCount}次，开始重试")
                    AdManager.loadInterstitial(
                        activity,
                            backUpAdUnitId,
                        retryCount - 1,
                        callback
                    )
                }
            }
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        LogUtils.d("加载插屏广告", "onAdDisplayed")
        EventTracker.trackAdEvent(
            action = "ad_impression_success",
            ad_type = "interstitial",
            game_code = ref.element?.code,
            game_name = ref.element?.game_title
        )
        // The shown event carries an empty JSON object.
        callback?.onInterstitialAdShow(JSONObject())
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        LogUtils.d("加载插屏广告", "onAdDisplayFailed")
        EventTracker.trackAdEvent(
            action = "ad_impression_faild",
            ad_type = "interstitial",
            game_code = ref.element?.code,
            game_name = ref.element?.game_title
        )
        // 插屏广告展示失败埋点上报
        val adMap = mutableMapOf<String, Any?>()
        adMap["code"] = error.code
        adMap["message"] = error.message ?: ""
        EventTracker.trackFailure(APP.context, "showInterstitial", adMap)
        // A display failure reaches the callback without any code or message.
        callback?.onInterstitialAdVideoError()
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("加载插屏广告", "onAdClicked")
        callback?.onInterstitialAdClicked()
    }

    override fun onAdHidden(maxAd: MaxAd) {
        LogUtils.d("加载插屏广告", "onAdHidden", "NetworkName:" + maxAd.networkName)
        // The reload is started before the callbacks, so a new ad is requested even if a callback
        // throws.
        AdManager.getInterstitialAd()?.loadAd()
        callback?.onInterstitialAdClose(AdObject(maxAd.networkName))
        // AdManager's stored callback is notified too, with its own AdObject.
        AdManager.getInterstitialCallback()?.onInterstitialAdClose(AdObject(maxAd.networkName))
    }
}
