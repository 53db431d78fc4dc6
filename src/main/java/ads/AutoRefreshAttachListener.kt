/*
 * Keeps the banner refreshing automatically only while its view is attached to a window.
 */
package ads

import android.view.View
import com.applovin.mediation.ads.MaxAdView

// 自动刷新的广告view添加或者移除 停止刷新
class AutoRefreshAttachListener(private val adView: MaxAdView) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        adView.startAutoRefresh()
    }

    override fun onViewDetachedFromWindow(v: View) {
        adView.stopAutoRefresh()
    }
}
