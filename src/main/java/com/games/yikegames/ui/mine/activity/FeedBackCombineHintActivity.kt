package com.games.yikegames.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.games.yikegames.R

/**
 * What a good feedback holds, opened from the submit screen's description; a successful submit
 * finishes it with the other feedback screens.
 */
class FeedBackCombineHintActivity : AppCompatActivity() {

    /**
     * A static page: it reads no extras and returns no result; back closes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_hint_page)
        findViewById<TextView>(R.id.title_name)!!.setText(R.string.feedback_hint_title)
        findViewById<android.view.View>(R.id.title_back)!!.setOnClickListener { finish() }
    }

    companion object {
        fun start(context: Context) {
            // Needs an Activity context: the intent carries no FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, FeedBackCombineHintActivity::class.java))
        }
    }
}
