package intent

import app.storage.LocalDataStore

/**
 * The app's ad switches. Ads are on only when the server config's app_adv_flag is "1"; the
 * open-ad and trigger-ad switches and the trigger interval come from its app_adv_param, which
 * takes the defaults of [config] where the server leaves them out.
 */
object AdConfig {
    val config = Defaults()

    class Defaults {
        fun isShowTriggerAd(): Boolean = false
        fun isShowAppAd(): Boolean = false
        fun isFirstAppOpenAd(): Boolean = false
        fun isShowAppOpenAd(): Boolean = false
    }

    /** At least this long between two app-open ads. */
    private const val OPEN_AD_INTERVAL_MS = 30 * 60 * 1000L

    /** Between two trigger ads when the server gives no trigger_ad_duration (seconds). */
    private const val TRIGGER_AD_INTERVAL_S = 60L

    fun isAdEnabled(): Boolean = LocalDataStore.getConfig().app_adv_flag == "1"

    fun isOpenAdEnabled(): Boolean = LocalDataStore.getConfig().app_adv_param?.show_app_open_ad == 1

    fun getOpenAdInterval(): Long = OPEN_AD_INTERVAL_MS

    fun isTriggerAdEnabled(): Boolean = LocalDataStore.getConfig().app_adv_param?.show_trigger_ad == 1

    fun getTriggerAdInterval(): Long =
        (LocalDataStore.getConfig().app_adv_param?.trigger_ad_duration ?: TRIGGER_AD_INTERVAL_S) * 1000

    /** Hosts whose failed page loads are not shown as the page's own load error. */
    fun blockedHosts(): List<String> = emptyList()
}
