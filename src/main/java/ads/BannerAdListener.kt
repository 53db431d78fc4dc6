package ads

import android.content.Context
import android.view.View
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
 * Sizes and reveals the banner on load and forwards lifecycle events to callback; placementRef,
 * the banner's placement, is only logged.
 */
class BannerAdListener(
    private val context: Context,
    private val adView: MaxAdView?,
    private val layout: FrameLayout,
    private val placementRef: Ref.ObjectRef<*>,
    private val callback: AdManager.BannerCallback?,
) : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        AdManager.recordAdRequest("ad_request", "banner", true)
        // Width is the full screen width in pixels and height is 50 dp converted to pixels, so a
        // 1080-pixel-wide screen at density 3 gives a 1080 by 150 view.
        val width = context.applicationContext.resources.displayMetrics.widthPixels
        val heightPx = ConvertUtils.dp2px(50f)
        adView?.layoutParams = FrameLayout.LayoutParams(width, heightPx)
        // The container is only made visible here, after a successful load; nothing in this
        // listener hides it again.
        layout.visibility = View.VISIBLE
        LogUtils.d("banner广告加载成功", "onAdLoaded ${placementRef.element}")
        callback?.onBannerLoaded()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogUtils.d("banner广告显示", "onAdDisplayed ${placementRef.element}")
        EventTracker.trackAdEvent("ad_impression_success", "banner", "", "")
        callback?.onBannerShown()
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdClicked")
        callback?.onBannerClicked()
    }

    override fun onAdHidden(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdHidden")
        callback?.onBannerHidden()
    }

    override fun onAdCollapsed(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdCollapsed")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.e("banner广告加载失败！！！$adUnitId", "onAdLoadFailed", error.code, error.message)
        // Tracking sits in a try, so an exception from it is printed rather than propagated. If
        // trackFailure throws, callback is never told of the failure.
        try {
            EventTracker.trackFailure(APP.context, "loadBanner", HashMap<String?, Any?>().apply {
                put("code", error.code)//错误码
                put("message", error.message ?: "")//错误信息
            })
            callback?.onBannerLoadFailed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdExpanded(ad: MaxAd) {
        LogUtils.d("banner广告", "onAdExpanded")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.d("banner广告显示失败！！！", "onAdDisplayFailed")
        try {
            EventTracker.trackAdEvent("ad_impression_faild", "banner", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
