package com.games.yikegames.ui.search.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.network.StandInServer.awaitMain
import app.storage.GameCache
import com.blankj.utilcode.util.GsonUtils
import com.games.yikegames.R
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.ui.search.adapter.HistoryListAdapter
import com.games.yikegames.ui.search.adapter.SearchResultAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import intent.IntentKeys
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search screen, opened from the home screen's search box, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * Robolectric's application; started intents are read from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The portrait game screen, named as a string, as this file does not import that class.
     */
    private val portrait = "com.games.yikegames.ui.program.activity.OneMiniProgramActivity"

    /** The search screen as the home screen's search box opens it. */
    private fun openFromHome(): SearchActivity {
        // The home screen is built first, so the search screen is reached by the same tap a user
        // makes.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        home.findViewById<View>(R.id.home_page_search_input)!!.performClick()
        // Takes started intents off the queue until the search screen; first() throws if none
        // comes.
        val next = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == SearchActivity::class.java.name }
        return Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
    }

    private fun search(screen: SearchActivity, text: String) {
        // The term is set in the box first; the tap on tv_search then submits it.
        screen.findViewById<EditText>(R.id.etSearchContent)!!.setText(text)
        screen.findViewById<View>(R.id.tv_search)!!.performClick()
    }

    private fun results(screen: SearchActivity) =
        screen.findViewById<RecyclerView>(R.id.rvResult)!!.adapter as SearchResultAdapter

    @Test
    fun aNameShowsTheServersMatchingGamesAndATapOpensTheGame() {
        val screen = openFromHome()
        search(screen, "ninja")

        // Waits for results; "ninja" matches one game.
        val found = awaitMain { results(screen).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Ninja Dash"), found.map { it.name })
        // The results pane is shown and titled with the submitted term.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.flSearchContent)!!.visibility)
        assertEquals("Results for: ninja", screen.findViewById<TextView>(R.id.tvResultTitle)!!.text.toString())

        val list = screen.findViewById<RecyclerView>(R.id.rvResult)!!
        // Exactly 1080 by 1920, so the result rows get child views that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == portrait }
        // The game comes as JSON under the game key; it is read back into a GamesBean.
        val game = GsonUtils.fromJson(opened.getStringExtra(IntentKeys.gameKey()), GamesBean::class.java)
        assertEquals("g1005", game.code)
        // The search term is carried on with the game.
        assertEquals("ninja", game.shence?.search_query)
    }

    @Test
    fun loadingMoreAppendsTheSecondPage() {
        val screen = openFromHome()
        search(screen, "a")
        // "a" matches more than one page; the first page holds 20 results.
        awaitMain { results(screen).data.takeIf { it.size == 20 } }

        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoLoadMore()
        val all = awaitMain {
            // Each poll moves the main looper clock 300 ms, so the refresh layout's delayed steps
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            results(screen).data.takeIf { it.size > 20 }
        }
        // 20 from the first page plus 1 from the second make 21, with the new one appended at the
        // end.
        assertEquals(21, all.size)
        assertEquals("Castle Tower", all.last().name)
        assertEquals("Block Stack", all.first().name)
    }

    @Test
    fun loadingMoreKeepsTheSubmittedTermThoughTheBoxWasEditedSince() {
        val screen = openFromHome()
        search(screen, "a")
        awaitMain { results(screen).data.takeIf { it.size == 20 } }

        // The box is edited but not submitted, so the load-more must still page the term that was
        // submitted.
        screen.findViewById<EditText>(R.id.etSearchContent)!!.setText("ninja")
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoLoadMore()
        val all = awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            results(screen).data.takeIf { it.size > 20 }
        }
        assertEquals("Castle Tower", all.last().name)
        // The title still names the submitted term, not the box's text.
        assertEquals("Results for: a", screen.findViewById<TextView>(R.id.tvResultTitle)!!.text.toString())
    }

    @Test
    fun anEmptyTermIsNotSentNorKept() {
        val screen = openFromHome()
        // An empty box is submitted.
        search(screen, "")
        shadowOf(Looper.getMainLooper()).idle()

        // No results title or pane appears, the adapter stays empty and nothing is saved to
        // history.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvResultTitle)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.flSearchContent)!!.visibility)
        assertEquals(0, results(screen).data.size)
        assertEquals(emptyList<String>(), GameCache.getHistory())
    }

    @Test
    fun historyKeepsTheTermsShowsFourUntilExpandedAndClearsOnlyAfterTheConfirm() {
        val screen = openFromHome()
        // Each search saves its term; the fifth is the newest.
        for (term in listOf("cat", "golf", "run", "pop", "ninja")) search(screen, term)
        // Newest first: the last term searched heads the list.
        assertEquals(listOf("ninja", "pop", "run", "golf", "cat"), GameCache.getHistory())

        // Back from the results to the search box, which shows the history.
        screen.findViewById<View>(R.id.iv_search_back)!!.performClick()
        // The history adapter's data is what the list holds, so it tells how many rows are shown.
        val history = screen.findViewById<RecyclerView>(R.id.rvHistory)!!.adapter as HistoryListAdapter
        // Collapsed, only the four newest show.
        assertEquals(listOf("ninja", "pop", "run", "golf"), history.data)
        screen.findViewById<View>(R.id.ivHistoryExpand)!!.performClick()
        // Expanded, all five show.
        assertEquals(5, history.data.size)

        screen.findViewById<View>(R.id.iv_clear_history)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing first shows a confirm dialog under the tag APP_DIALOG.
        val dialog = screen.supportFragmentManager.findFragmentByTag("APP_DIALOG") as MessageDialog
        // While the dialog is open, all five terms are still stored.
        assertEquals(5, GameCache.getHistory().size)
        // The confirm button clears the history.
        dialog.requireView().findViewById<View>(R.id.buttonText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), GameCache.getHistory())
        // With nothing left, the history list is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rvHistory)!!.visibility)
        // The dialog is gone once the main looper has run.
        assertNull(screen.supportFragmentManager.findFragmentByTag("APP_DIALOG") as DialogFragment?)
    }

    @Test
    fun collapsingAfterTheExpandedHistoryWasReloadedShowsTheFirstFour() {
        // The terms are stored before the screen opens, so it starts with five.
        for (term in listOf("cat", "golf", "run", "pop", "ninja")) GameCache.saveHistory(term)
        val screen = openFromHome()
        val history = screen.findViewById<RecyclerView>(R.id.rvHistory)!!.adapter as HistoryListAdapter
        val expand = screen.findViewById<View>(R.id.ivHistoryExpand)!!
        expand.performClick()
        // Clearing the box reloads the history while it is expanded.
        screen.findViewById<View>(R.id.iv_search_delete)!!.performClick()
        // Clearing the box reloads the history while expanded, and all five stay.
        assertEquals(5, history.data.size)

        expand.performClick()
        // Collapsing after that reload goes back to the four newest, in order.
        assertEquals(listOf("ninja", "pop", "run", "golf"), history.data)
    }
}
