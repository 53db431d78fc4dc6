/*
 * Checks MrecActivity's countdown. It starts at 5s with the close button gone and swallows Back
 * while counting. After the count ends it shows the skip text and a close button that finishes the
 * screen. Time moves only when the test idles the main looper, so each idleFor stands for the
 * seconds passing.
 */
package com.games.yikegames.ui.activity

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.games.yikegames.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MrecActivityTest {

    @Test
    fun countsDownFiveSecondsWithBackBlockedThenSkipCloses() {
        val screen = Robolectric.buildActivity(MrecActivity::class.java).setup().get()
        // CardBinding3 binds the countdown to card_label and the close button to left_frame.
        val label = screen.findViewById<TextView>(R.id.card_label)!!
        val close = screen.findViewById<View>(R.id.left_frame)!!
        assertEquals("5s", label.text.toString())
        assertEquals(View.GONE, close.visibility)

        // true means the Back press was consumed; the later isFinishing check shows the screen
        // stayed open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After three seconds the label reads 5 − 3 = 2s, or 3s if the last tick has not run yet.
        assertTrue(label.text.toString() in listOf("3s", "2s"))
        assertEquals(View.GONE, close.visibility)
        assertFalse(screen.isFinishing)

        // Six seconds in all passes the five-second count, so the label switches to the skip text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(screen.getString(R.string.skip), label.text.toString())
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(screen.isFinishing)
    }
}
