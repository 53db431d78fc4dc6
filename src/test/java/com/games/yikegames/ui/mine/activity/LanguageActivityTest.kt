package com.games.yikegames.ui.mine.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the language screen, taps a row, and gives the restart it asks for. */
    private fun choose(row: Int, chosenMark: Int): Intent {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        screen.findViewById<View>(row)!!.performClick()
        assertTrue(screen.findViewById<ImageView>(chosenMark)!!.isSelected)
        assertTrue(screen.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    private fun searchHint(restart: Intent): String {
        val home = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        return home.findViewById<EditText>(R.id.home_page_search_input)!!.hint.toString()
    }

    @Test
    fun indonesianRestartsTheHomeScreenInIndonesianAndEnglishBringsItBack() {
        // The Indonesian row (bound as rightLayout) and its mark (rightImage).
        val toIndonesian = choose(R.id.rightImage, R.id.linear2)
        assertEquals(MainActivity::class.java.name, toIndonesian.component?.className)
        assertEquals("in", toIndonesian.getStringExtra("changeLanguage"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, toIndonesian.flags)
        assertEquals("in", LocalDataStore.getLanguage())
        assertEquals("Cari game", searchHint(toIndonesian))

        val toEnglish = choose(R.id.leftImage, R.id.linear1)
        assertEquals("en", toEnglish.getStringExtra("changeLanguage"))
        assertEquals("en", LocalDataStore.getLanguage())
        assertEquals("Search games", searchHint(toEnglish))
    }
}
