/*
 * Clears the given activity's loading flag when run, so it can be posted with a delay.
 */
package com.games.yikegames.ui.main.activity

internal class ClearLoadingRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        MainActivity.setLoading(activity, false)
    }
}
