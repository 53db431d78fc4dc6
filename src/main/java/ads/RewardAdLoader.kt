/*
 * Starts the first rewarded load, with the configured unit, RETRY_COUNT and no callback. The load
 * runs from the top Activity when one exists. Otherwise a one-shot lifecycle callback loads from
 * the first Activity created and then unregisters itself.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.games.yikegames.base.APP

/**
 * 预加载激励视频：the rewarded ad and its retries load from an Activity, so at app start the load
 * waits for the first Activity to be created.
 */
class RewardAdLoader private constructor() {

    fun preload() {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            load(activity)
            return
        }
        APP.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Unregistered before loading, so later Activities never start another load.
                APP.application.unregisterActivityLifecycleCallbacks(this)
                load(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun load(activity: Activity) {
        AdManager.loadRewardedAd(activity, AdManager.rewardUnitId(), AdManager.RETRY_COUNT, null)
    }

    companion object {
        private val loader by lazy { RewardAdLoader() }

        fun instance(): RewardAdLoader = loader
    }
}
