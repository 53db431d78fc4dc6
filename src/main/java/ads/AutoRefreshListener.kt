/*
 * Starts the ad view's automatic refresh when the watched view is attached to a window and stops
 * it on detach.
 */
package ads

import android.view.View
import com.applovin.mediation.ads.MaxAdView

/**
 * 自动刷新监听
 */
internal class AutoRefreshListener(private val adView: MaxAdView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        adView.startAutoRefresh()
    }

    override fun onViewDetachedFromWindow(view: View) {
        adView.stopAutoRefresh()
    }
}
