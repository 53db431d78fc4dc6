/*
 * Checks the language screen end to end: a tap on one of its rows stores the language, closes the
 * screen and starts the home screen again, and the screens then built show the texts of that
 * language. The choose helper builds the language screen, clicks a view and returns the restart
 * intent it recorded. The searchHint helper feeds that intent to a fresh home screen. The language
 * is kept in LocalDataStore between calls, so the second test reads Indonesian on every screen it
 * builds after its one choose call.
 */
package com.games.yikegames.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.login.LoginDialogFragment
import app.network.StandInServer
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.ui.login.activity.LoginPreActivity
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.ui.search.activity.SearchActivity
import intent.IntentKeys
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

    /**
     * Robolectric's application; its shadow records every activity started from it, in order.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the language screen, taps a row, and gives the restart it asks for. */
    private fun choose(row: Int, chosenMark: Int): Intent {
        // setup() drives the activity through create, start and resume, so its click listeners are
        // bound before the click.
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The view with the first id gets the click; the view with the second id is the one
        // checked next.
        screen.findViewById<View>(row)!!.performClick()
        // After the click, the view with the second id must be in its selected state.
        assertTrue(screen.findViewById<ImageView>(chosenMark)!!.isSelected)
        // Choosing finishes the language screen itself rather than leaving it on the back stack.
        assertTrue(screen.isFinishing)
        // Takes the oldest recorded start off the application's queue, which is the restart the
        // screen asked for.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Builds the home screen from the restart intent, so it starts the way the restart would start
     * it, and reads back the search box's hint in the language now applied.
     */
    private fun searchHint(restart: Intent): String {
        val home = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        return home.findViewById<EditText>(R.id.home_page_search_input)!!.hint.toString()
    }

    @Test
    fun indonesianRestartsTheHomeScreenInIndonesianAndEnglishBringsItBack() {
        // The Indonesian row (bound as rightLayout) and its mark (rightImage).
        val toIndonesian = choose(R.id.rightImage, R.id.linear2)
        // The restart goes to the home screen, not back to the screen that was open before.
        assertEquals(MainActivity::class.java.name, toIndonesian.component?.className)
        // The chosen code travels in the changeLanguage extra: "in" for Indonesian.
        assertEquals("in", toIndonesian.getStringExtra("changeLanguage"))
        // The whole flag word is compared, so no other flag may be set; clearing the task means no
        // screen built in the old language survives.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, toIndonesian.flags)
        // The choice is stored as well, so screens built later read it without the intent.
        assertEquals("in", LocalDataStore.getLanguage())
        // "Cari game" is the Indonesian hint that a home screen built from this restart must show.
        assertEquals("Cari game", searchHint(toIndonesian))

        // The other pair of ids switches back; the stored "in" from above is overwritten.
        val toEnglish = choose(R.id.leftImage, R.id.linear1)
        assertEquals("en", toEnglish.getStringExtra("changeLanguage"))
        assertEquals("en", LocalDataStore.getLanguage())
        // The same home screen hint is back in English once the stored code is "en".
        assertEquals("Search games", searchHint(toEnglish))
    }

    @Test
    fun inIndonesianTheScreensSpeakItAndTheMinePagesTermsLinksOpenTheirPages() {
        StandInServer.startApp()
        // Only the stored language matters here, so the restart intent is dropped.
        choose(R.id.rightImage, R.id.linear2)
        // Reads a view's text as a plain string, with any spans left out.
        fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()
        // Every ClickableSpan over the whole text, which must be Spanned or the cast fails.
        fun links(view: TextView) = (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Maps each link to the words it covers, in the order getSpans returns them.
        fun phrases(view: TextView) = links(view).map { (view.text as Spanned).run { subSequence(getSpanStart(it), getSpanEnd(it)).toString() } }

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The three settings rows must show their Indonesian labels, in this order.
        assertEquals(listOf("Masukan", "Masukan fungsi", "Saran"),
            listOf(R.id.setting_feedback, R.id.setting_function, R.id.setting_suggestions).map { text(settings, it) })
        // The feedback screen's send button, read by its id as it stands.
        assertEquals("Kirim", text(Robolectric.buildActivity(FeedbackActivity::class.java).setup().get(), R.id.logoutButton))
        assertEquals("Cari", text(Robolectric.buildActivity(SearchActivity::class.java).setup().get(), R.id.tv_search))

        val mine = Robolectric.buildActivity(LoginPreActivity::class.java).setup().get()
        val terms = mine.findViewById<TextView>(R.id.subtitle_text)!!
        // The terms line must hold exactly two links, covering these two phrases.
        assertEquals(listOf("Persyaratan Layanan", "Kebijakan pribadi"), phrases(terms))
        val pages = links(terms).map {
            // Clicking a link must start a page; the start is then taken off the queue, so the
            // pairs stay in link order.
            it.onClick(terms)
            shadowOf(app).nextStartedActivity.getSerializableExtra(IntentKeys.ExtraKeys.getWebBeanKey()) as WebBean
        }
        // Only the last path segment of each page's address is compared, so the host the pages are
        // served from does not matter.
        assertEquals(listOf("about.html", "policy.html"), pages.map { it.content!!.substringAfterLast('/') })

        // A tap on price_text opens the sign-in dialog; idling the main looper lets the fragment
        // transaction commit.
        mine.findViewById<TextView>(R.id.price_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails on zero dialogs as well as on more than one.
        val signIn = mine.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
        assertEquals("Lanjutkan dengan Google", text(mine, R.id.tvFollow))
        val signInTerms = mine.findViewById<TextView>(R.id.tvDownload)!!
        assertTrue(signInTerms.text.startsWith("Dengan masuk"))
        // The sign-in dialog's terms carry the same two links as the screen's own terms line.
        assertEquals(listOf("Persyaratan Layanan", "Kebijakan pribadi"), phrases(signInTerms))
        assertTrue(signIn.isAdded)
    }
}
