/*
 * Starts AdActivity for a rewarded ad when no ad has loaded, and checks that it finishes at once
 * with the failure result. setUp fills APP's static context, application and config by hand,
 * because the test runs under a plain Application. The config gives only the reward detail ad
 * unit. The result's data extra is JSON: result carries the caller's id, code is 0, and msg says
 * the ad is not ready.
 */
package com.games.yikegames.ui.activity

import android.app.Activity
import android.app.Application
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.CustomAppParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        APP.context = app
        APP.application = app
        APP.configBean = ConfigBean(app_adv_param = CustomAppParams(admob_reward_detail_game = "reward-main"))
    }

    @Test
    fun rewardedWithNoAdReadyAnswersTheCallerWithTheFailure() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The request code 7 passes through as the request code of startActivityForResult.
        AdActivity.startRewarded(host, "reward-1", "game-1", 7)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)

        // Building from the intent the host started runs onCreate with the same extras the helper
        // set.
        val ad = Robolectric.buildActivity(AdActivity::class.java, started.intent).setup().get()

        assertTrue(ad.isFinishing)
        // The failure is reported both through the result code and through the JSON in the result
        // intent.
        assertEquals(AdActivity.resultCodeFail, shadowOf(ad).resultCode)
        val data = JSONObject(shadowOf(ad).resultIntent.getStringExtra("data")!!)
        assertEquals("reward-1", data.getString("result"))
        assertEquals(0, data.getInt("code"))
        assertTrue(data.getString("msg").contains("Not Ready"))
    }
}
