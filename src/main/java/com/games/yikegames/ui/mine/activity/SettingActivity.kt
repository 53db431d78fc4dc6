package com.games.yikegames.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.network.ServerUrl
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.logic.model.WebBean
import intent.IntentKeys

/**
 * The signed-in user's settings, opened from the web pages' openSettingPage call and the login
 * screen's settings button: the language screen, feedback (general, by function, suggestions), the terms and privacy pages (the login dialog's pages) in the web
 * screen, and signing out, which clears the stored login and closes the screen. A long press on the
 * title opens the debug page.
 */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_page)
        val title = findViewById<TextView>(R.id.title_name)!!
        title.setText(R.string.setting_title)
        // The debug page's one entry: a long press on the title.
        title.setOnLongClickListener {
            startActivity(Intent(this, InfoPageActivity::class.java))
            // Returning true consumes the long press, so the title's click handling does not also
            // run.
            true
        }
        findViewById<android.view.View>(R.id.title_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.setting_language)!!.setOnClickListener {
            LanguageActivity.start(this)
        }
        findViewById<TextView>(R.id.setting_feedback)!!.setOnClickListener {
            FeedbackActivity.startFeedbackActivity(this)
        }
        findViewById<TextView>(R.id.setting_function)!!.setOnClickListener {
            FeedBackTypeListActivity.startFunction(this)
        }
        findViewById<TextView>(R.id.setting_suggestions)!!.setOnClickListener {
            FeedBackSubmitActivity.startSuggestions(this)
        }
        findViewById<TextView>(R.id.setting_terms)!!.setOnClickListener {
            // The title comes from string resources; the page address goes through ServerUrl.of
            // before the web screen opens it.
            IntentKeys.ExtraKeys.openWeb(
                WebBean(getString(R.string.title_service), ServerUrl.of("https://api.portal.example/game/about.html"))
            )
        }
        findViewById<TextView>(R.id.setting_privacy)!!.setOnClickListener {
            // Same route as the terms page, with the privacy title and page.
            IntentKeys.ExtraKeys.openWeb(
                WebBean(getString(R.string.title_privacy), ServerUrl.of("https://api.portal.example/game/policy.html"))
            )
        }
        findViewById<TextView>(R.id.setting_sign_out)!!.setOnClickListener {
            // Clearing comes before finish; nothing else is reset here.
            LocalDataStore.clearLogin()
            finish()
        }
    }

    companion object {
        fun start(activity: Activity) {
            // Takes no extras; any Activity can open it.
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
