package com.games.yikegames.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ads.ImageLoader
import com.games.yikegames.R

/**
 * Feedback on the game being played, opened from the game menu: the game's icon and name, and the
 * entry into the problem list for that game. A successful submit finishes it.
 */
class FeedBackAppletActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_applet_page)
        // Keys must match those written by start(); a missing extra becomes an empty string.
        val icon = intent.getStringExtra("appIcon").orEmpty()
        val name = intent.getStringExtra("appName").orEmpty()
        findViewById<TextView>(R.id.title_name)!!.setText(R.string.feedback)
        findViewById<android.view.View>(R.id.title_back)!!.setOnClickListener { finish() }
        ImageLoader.load(findViewById<ImageView>(R.id.feedback_app_icon)!!, icon)
        findViewById<TextView>(R.id.feedback_app_name)!!.text = name
        findViewById<TextView>(R.id.feedback_problem)!!.setOnClickListener {
            // Passes on the same icon and name this screen received.
            FeedBackTypeListActivity.startWithAppInfo(this, icon, name)
        }
    }

    companion object {
        /**
         * title is stored as the app name shown on this screen and passed on to the problem list.
         */
        fun start(activity: AppCompatActivity, icon: String, title: String) {
            activity.startActivity(
                Intent(activity, FeedBackAppletActivity::class.java)
                    .putExtra("appIcon", icon)
                    .putExtra("appName", title)
            )
        }
    }
}
