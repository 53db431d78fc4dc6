/*
 * Keeps all ad state in one singleton. init starts the SDK and, only once it reports ready, the
 * app-open ad. Each load call creates a new MAX ad object, attaches a listener carrying the retry
 * budget, the current game and the configured unit ids, then stores the ad so later show and
 * isLoaded calls act on the newest one. Show callbacks are kept in fields; the getters hand them
 * to InterstitialAdLoader's forwarding callback, and onPageClosed clears them. Banners and MRECs
 * go straight into a caller's FrameLayout; only the page banner and registered MRECs are tracked
 * for release.
 */
package ads

import adstate.AdShowState
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import app.storage.GameCache
import app.storage.LocalDataStore
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxErrorCode
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.ad.AppOpenManager
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.CustomAppParams
import com.games.yikegames.logic.model.GamesBean
import org.json.JSONObject
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * AppLovin MAX 广告管理：初始化 SDK，加载并展示插屏、激励、banner、MREC 和原生广告。
 *
 * Ad units come from the server config (app_adv_param): the admob_* unit is tried first and the
 * fb_* unit is the backup the listeners retry on. A non-empty adId from the caller is used as the
 * unit instead of the configured one.
 */
object AdManager {

    private const val SDK_KEY = "YOUR_APPLOVIN_SDK_KEY"

    // A load chain starts with two retries: the backup unit with 1, then the first unit with 0.
    internal const val RETRY_COUNT = 2

    /**
     * Load results come as a code plus message text: 0 and "" when an ad is already ready, or -1
     * and error JSON text when creating the ad throws.
     */
    interface InterstitialCallback {
        fun onAdLoaded(code: Int, message: String)
        fun onAdLoadFailed(code: Int, message: String)
        fun onInterstitialAdShow(message: JSONObject)
        fun onInterstitialAdClicked()
        fun onInterstitialAdClose(adObject: AdObject)
        fun onInterstitialAdVideoError()
    }

    /**
     * Passed to loadRewardedAd; showRewardAd and RewardAdLoader pass null, so their loads report
     * to no one.
     */
    interface RewardCallback {
        fun onAdLoaded(code: Int, message: String)
        fun onAdLoadFailed(code: Int, message: String)
    }

    /**
     * Stored by showRewardAd; onRewardFailed gets the not-ready error object straight from
     * showRewardAd.
     */
    interface RewardListener {
        fun onRewardResult(result: JSONObject)
        fun onRewardAdClose(adObject: AdObject)
        fun onRewardFailed(result: JSONObject)
        fun onAdClicked()
    }

    interface BannerCallback {
        fun onBannerLoaded()
        fun onBannerShown()
        fun onBannerClicked()
        fun onBannerHidden()
        fun onBannerLoadFailed()
    }

    /**
     * Carries the unit id chosen in loadMrecAd into MrecAdListener.
     */
    class MrecConfig(val adUnitId: String)

    /**
     * The newest interstitial: loadInterstitial and setInterstitialAd each overwrite it, so only
     * the last ad created is shown or checked for readiness.
     */
    private var interstitial: MaxInterstitialAd? = null
    /**
     * Set by showInterstitial and read through getInterstitialCallback; null after onPageClosed,
     * so forwarded events then reach no one.
     */
    private var interstitialShowCallback: InterstitialCallback? = null
    /**
     * The newest rewarded ad, overwritten by each loadRewardedAd.
     */
    private var rewarded: MaxRewardedAd? = null
    /**
     * Set by showRewardAd, even when nothing is ready; cleared by onPageClosed.
     */
    private var rewardShowCallback: RewardListener? = null
    private var retryStatus = 2
    private var retryAttempt = 2
    /**
     * Weak, so the banner does not keep its Activity alive; releaseAd does nothing once it has
     * been collected.
     */
    private var pageBanner: WeakReference<MaxAdView>? = null
    /**
     * MREC views added through registerMrec; releaseMrecAd destroys those still reachable and
     * empties the list.
     */
    private val mrecViews = mutableListOf<WeakReference<MaxAdView?>>()
    private var nativeAd: MaxAd? = null
    private var nativeAdLoadTime = 0L
    private var pendingNativeAdView: WeakReference<MaxNativeAdView?>? = null
    private var gamePageVisible = false

