/*
 * Checks the settings screen: signing out clears the stored session and finishes the screen, and
 * each of four rows starts its own screen. Each test calls StandInServer.startApp itself, and the
 * second uses the application it returns to read the started intents.
 */
package com.games.yikegames.ui.mine.activity

import android.app.Application
import android.widget.TextView
import app.network.StandInServer
import app.storage.LocalDataStore
import com.games.yikegames.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs under a plain Application instead of the one named in the manifest, so that app's own
 * startup code does not run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {

    @Test
    fun signingOutClearsTheStoredLoginAndClosesTheScreen() {
        StandInServer.startApp()
        // Stores a session first, so that the sign-out below has something to clear.
        LocalDataStore.saveSession("token-1")
        assertTrue(LocalDataStore.hasSession())

        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.setting_sign_out)!!.performClick()

        // The stored session is gone after one tap, with no confirmation in between.
        assertFalse(LocalDataStore.hasSession())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachEntryOpensItsScreen() {
        val app = StandInServer.startApp()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Each row is clicked in turn and its start is taken off the queue at once, so each entry
        // in the result lines up with its row.
        val opened = listOf(R.id.setting_language, R.id.setting_feedback, R.id.setting_function, R.id.setting_suggestions).map {
            screen.findViewById<TextView>(it)!!.performClick()
            shadowOf(app).nextStartedActivity.component?.className
        }

        // Language, feedback, the feedback type list and feedback submit, in the order of the rows
        // clicked.
        assertEquals(
            listOf(
                LanguageActivity::class.java.name,
                FeedbackActivity::class.java.name,
                FeedBackTypeListActivity::class.java.name,
                FeedBackSubmitActivity::class.java.name
            ),
            opened
        )
    }
}
