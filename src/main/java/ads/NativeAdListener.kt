package ads

import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.model.GamesBean
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class NativeAdListener(
    private val loader: MaxNativeAdLoader?,
    private val layout: FrameLayout?,
    private val gameRef: Ref.ObjectRef<GamesBean?>,
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        LogUtils.d("加载原生广告成功", "onNativeAdLoaded")
        try {
            // The stored ad is destroyed through this loader before it is overwritten, so it is
            // released rather than simply dropped.
            if (AdManager.getNativeAd() != null) loader?.destroy(AdManager.getNativeAd())
            AdManager.setNativeAdLoadTime(System.currentTimeMillis())
            AdManager.setNativeAd(ad)
            layout?.run {
                visibility = View.VISIBLE
                removeAllViews()
                addView(nativeAdView)//将原生广告view添加到原生广告容器中
                EventTracker.trackAdEvent("ad_impression_success", "native", gameRef.element?.code, gameRef.element?.game_title)
            } ?: AdManager.setPendingNativeAdView(WeakReference(nativeAdView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        try {
            LogUtils.e("加载原生广告失败 onNativeAdLoadFailed", error.code, error.message)
            EventTracker.trackAdEvent("ad_impression_faild", "native", gameRef.element?.code, gameRef.element?.game_title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        LogUtils.e("点击原生广告 onNativeAdClicked", ad.networkName, ad.placement)
    }


}
