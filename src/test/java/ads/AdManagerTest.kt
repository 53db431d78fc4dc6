package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxErrorCode
import com.applovin.mediation.ads.MaxAdView
import com.games.yikegames.ad.AppOpenManager
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.CustomAppParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import results.AdResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {

    private lateinit var activity: Activity

    // The stand-in MAX SDK reaches no ad server, so every load fails with this error.
    private val loadError = JSONObject().apply {
        put("code", MaxErrorCode.NETWORK_ERROR)
        put("message", "Unable to reach the ad server")
    }.toString()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        APP.context = app
        APP.application = app
        APP.configBean = ConfigBean(
            app_adv_param = CustomAppParams(
                admob_interstitial_detail_game = "inter-main",
                fb_interstitial_detail_game = "inter-backup",
                admob_reward_detail_game = "reward-main",
                fb_reward_detail_game = "reward-backup",
                admob_banner_home = "banner-main",
                fb_banner_home = "banner-backup",
                admob_app_open = "open-main",
            )
        )
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Runs the failure the SDK posted for the current load and returns the unit loading next. */
    private fun failCurrentLoad(unit: () -> String?): String? {
        shadowOf(Looper.getMainLooper()).runOneTask()
        return unit()
    }

    @Test
    fun interstitialLoadFromThePageRetriesOnTheBackupUnitThenAnswersTheFailureOnce() {
        val answers = mutableListOf<String>()
        AdManager.loadAd(activity, "", "game-1", object : AdManager.InterstitialCallback {
            override fun onAdLoaded(code: Int, message: String) {
                answers += "loaded $code"
            }

            override fun onAdLoadFailed(code: Int, message: String) {
                answers += "failed $code $message"
            }

            override fun onInterstitialAdShow(message: JSONObject) {}
            override fun onInterstitialAdClicked() {}
            override fun onInterstitialAdClose(adObject: AdObject) {}
            override fun onInterstitialAdVideoError() {}
        })

        val unit = { AdManager.getInterstitialAd()?.adUnitId }
        assertEquals("inter-main", unit())
        assertEquals("inter-backup", failCurrentLoad(unit))
        assertEquals("inter-main", failCurrentLoad(unit))
        assertTrue(answers.isEmpty())
        failCurrentLoad(unit)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed -1 $loadError"), answers)
        assertFalse(AdManager.isInterstitialLoaded())
    }

    @Test
    fun searchBannerRetriesItsUnitOnceThenTheBackupAndStops() {
        val container = FrameLayout(activity)
        AdManager.loadBanner(APP.context, "", "searchPage", container)

        val unit = { (container.getChildAt(0) as MaxAdView).adUnitId }
        assertEquals("banner-main", unit())
        assertEquals("banner-main", failCurrentLoad(unit))
        assertEquals("banner-backup", failCurrentLoad(unit))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, container.childCount)
        assertEquals("banner-backup", unit())
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun showingARewardedAdThatIsNotLoadedAnswersRewardFailed() {
        val failures = mutableListOf<String>()
        AdManager.showRewardAd(activity, "", "game-1", object : AdManager.RewardListener {
            override fun onRewardResult(result: JSONObject) {}
            override fun onRewardAdClose(adObject: AdObject) {}
            override fun onRewardFailed(result: JSONObject) {
                failures += result.toString()
            }

            override fun onAdClicked() {}
        })

        assertEquals(listOf("""{"code":${MaxErrorCode.FULLSCREEN_AD_NOT_READY},"message":"Not Ready"}"""), failures)
    }

    @Test
    fun splashAppOpenAdIsNotShownAndTheFailedLoadIsReported() {
        AdManager.init(APP.application)
        val appOpenManager = APP.appOpenManager
        assertNotNull(appOpenManager)
        shadowOf(Looper.getMainLooper()).idle()

        val events = mutableListOf<String>()
        val shown = appOpenManager!!.showAdIfAvailable(object : AppOpenManager.AdShowCallback {
            override fun onAdLoaded() {
                events += "loaded"
            }

            override fun onAdFailedToLoad() {
                events += "failed"
            }

            override fun onAdDisplayed() {
                events += "displayed"
            }

            override fun onAdDismissed() {
                events += "dismissed"
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(shown)
        assertEquals(listOf("failed"), events)
    }
}
