package intent

import app.storage.LocalDataStore

/**
 * The app's ad switches. The splash applies the server's values (app_adv_param) over these
 * defaults; CustomAppParams takes its flag defaults from here.
 */
object AdConfig {

    /**
     * These values live in process memory only and start from these defaults in every new process,
     * until the splash applies the server values.
     */
    private var showAppAd = true
    private var showAppOpenAd = true
    /**
     * By default the splash waits 5 000 ms.
     */
    private var appOpenDuration = 5_000L
    private var fragmentMode = false

    private const val SHOW_TRIGGER_AD = true
    /**
     * Both flags are constants, so the server cannot change them.
     */
    private const val FIRST_APP_OPEN_AD = false

    /** Least time between two app-open ads (ms). */
    private const val OPEN_AD_INTERVAL = 0L

    /** Between two triggered interstitials when the server gives no trigger_ad_duration (s). */
    private const val TRIGGER_AD_INTERVAL_S = 60L

    fun isAdEnabled(): Boolean = showAppAd

    fun setShowAppAd(show: Boolean) {
        showAppAd = show
    }

    fun isOpenAdEnabled(): Boolean = showAppOpenAd

    fun setShowAppOpenAd(show: Boolean) {
        showAppOpenAd = show
    }

    fun isTriggerAdEnabled(): Boolean = SHOW_TRIGGER_AD

    fun isFirstAppOpenAd(): Boolean = FIRST_APP_OPEN_AD

    /**
     * Always 0, so two app-open ads need no gap between them.
     */
    fun getOpenAdInterval(): Long = OPEN_AD_INTERVAL

    /** Read when asked, never while a config is being built: CustomAppParams' defaults call this object. */
    fun getTriggerAdInterval(): Long =
        (LocalDataStore.getConfig().app_adv_param?.trigger_ad_duration ?: TRIGGER_AD_INTERVAL_S) * 1000

    /** How long the splash may wait for the app-open ad (ms). */
    fun getAppOpenDuration(): Long = appOpenDuration

    fun setAppOpenDuration(duration: Long) {
        appOpenDuration = duration
    }

    /**
     * False unless the splash turns it on.
     */
    fun isFragmentMode(): Boolean = fragmentMode

    fun setFragmentMode(fragment: Boolean) {
        fragmentMode = fragment
    }

    /** Hosts whose failed page loads are not shown as the page's own load error. */
    fun blockedHosts(): List<String> = emptyList()
}
