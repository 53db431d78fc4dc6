package banner

import ads.AdManager
import android.app.Activity
import android.widget.FrameLayout

/**
 * Banner of the image feed, shown in its ad container.
 */
object BannerAdLoader {

    fun showBanner(activity: Activity, layout: FrameLayout) {
        // Loading and showing are left entirely to AdManager.
        AdManager.loadBannerAd(activity, layout)
    }
}
