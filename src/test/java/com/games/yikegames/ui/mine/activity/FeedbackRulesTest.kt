/*
 * Checks that the general and suggestion feedback forms reject bad input with a toast and move on
 * to no other screen. Each test fills the other fields with valid values, so only the rule under
 * test can fail.
 */
package com.games.yikegames.ui.mine.activity

import android.widget.EditText
import android.widget.TextView
import app.network.StandInServer
import com.games.yikegames.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The feedback forms' own checks: what they say, and that nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class FeedbackRulesTest {

    /** ToastUtils shows its text in a view of its own. */
    private fun toastText(): String? {
        // Idles the main looper first so that a toast posted by the click exists before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Null when no toast was shown at all.
        val toast = ShadowToast.getLatestToast() ?: return null
        // Falls back to the message text in the toast's own view when the toast holds no plain
        // text.
        return ShadowToast.getTextOfLatestToast()
            ?: (toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    @Test
    fun generalFeedbackWithoutContentSaysSoAndSendsNothing() {
        val app = StandInServer.startApp()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // A valid contact, so only the empty content can stop the send.
        screen.findViewById<EditText>(R.id.nameInput)!!.setText("player@example.com")
        screen.findViewById<TextView>(R.id.logoutButton)!!.performClick()

        assertEquals("Please enter the details you want to feedback", toastText())
        // No started screen means the form stayed where it was.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aSuggestionUnderTenCharactersSaysSoAndSendsNothing() {
        val app = StandInServer.startApp()
        val screen = Robolectric.buildActivity(FeedBackSubmitActivity::class.java,
            android.content.Intent(app, FeedBackSubmitActivity::class.java).putExtra("type", "suggestions")).setup().get()
        // "too short" is nine characters, one below ten.
        screen.findViewById<EditText>(R.id.image_box)!!.setText("too short")
        screen.findViewById<EditText>(R.id.choice_serial)!!.setText("player@example.com")
        screen.findViewById<TextView>(R.id.choice_3_button)!!.performClick()

        assertEquals("Please enter at least 10 words", toastText())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
