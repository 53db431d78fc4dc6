/*
 * Listens to a banner MaxAdView and retries failed loads through AdManager.loadBanner, passing on
 * the same context, position, layout, density and callback. A successful load gives the view a 250
 * dp height with an 8 dp bottom margin, at full display width or 16 dp narrower when position is
 * "cate". A failure is tracked, and then the retry count picks the next step: counts above 1
 * reload the same unit with one less, 1 switches to the fallback unit with 0, and 0 only records
 * the failed request. Click and display events reach the optional callback.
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
 * 带重试机制的Banner广告监听器
 */
internal class RetryBannerAdListener(
    private val context: Context,
    private val position: String,
    private val adView: MaxAdView?,
    private val ref: Ref.ObjectRef<String>,
    private val callback: AdManager.BannerCallback?,
    private val retryCount: Int,
    private val fallbackUnitId: String,
    private val layout: FrameLayout,
    private val density: Float?,
    private val unitId: String
) : MaxAdViewAdListener {
    
    override fun onAdLoaded(ad: MaxAd) {
        AdManager.recordAdRequest("ad_request", "banner", true)
        val displayMetrics = context.applicationContext.resources.displayMetrics
        // At 1080 px wide and density 3, "cate" gives 1080 − 48 = 1032 px.
        val wid = if (position == "cate") displayMetrics.widthPixels - ConvertUtils.dp2px(16f) else displayMetrics.widthPixels
        val layoutParams = FrameLayout.LayoutParams(
            wid,
            ConvertUtils.dp2px(250f)
        )

        layoutParams.bottomMargin = ConvertUtils.dp2px(8f)
        // A null adView keeps whatever layout it had, and the computed size is dropped.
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
        // Any exception from tracking or from starting a retry is printed, so the SDK callback
        // never sees it.
        try {
            val adMap = mutableMapOf<String, Any?>()
            adMap["code"] = error.code
            adMap["message"] = error.message ?: ""
            EventTracker.trackFailure(APP.context, "loadBanner", adMap)
            // A count of 3 reloads unitId with 2, and a count of 1 loads fallbackUnitId with 0.
            when (retryCount) {
                0 -> {
                    // 不需要重试的情况下才发送广告请求失败埋点
                    AdManager.recordAdRequest("ad_request", "banner", false)
                }
                1 -> {
                    LogUtils.d("banner广告加载失败 还剩${retryCount}次，请求兜底广告单元")
                    AdManager.loadBanner(
                        context,
                        fallbackUnitId,
                        position,
                        layout,
                        density,
                        0,
                        callback
                    )
                }
                else -> {
                    // Negative counts fail this test, so they are tracked but neither retried nor
                    // recorded.
                    if (retryCount > 0) {
                        LogUtils.d("banner广告加载失败 还剩${retryCount}次，再次请求重试")
                        AdManager.loadBanner(
                            context,
                            unitId,
                            position,
                            layout,
                            density,
                            retryCount - 1,
                            callback
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdClicked")
        callback?.onBannerClicked()
    }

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
     * Display failures are tracked but not passed to the callback.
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
