/*
 * Registers MainAppLifeMonitor on the application and records every Boolean posted on the
 * LiveEventBus key "event_app_state_change" while two activities start, stop and restart. true
 * appears only once both screens have stopped, and false appears again as soon as one restarts.
 */
package com.games.yikegames.uitl

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainAppLifeMonitorTest {

    @Test
    fun theAppIsBackgroundedOnlyWhenItsLastScreenStops() {
        // Registering before any activity is built lets the monitor see both starts.
        MainAppLifeMonitor.register(RuntimeEnvironment.getApplication())
        val states = mutableListOf<Boolean>()
        LiveEventBus.get<Boolean>("event_app_state_change").observeForever { states.add(it) }

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        // Bus events are delivered through the main looper, so the looper is drained before each
        // check. One of two screens stopping adds no true.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), states)

        second.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), states)

        // Restarting the last stopped screen posts false after the true.
        second.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), states)
    }
}
