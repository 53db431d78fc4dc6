package com.games.yikegames.ui.mine.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Feedback on a game from its menu: leads into the feedback type list, which carries the game's
 * icon and name on to the submit screen.
 */
class FeedBackAppletActivity : AppCompatActivity() {

    companion object {
        private const val TYPE_LIST = "com.games.yikegames.ui.mine.activity.FeedBackTypeListActivity"

        fun start(activity: Activity, icon: String, title: String) {
            val intent = Intent().setClassName(activity, TYPE_LIST)
            intent.putExtra("appIcon", icon)
            intent.putExtra("appName", title)
            activity.startActivity(intent)
        }
    }
}
