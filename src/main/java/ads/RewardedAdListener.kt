package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.GamesBean
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class RewardedAdListener(
    private val retryCount: Int,
    private val callback: AdManager.RewardCallback?,
    private val gameRef: Ref.ObjectRef<GamesBean?>,
    private val activity: Activity,
    private val unitId: String,
    private val backupUnitId: String,
) : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        LogUtils.d(
            "加载激励视频成功 剩余重试次数$retryCount",
            "networkPlacement:${ad.networkPlacement} networkName:${ad.networkName} placement:${ad.placement}"
        )
        AdManager.recordAdRequest("ad_request", "reward", true)
        // Success is always reported as code 0 with an empty message, whatever the retry count.
        callback?.onAdLoaded(0, "")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogUtils.d(
            "激励视频",
            "onAdDisplayednetworkPlacement:${ad.networkPlacement} networkName:${ad.networkName} placement:${ad.placement}"
        )
        EventTracker.trackAdEvent("ad_impression_success", "reward", gameRef.element?.code, gameRef.element?.game_title)
    }

    override fun onAdHidden(ad: MaxAd) {
        LogUtils.d(
            "激励视频 onAdHidden",
            "networkPlacement:${ad.networkPlacement} networkName:${ad.networkName} placement:${ad.placement}"
        )
        // The next ad is requested before the close is reported, so a new one is already loading
        // when the caller reacts.
        AdManager.getRewardedAd()?.loadAd()//重新请求数据
        AdManager.getRewardShowCallback()?.onRewardAdClose(AdObject(ad.networkName))
    }


    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        LogUtils.d("initReward", "onUserRewarded")
        // The puts sit inside the try, so if one throws, the JSON still goes out with the keys
        // added before it.
        val json = JSONObject().apply {//往json里添加数据
            try {
                put("revenue", ad.revenue)
                put("dspId", ad.dspId)
                put("dspName", ad.dspName)
                put("amount", reward.amount)
                put("label", reward.label)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        EventTracker.trackAdEvent("ad_impression_finish", "reward", gameRef.element?.code, gameRef.element?.game_title)
        AdManager.getRewardShowCallback()?.onRewardResult(json)
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("激励视频", "onAdClicked")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        try {
            LogUtils.e(
                "加载激励视频失败 onAdLoadFailed",
                "error:$adUnitId code:${error.code} message:${error.message}"
            )
            // Every failed load is recorded and tracked first, including ones that will be
            // retried.
            AdManager.recordAdRequest("ad_request", "reward", false)
            EventTracker.trackFailure(APP.context, "loadReward", HashMap<String?, Any?>().apply {
                put("code", error.code)//错误码
                put("message", error.message ?: "")//错误信息
            })
            // Example: starting at 2, a failure retries on backupUnitId with 1; that failure retries on
            // unitId with 0; a failure at 0 calls onAdLoadFailed with -1 and resets the attempt
            // marker to 2.
            when (retryCount) {
                //已经是最后一次重试了
                0 -> {
                    LogUtils.e("加载激励视频失败，还剩重试：${retryCount}次，进行回调")
                    AdManager.setRetryAttempt(2)
                    callback?.run {
                        // The caller learns of the final failure as code -1, with the error code
                        // and message as a JSON string.
                        onAdLoadFailed(
                            -1, JSONObject().apply {
                                put("code", error.code)//错误码
                                // Unlike the tracked map, a null message is not replaced here;
                                // org.json drops a key put with null.
                                put("message", error.message)//错误信息
                            }.toString()
                        )
                    }
                }
                //重试最后一次
                1 -> {
                    AdManager.setRetryAttempt(0)
                    LogUtils.e("加载激励视频失败，还剩重试：${retryCount}次，开始重试")
                    // This last retry uses unitId with count 0, so its own failure ends in the 0
                    // branch.
                    AdManager.loadRewardedAd(activity, unitId, 0, callback)
                }
                else -> {
                    AdManager.setRetryAttempt(1)
                    if (retryCount < 1) {
                        LogUtils.e("加载激励视频失败，还剩重试：${retryCount}次，不应该发生的，进行最后一次重试")
                        AdManager.loadRewardedAd(activity, unitId, 0, callback)
                    } else {
                        // Retries above the last one go to backupUnitId, the last one to unitId.
                        LogUtils.e("加载激励视频失败，还剩重试：${retryCount}次，开始重试")
                        // Only this branch decrements the count, so a start above 2 makes several
                        // backup attempts. For example, starting at 3, retries run on backupUnitId
                        // with 2, backupUnitId with 1, then unitId with 0.
                        AdManager.loadRewardedAd(
                            activity,
                            backupUnitId,
                            retryCount - 1,
                            callback
                        )
                    }
                }
            }
        } catch (e: Exception) {
            throw e
        }


    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        try {
            LogUtils.d("显示激励视频广告失败！！！", "onAdDisplayFailed")
            EventTracker.trackAdEvent("ad_impression_faild", "reward", gameRef.element?.code, gameRef.element?.game_title)
            EventTracker.trackFailure(APP.context, "showReward", HashMap<String?, Any?>().apply {
                put("code", error.code)//错误码
                put("message", error.message ?: "")//错误信息
            })
            // A display failure also starts a new load, then reports the error code and message to
            // the show callback.
            AdManager.getRewardedAd()?.loadAd()//重新请求数据
            val json = JSONObject().apply {
                put("code", error.code)
                put("message", error.message)
            }
            AdManager.getRewardShowCallback()?.onRewardFailed(json)
        } catch (e: Exception) {
            throw e
        }
    }


}
