/*
 * Starts MediaViewerActivity through its start helper with three image addresses and index 1, then
 * builds the screen from the intent the host started. The pager's adapter has one page per image
 * and opens at the given index. The counter shows the one-based position over the count and
 * follows each page change.
 */
package com.games.yikegames.ui.activity

import android.widget.TextView
import com.games.yikegames.R
import com.games.yikegames.widget.HackyProblematicViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The image viewer as the feedback screens start it: a list of images, opened at one of them. */
@RunWith(RobolectricTestRunner::class)
class MediaViewerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun opensAtTheChosenImageAndTheCounterFollowsTheSwipes() {
        val images = listOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MediaViewerActivity.start(host, images, 1)
        val screen = Robolectric.buildActivity(MediaViewerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The pager and counter are found under these ids. If the layout moves them, the casts or
        // the non-null asserts fail.
        val pager = screen.findViewById<HackyProblematicViewGroup>(R.id.searchLayout)!!
        val counter = screen.findViewById<TextView>(R.id.searchHint)!!

        assertEquals(3, pager.adapter?.count)
        assertEquals(1, pager.currentItem)
        // Index 1 shows as 1 + 1 = 2 over 3 images.
        assertEquals("2/3", counter.text.toString())
        // Setting currentItem directly fires the page-change callback that rewrites the counter,
        // so no swipe gesture is needed.
        pager.currentItem = 2
        assertEquals("3/3", counter.text.toString())
        pager.currentItem = 0
        assertEquals("1/3", counter.text.toString())
    }
}
