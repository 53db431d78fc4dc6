/*
 * Keeps one app-wide count of started activities. Only the count's 0→1 and 1→0 edges post, so
 * moving between two activities posts nothing, because the new one starts before the old one
 * stops.
 */
package com.games.yikegames.uitl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Tells the app when it leaves the foreground and comes back: posts true on
 * "event_app_state_change" when its last started activity stops, false when one starts again.
 */
object MainAppLifeMonitor : Application.ActivityLifecycleCallbacks {

    private const val EVENT_APP_STATE_CHANGE = "event_app_state_change"

    /**
     * Never negative; reset to 0 on each register.
     */
    private var startedActivities = 0

    fun register(application: Application) {
        // Unregistering first stops a repeated register call from adding the callbacks twice.
        application.unregisterActivityLifecycleCallbacks(this)
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) {
            LiveEventBus.get<Boolean>(EVENT_APP_STATE_CHANGE).post(false)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop whose start came before registration would otherwise push the count below zero.
        if (startedActivities == 0) return
        startedActivities--
        if (startedActivities == 0) {
            LiveEventBus.get<Boolean>(EVENT_APP_STATE_CHANGE).post(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
