package ads

import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference

class RankingNativeAdListener(
    private val loader: MaxNativeAdLoader?,
    private val layout: FrameLayout?,
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        LogUtils.d("加载ranking原生广告成功", "onNativeAdLoaded")
        try {
            // Destroying the old ad before setNativeAd keeps AdManager from dropping a live ad
            // without releasing it.
            if (AdManager.getNativeAd() != null) loader?.destroy(AdManager.getNativeAd())
            AdManager.setNativeAdLoadTime(System.currentTimeMillis())
            AdManager.setNativeAd(ad)
            layout?.run {
                visibility = View.VISIBLE
                removeAllViews()
                addView(nativeAdView)//将原生广告view添加到原生广告容器中
                EventTracker.trackAdEvent("ad_impression_success", "native", "", "")
            } ?: AdManager.setPendingNativeAdView(WeakReference(nativeAdView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        try {
            LogUtils.e("加载ranking原生广告失败 onNativeAdLoadFailed", error.code, error.message)
            EventTracker.trackAdEvent("ad_impression_faild", "native", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        LogUtils.e("点击ranking原生广告 onNativeAdClicked", ad.networkName, ad.placement)
    }


}
