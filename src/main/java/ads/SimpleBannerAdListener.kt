/*
 * Listens to a banner MaxAdView with no retry. A successful load records the request and sizes the
 * view to the full display width by 50 dp, while a failed load is only logged and tracked. Clicks
 * and impressions reach the optional callback, but display failures are only tracked. The ref's
 * string is used only in log messages.
 */
package ads

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.blankj.utilcode.util.ConvertUtils
import kotlin.jvm.internal.Ref

/**
 * 简单的Banner广告监听器
 */
internal class SimpleBannerAdListener(
    private val context: Context,
    private val adView: MaxAdView?,
    private val ref: Ref.ObjectRef<String>,
    private val callback: AdManager.BannerCallback?
) : MaxAdViewAdListener {
    
    override fun onAdLoaded(ad: MaxAd) {
        AdManager.recordAdRequest("ad_request", "banner", true)
        // Width is the whole display, not the parent, and at density 2 the 50 dp height is 100 px.
        val layoutParams = FrameLayout.LayoutParams(
            context.applicationContext.resources.displayMetrics.widthPixels,
            ConvertUtils.dp2px(50f)
        )
        adView?.layoutParams = layoutParams
        LogUtils.d("banner广告加载成功", "onAdLoaded ${ref.element}")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.e(
            "banner广告加载失败！！！$adUnitId",
            "onAdLoadFailed",
            error.code,
            error.message
        )
        // Tracking errors are printed rather than thrown back into the SDK.
        try {
            val adMap = mutableMapOf<String, Any?>()
            adMap["code"] = error.code
            adMap["message"] = error.message ?: ""
            EventTracker.trackFailure(APP.context, "loadBanner", adMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdClicked")
        callback?.onBannerClicked()
    }

    /**
     * Impressions are tracked with an empty game code and name before the callback runs.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        LogUtils.d("banner广告显示", "onAdDisplayed ${ref.element}")
        EventTracker.trackAdEvent(
            action = "ad_impression_success",
            ad_type = "banner",
            game_code = "",
            game_name = ""
        )
        callback?.onBannerShown()
    }

    /**
     * No callback method is called for a display failure.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.d("banner广告显示失败！！！", "onAdDisplayFailed")
        try {
            EventTracker.trackAdEvent(
                action = "ad_impression_faild",
                ad_type = "banner",
                game_code = "",
                game_name = ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hidden, expanded and collapsed events are only logged.
     */
    override fun onAdHidden(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdHidden")
    }

    override fun onAdExpanded(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdExpanded")
    }

    override fun onAdCollapsed(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdCollapsed")
    }
}