    /**
     * Creates the app-open manager and publishes it on APP before the SDK starts, but asks it to
     * load only inside the init callback, after the SDK reports it is ready.
     */
    fun init(application: Application) {
        val appOpenManager = AppOpenManager(application)
        APP.appOpenManager = appOpenManager
        try {
            // app_ad_list holds the ad units the app uses; the SDK initialises their networks.
            val adUnitIds = LocalDataStore.getConfig().app_ad_list.orEmpty().flatten()
                .filter { it.isNotEmpty() }.distinct()
            // Uses the adUnitIds worked out above, with nested lists flattened and empties and
            // duplicates dropped: [["a",""],["a","b"]] becomes ["a","b"].
            val configuration = AppLovinSdkInitializationConfiguration.builder(SDK_KEY, application)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .setAdUnitIds(adUnitIds)
                .build()
            AppLovinSdk.getInstance(application).initialize(configuration) { sdkConfiguration ->
                LogUtils.d("AppLovin SDK 初始化完成", sdkConfiguration.countryCode)
                appOpenManager.loadAd()
            }
        } catch (e: Exception) {
            // Any failure while reading the config or starting the SDK is only logged, so the app
            // runs on without ads; APP.appOpenManager is set either way.
            e.printStackTrace()
        }
    }

    /************************** 插屏 ****************************/

    fun loadAd(activity: Activity, adId: String, scenarioId: String, callback: InterstitialCallback) {
        LogUtils.d("loadAd", adId, scenarioId)
        // A ready interstitial answers at once with code 0 and starts no load, so repeated calls
        // keep the ready ad.
        if (isInterstitialLoaded()) {
            callback.onAdLoaded(0, "")
            return
        }
        // An empty adId falls back to the configured admob interstitial unit.
        loadInterstitial(activity, adId.ifEmpty { interstitialUnitId() }, RETRY_COUNT, callback)
    }

    fun loadInterstitial(activity: Activity, adUnitId: String, retry: Int, callback: InterstitialCallback?) {
        try {
            // A new ad object on each call; its listener gets the configured first and backup unit
            // ids, whatever adUnitId was passed.
            val ad = MaxInterstitialAd(adUnitId, activity)
            ad.setListener(
                InterstitialAdListener(
                    retry, callback, currentGame(), activity,
                    interstitialUnitId(), interstitialBackupUnitId()
                )
            )
            // Stored before loadAd, so isInterstitialLoaded and showInterstitial see this ad while
            // it loads.
            interstitial = ad
            ad.loadAd()
        } catch (e: Exception) {
            // An unusable unit (none configured) fails the load at once.
            e.printStackTrace()
            // e.g. a throw with message "x" reaches the callback as code -1 and the text
            // {"code":-1,"message":"x"}.
            callback?.onAdLoadFailed(-1, errorJson(-1, e.message).toString())
        }
    }

    /**
     * Shows the loaded interstitial at the scenarioId placement; when none is ready, a load
     * starts and the callback hears how it ends.
     */
    fun showInterstitial(activity: Activity?, adId: String, scenarioId: String, callback: InterstitialCallback?) {
        // Without an activity, nothing happens and the callback is not stored.
        if (activity == null) return
        // Stored before showing, so events that InterstitialAdLoader's ShowCallback forwards from
        // the preloaded ad reach this caller.
        interstitialShowCallback = callback
        val ad = interstitial
        if (ad != null && ad.isReady) {
            ad.showAd(scenarioId, activity)
        } else {
            // The callback is also handed to the load's listener, so this caller hears whether the
            // load succeeds or fails.
            loadInterstitial(activity, adId.ifEmpty { interstitialUnitId() }, RETRY_COUNT, callback)
        }
    }

    /**
     * False both when no ad exists and while one is still loading.
     */
    fun isInterstitialLoaded(): Boolean = interstitial?.isReady == true

    fun getInterstitialAd(): MaxInterstitialAd? = interstitial

    fun getInterstitialCallback(): InterstitialCallback? = interstitialShowCallback

    fun setRetryStatus(status: Int) {
        retryStatus = status
    }

    /************************** 激励 ****************************/

    fun loadRewardedAd(activity: Activity, adUnitId: String, retry: Int, callback: RewardCallback?) {
        try {
            val ad = MaxRewardedAd.getInstance(adUnitId, activity)
            ad.setListener(
                RewardedAdListener(
                    retry, callback, currentGame(), activity,
                    rewardUnitId(), rewardBackupUnitId()
                )
            )
            // Stored before loadAd, so isRewardedLoaded and showRewardAd act on this ad from now
            // on.
            rewarded = ad
            ad.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onAdLoadFailed(-1, errorJson(-1, e.message).toString())
        }
    }

    /**
     * Shows the loaded rewarded ad; when none is ready the listener gets onRewardFailed at once
     * and a load starts for the next time.
     */
    fun showRewardAd(activity: Activity, adId: String, scenarioId: String, listener: RewardListener) {
        rewardShowCallback = listener
        val ad = rewarded
        if (ad != null && ad.isReady) {
            ad.showAd(scenarioId, activity)
        } else {
            // Reported at once as {"code":FULLSCREEN_AD_NOT_READY,"message":"Not Ready"}; the load
            // that follows has no callback, so the caller must ask again later.
            listener.onRewardFailed(errorJson(MaxErrorCode.FULLSCREEN_AD_NOT_READY, "Not Ready"))
            loadRewardedAd(activity, adId.ifEmpty { rewardUnitId() }, RETRY_COUNT, null)
        }
    }

