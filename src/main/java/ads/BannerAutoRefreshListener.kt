/*
 * Same attach-driven refresh switching, but the ad view may be null, and then both callbacks do
 * nothing.
 */
package ads

import android.view.View
import com.applovin.mediation.ads.MaxAdView

/**
 * 自动刷新监听
 */
internal class BannerAutoRefreshListener(private val adView: MaxAdView?) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        adView?.startAutoRefresh()
    }

    override fun onViewDetachedFromWindow(view: View) {
        adView?.stopAutoRefresh()
    }
}
