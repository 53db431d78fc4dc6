/*
 * Checks the screen listing all games of one category. The first test goes the user's way: it
 * waits for the home list, lays it out, taps the "Puzzle" row's more link and builds the screen
 * from the intent that tap starts. The second test builds the screen straight from the "Top rated"
 * category. It then loads a second page, checks that it is appended and that only the first page
 * is cached. Both tests read the games from the list's MoreListAdapter and wait on awaitMain,
 * which waits until its block gives a non-null value and returns that value.
 */
package com.games.yikegames.ui.mine.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServer.awaitMain
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.ui.mine.adapter.MoreListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A category's "more" list: opened from the home screen, paged from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MoreListActivityTest {

    /**
     * Robolectric's application; started intents are read from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The games the screen's list adapter holds, shown or not.
     */
    private fun games(screen: MoreListActivity) =
        (screen.findViewById<RecyclerView>(R.id.rvList)!!.adapter as MoreListAdapter).data

    @Test
    fun aHomeCategorysMoreShowsThatCategorysGames() {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.home_page_recycler_view)!!
        // The home list must hold more than five rows before any category row is searched.
        awaitMain { list.adapter?.itemCount?.takeIf { it > 5 } }
        // Exactly 1080 wide and up to 20000 high, so that the RecyclerView creates child views for
        // its rows; before a layout it has no children to search.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        // A row without an itemTitle view gives the string "null", so it never matches.
        val puzzle = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemTitle)?.text.toString() == "Puzzle" }
        puzzle.findViewById<View>(R.id.moreText)!!.performClick()
        // Takes started intents off the queue until the MoreListActivity one; if the queue runs
        // dry first, first() throws.
        val next = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == MoreListActivity::class.java.name }

        val screen = Robolectric.buildActivity(MoreListActivity::class.java, next).setup().get()
        // The list waits until it is non-empty; the names must then come back in the server's
        // order.
        assertEquals(listOf("Block Stack", "Jewel Swap", "Word Grid"), awaitMain { games(screen).takeIf { it.isNotEmpty() } }.map { it.name })
        assertEquals("Puzzle", screen.findViewById<TextView>(R.id.title_name)!!.text.toString())
        // Once games are shown, the loading cover is gone.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loadingPage)!!.visibility)
    }

    @Test
    fun loadingMoreAppendsTheNextPageAndOnlyTheFirstIsCached() {
        // Waits for the app's home categories, then takes the one named "Top rated".
        val topRated = awaitMain { APP.preHomeList }.first { it.name == "Top rated" }
        // The screen gets the whole category object and, separately, the name for its title.
        val intent = Intent(app, MoreListActivity::class.java).putExtra("category", topRated).putExtra("tabName", topRated.name)
        val screen = Robolectric.buildActivity(MoreListActivity::class.java, intent).setup().get()
        // A full first page holds 20 games.
        awaitMain { games(screen).takeIf { it.size == 20 } }
        assertEquals("Sky Runner", games(screen).first().name)

        // Starts a load-more as if the user had scrolled to the end.
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoLoadMore()
        val all = awaitMain {
            // Each poll moves the main looper clock forward by 300 ms, so delayed posts from the
            // refresh layout get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            games(screen).takeIf { it.size > 20 }
        }
        // 20 from the first page plus 6 from the second make 26.
        assertEquals(26, all.size)
        // The cache key is rule joined to id; the cache holds the first 20 codes in order, so the
        // appended page was not written to it.
        assertEquals(all.take(20).map { it.code }, LocalDataStore.getSearchMoreList(topRated.rule + topRated.id).map { it.code })
    }
}