    fun isRewardedLoaded(): Boolean = rewarded?.isReady == true

    fun getRewardedAd(): MaxRewardedAd? = rewarded

    fun getRewardShowCallback(): RewardListener? = rewardShowCallback

    fun setRetryAttempt(attempt: Int) {
        retryAttempt = attempt
    }

    /************************** Banner / MREC ****************************/

    /** A 50dp banner; without a container it goes into the page's content view. */
    fun showBanner(activity: Activity, adId: String, scenarioId: String, layout: FrameLayout? = null) {
        // Returns silently when neither a layout nor a content view exists.
        val container = layout ?: activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // Only a caller's layout is cleared; the content view keeps its children, and the banner
        // is added on top of them.
        addBanner(activity, adId.ifEmpty { bannerUnitId("detail") }, scenarioId, container, layout != null)
    }

    fun showSmallBanner(activity: Activity, adId: String, scenarioId: String, layout: FrameLayout) {
        try {
            // Unlike addBanner, the layout is always cleared and made visible, and the view is
            // neither returned nor tracked, so releaseAd never reaches it.
            val adView = MaxAdView(adId.ifEmpty { bannerUnitId("detail") }, activity)
            adView.setListener(SimpleBannerAdListener(activity, adView, stringRef(scenarioId), null))
            adView.placement = scenarioId
            adView.addOnAttachStateChangeListener(BannerAutoRefreshListener(adView))
            layout.removeAllViews()
            layout.visibility = View.VISIBLE
            layout.addView(adView)
            adView.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The banner of an ad page; releaseAd removes it. */
    fun loadBannerAd(activity: Activity, layout: FrameLayout) {
        // Only the newest page banner is remembered; the reference is null when addBanner threw.
        pageBanner = addBanner(activity, bannerUnitId("detail"), "", layout, true)?.let { WeakReference(it) }
    }

    fun releaseAd() {
        // Detaches and destroys the banner if it is still reachable; the reference is dropped
        // either way.
        pageBanner?.get()?.let { release(it) }
        pageBanner = null
    }

    /**
     * A 250dp ad slot at position ("cate" for the category list); on a failed load the listener
     * retries the unit once, then the position's backup unit.
     */
    fun loadBanner(
        context: Context,
        adUnitId: String,
        position: String,
        layout: FrameLayout,
        density: Float? = null,
        retry: Int = RETRY_COUNT,
        callback: BannerCallback? = null
    ) {
        // An empty adUnitId picks the position's unit: "cate", "detail", and anything else gets
        // the home unit.
        val unitId = adUnitId.ifEmpty { bannerUnitId(position) }
        try {
            val adView = MaxAdView(unitId, MaxAdFormat.MREC, context)
            // The listener gets the retry budget, the position's backup unit, the layout, the
            // density and the unit actually used, so it can rebuild the slot.
            adView.setListener(
                RetryBannerAdListener(
                    context, position, adView, stringRef(position), callback, retry,
                    bannerBackupUnitId(position), layout, density, unitId
                )
            )
            adView.placement = position
            adView.addOnAttachStateChangeListener(AutoRefreshListener(adView))
            // Clearing first means a repeat call for the same slot replaces its ad view; the view
            // is not added to mrecViews.
            layout.removeAllViews()
            layout.addView(adView)
            adView.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadMrecAd(activity: Activity, layout: FrameLayout) {
        // Always the category unit, with no retry budget and no callback.
        val unitId = bannerUnitId("cate")
        try {
            val adView = MaxAdView(unitId, MaxAdFormat.MREC, activity)
            // The view is not stored here; releaseMrecAd reaches it only if it is passed to
            // registerMrec.
            adView.setListener(MrecAdListener(MrecConfig(unitId), activity, adView, stringRef("mrec")))
            adView.addOnAttachStateChangeListener(AutoRefreshListener(adView))
            layout.removeAllViews()
            layout.addView(adView)
            adView.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerMrec(adView: WeakReference<MaxAdView?>) {
        // Weak references: views collected before release are skipped.
        mrecViews.add(adView)
    }

    fun releaseMrecAd() {
        mrecViews.forEach { ref -> ref.get()?.let { release(it) } }
        mrecViews.clear()
    }

    /************************** 原生 ****************************/

    /** Loads a native ad of unit adId into layout, or keeps its view for later without one. */
    fun showAd(activity: Activity, adId: String, scenarioId: String, layout: FrameLayout?) {
        try {
            // A new loader on each call; adId is used as given, with no fallback to a configured
            // unit.
            val loader = MaxNativeAdLoader(adId, activity)
            loader.setNativeAdListener(NativeAdListener(loader, layout, currentGame()))
            loader.placement = scenarioId
            loader.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getNativeAd(): MaxAd? = nativeAd

    /**
     * Stored for later getNativeAd calls; the timestamp and pending view have setters of their
     * own.
     */
    fun setNativeAd(ad: MaxAd) {
        nativeAd = ad
    }

    fun setNativeAdLoadTime(time: Long) {
        nativeAdLoadTime = time
    }

    fun setPendingNativeAdView(adView: WeakReference<MaxNativeAdView?>) {
        pendingNativeAdView = adView
    }

    /************************** 状态 ****************************/

    fun recordAdRequest(event: String, adType: String, success: Boolean) {
        // Analytics errors are caught and logged, so an ad flow does not fail because of them.
        try {
            EventTracker.trackEvent(event, mapOf("ad_type" to adType, "is_success" to success))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isAdShowing(): Boolean = AdShowState.isShowing()

    fun setGamePageVisible(visible: Boolean) {
        gamePageVisible = visible
    }

    /** An ad page has finished: the next interstitial is loaded if none is ready. */
    fun onPageFinished(context: Context, adId: String, scenarioId: String) {
        // The preload replaces interstitial with a new ad object; nothing is loaded while one is
        // ready.
        if (!isInterstitialLoaded()) InterstitialAdLoader.instance().preload()
    }

    /** An ad page has closed: the callbacks it registered for showing are dropped. */
    fun onPageClosed(context: Context, adId: String, scenarioId: String) {
        // With these cleared, ShowCallback forwards nothing for shows started from the closed
        // page.
        interstitialShowCallback = null
        rewardShowCallback = null
    }

    /**
     * Lets InterstitialAdLoader install its preloaded ad as the shared interstitial.
     */
    internal fun setInterstitialAd(ad: MaxInterstitialAd) {
        interstitial = ad
    }

    /**
     * A new holder on each call, holding the game cached at that moment, or null when the cache
     * throws; each listener keeps its own snapshot.
     */
    internal fun currentGame(): Ref.ObjectRef<GamesBean?> = Ref.ObjectRef<GamesBean?>().apply {
        element = try {
            GameCache.getCurrentGame()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Read on every call, so unit ids follow the latest stored config; with no params, every unit
     * id is "".
     */
    private fun adParams(): CustomAppParams? = LocalDataStore.getConfig().app_adv_param

    internal fun interstitialUnitId(): String = adParams()?.admob_interstitial_detail_game.orEmpty()

    private fun interstitialBackupUnitId(): String = adParams()?.fb_interstitial_detail_game.orEmpty()

    internal fun rewardUnitId(): String = adParams()?.admob_reward_detail_game.orEmpty()

    private fun rewardBackupUnitId(): String = adParams()?.fb_reward_detail_game.orEmpty()

    internal fun appOpenUnitId(): String = adParams()?.admob_app_open.orEmpty()

    /**
     * e.g. "cate" gives admob_banner_cate, "detail" gives admob_banner_detail_game, and "" or
     * "home" gives admob_banner_home.
     */
    private fun bannerUnitId(position: String): String = adParams()?.let {
        when (position) {
            "cate" -> it.admob_banner_cate
            "detail" -> it.admob_banner_detail_game
            else -> it.admob_banner_home
        }
    }.orEmpty()

    private fun bannerBackupUnitId(position: String): String = adParams()?.let {
        when (position) {
            "cate" -> it.fb_banner_cate
            "detail" -> it.fb_banner_detail_game
            else -> it.fb_banner_home
        }
    }.orEmpty()

    /**
     * clear decides whether the container's children are removed first; returns the view, or null
     * when creation threw.
     */
    private fun addBanner(activity: Activity, unitId: String, scenarioId: String, container: FrameLayout, clear: Boolean): MaxAdView? {
        return try {
            val adView = MaxAdView(unitId, activity)
            adView.setListener(BannerAdListener(activity, adView, container, stringRef(scenarioId), null))
            adView.placement = scenarioId
            adView.addOnAttachStateChangeListener(BannerAutoRefreshListener(adView))
            if (clear) container.removeAllViews()
            container.addView(adView)
            adView.loadAd()
            adView
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun release(adView: MaxAdView) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.destroy()
    }

    /**
     * Wraps a String in the mutable holder type that the listeners take.
     */
    private fun stringRef(value: String) = Ref.ObjectRef<String>().apply { element = value }

    /**
     * A null message leaves the key out, because org.json's put with null removes it: code -1 with
     * no message gives {"code":-1}.
     */
    private fun errorJson(code: Int, message: String?) = JSONObject().apply {
        put("code", code)
        put("message", message)
    }
}
