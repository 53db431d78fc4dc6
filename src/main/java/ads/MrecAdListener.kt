/*
 * Listens to a medium-rectangle MaxAdView. A successful load sizes the view to the display width
 * by 250 dp, centers it, and registers a weak reference to it with AdManager. Load failures and
 * display outcomes go to EventTracker under the banner type, and all other events are only logged.
 * The ref's string is used only in log messages.
 */
package ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.base.APP
import com.blankj.utilcode.util.ConvertUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * MREC广告事件监听器
 */
internal class MrecAdListener(
    config: AdManager.MrecConfig,
    private val context: Context,
    private val adView: MaxAdView?,
    private val ref: Ref.ObjectRef<String>
) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        AdManager.recordAdRequest("ad_request", "banner", true)
        // 设置MREC广告尺寸
        val displayMetrics = context.applicationContext.resources.displayMetrics
        // Width comes from the whole display, not from the parent layout.
        val width = displayMetrics.widthPixels
        // At a density of 3, 250 dp is 750 px.
        val height = ConvertUtils.dp2px(250f) // MREC标准高度

        val layoutParams = FrameLayout.LayoutParams(width, height)
        // With a null adView both settings are skipped, but registration still runs with a weak
        // reference to null.
        adView?.gravity = Gravity.CENTER
        adView?.layoutParams = layoutParams

        LogUtils.d("mrec广告加载成功", "onAdLoaded ${ref.element}")

        // 注册到AdManager进行管理
        AdManager.registerMrec(WeakReference(adView))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        LogUtils.e(
            "mrec广告加载失败！！！$adUnitId",
            "onAdLoadFailed",
            error.code,
            error.message
        )
        // Tracking errors are printed instead of being thrown back into the SDK; if trackFailure
        // throws, the failed request is not recorded.
        try {
            val adMap = mutableMapOf<String, Any?>()
            adMap["code"] = error.code
            adMap["message"] = error.message ?: ""
            EventTracker.trackFailure(APP.context, "loadBanner", adMap)
            AdManager.recordAdRequest("ad_request", "banner", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        LogUtils.d("mrec广告点击", "onAdClicked")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        LogUtils.d("mrec广告显示", "onAdDisplayed ${ref.element}")
        // Impressions carry an empty game code and name, because this listener holds no game.
        EventTracker.trackAdEvent(
            action = "ad_impression_success",
            ad_type = "banner",
            game_code = "",
            game_name = ""
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        LogUtils.d("mrec广告显示失败！！！", "onAdDisplayFailed")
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
        LogUtils.d("mrec广告隐藏", "onAdHidden")
    }

    override fun onAdExpanded(ad: MaxAd) {
        LogUtils.d("mrec广告展开", "onAdExpanded")
    }

    override fun onAdCollapsed(ad: MaxAd) {
        LogUtils.d("mrec广告收起", "onAdCollapsed")
    }
}
