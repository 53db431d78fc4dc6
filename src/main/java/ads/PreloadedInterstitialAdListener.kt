package ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.GamesBean
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The listener of the interstitial InterstitialAdLoader preloads at app start. Gives no retry on
 * load failure; a new load starts only after the ad is hidden.
 */
class PreloadedInterstitialAdListener(
    private val gameRef: Ref.ObjectRef<GamesBean?>,
    private val callback: AdManager.InterstitialCallback?,
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        LogUtils.d("initInterstitial", "onAdLoaded")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogUtils.d("initInterstitial", "onAdDisplayed")
        EventTracker.trackAdEvent("ad_impression_success", "interstitial", gameRef.element?.code, gameRef.element?.game_title)
        val json = JSONObject().apply {//往json里添加数据
            put("revenue", ad.revenue)
            put("dspId", ad.dspId)
            put("dspName", ad.dspName)
        }
        callback?.onInterstitialAdShow(json)
    }

    override fun onAdHidden(ad: MaxAd) {
        LogUtils.d("initInterstitial", "onAdHidden", "NetworkName:" + ad.networkName)
        // The reload is requested before callback hears of the close, so the next ad is already
        // loading when the caller resumes.
        AdManager.getInterstitialAd()?.loadAd()
        callback?.onInterstitialAdClose(AdObject(ad.networkName))
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("initInterstitial", "onAdClicked")
        callback?.onInterstitialAdClicked()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.d("initInterstitial", "onAdLoadFailed")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.d("initInterstitial", "onAdDisplayFailed")
        EventTracker.trackAdEvent("ad_impression_faild", "interstitial", gameRef.element?.code, gameRef.element?.game_title)
        // trackFailure receives the error code and message, with a null message turned into an
        // empty string.
        EventTracker.trackFailure(APP.context, "showInterstitial", HashMap<String?, Any?>().apply {
            put("code", error.code)//错误码
            put("message", error.message ?: "")//错误信息
        })
        callback?.onInterstitialAdVideoError()
    }

}
