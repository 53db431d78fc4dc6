/*
 * A confirmation page that titles itself with the feedback string and keeps no state; finishing it
 * returns to the screen beneath it in the task.
 */
package com.games.yikegames.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.games.yikegames.R

/**
 * Shown once a feedback has been sent; the back arrow and the done button close it.
 */
class FeedBackSubmitSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_success_page)
        findViewById<TextView>(R.id.title_name)!!.setText(R.string.feedback)
        findViewById<android.view.View>(R.id.title_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.feedback_done)!!.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Takes any Context and adds no extras, since the page reads nothing from its intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackSubmitSuccessActivity::class.java))
        }
    }
}
