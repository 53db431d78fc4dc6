/*
 * Reacts to app-open ad lifecycle events by logging each one under a shared tag; only a displayed
 * ad has a further side effect.
 */
package com.games.yikegames.ui.main.activity

import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.ad.AppOpenManager
import app.storage.LocalDataStore

class AppOpenListener : AppOpenManager.AdShowCallback{
    override fun onAdFailedToLoad() {
        LogUtils.e("appOpenManager main", "onAdFailedToLoad")

    }

    override fun onAdDisplayed() {
        LogUtils.e("appOpenManager main", "onAdDisplayed")

        // The open-app time is recorded only when the ad is shown, not when it loads or is
        // dismissed.
        LocalDataStore.saveOpenAppTime()

    }

    override fun onAdDismissed() {
        LogUtils.e("appOpenManager main", "onAdDismissed")

    }

    override fun onAdLoaded() {
        LogUtils.e("appOpenManager main", "onAdLoaded")
    }
}
