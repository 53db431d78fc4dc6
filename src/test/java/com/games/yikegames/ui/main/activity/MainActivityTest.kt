/*
 * Drives the app under Robolectric from launch to the home screen and beyond, against the server
 * that StandInServer runs. Robolectric only records an activity start and does not create the
 * activity, so each test builds every screen by hand from the intent the previous screen queued.
 * Each wait goes through awaitMain with a block that returns null until the wanted state exists.
 * texts and layOut read what the home list shows. Each read of nextStartedActivity takes one entry
 * off the application's queue of started intents, so a later read sees only what was started after
 * it.
 */
package com.games.yikegames.ui.main.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServer.awaitMain
import com.blankj.utilcode.util.GsonUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.ui.main.adapter.HomeAdapter
import com.games.yikegames.ui.start.activity.SplashActivity
import intent.IntentKeys
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app as it starts: APP (the manifest's), the launcher, the home screen, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Held as a class-name string and matched against each started intent's component class name.
     */
    private val portrait = "com.games.yikegames.ui.program.activity.OneMiniProgramActivity"

    /**
     * Collects the text of every visible TextView under view, depth first in child order. isShown
     * also needs every ancestor to be visible, so text in hidden or gone views is left out. A leaf
     * that is not a TextView adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherOpensTheHomeScreenWithTheServersGames() {
        assertTrue(app is APP)
        // Started with ACTION_MAIN, as the launcher starts it; setup() takes it through create,
        // start and resume and makes it visible.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // Straight on, or after the app-open ad's time when the ad is due and fails to load.
        val next = awaitMain {
            // Each try moves the main looper's clock one second on, so navigation the splash
            // posted with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The head of the started-intent queue, or null while the splash has started nothing
            // yet, which makes the block yield null.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.hasExtra("remainingTime"))

        // Built from the splash's own intent, so MainActivity sees the same extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.home_page_recycler_view)!!
        // takeIf turns a missing adapter or a count of five or fewer into null, so the wait lasts
        // until the server's sections are in.
        awaitMain { list.adapter?.itemCount?.takeIf { it > 5 } }
        // Rows are bound only in a measured and laid-out RecyclerView; without this, texts would
        // find nothing.
        layOut(list)
        val shown = texts(list)
        // containsAll checks presence only, not order or count.
        assertTrue(shown.containsAll(listOf("Puzzle", "Action", "Sports", "Top rated", "Block Stack", "Sky Runner")))
        // The banners that APP fetched at start head the list.
        assertEquals(listOf("Sky Runner", "Block Stack", "Bubble Pop"), APP.bannerList?.map { it.name })
        // Exactly one header view sits above the adapter's rows.
        assertEquals(1, (list.adapter as HomeAdapter).headerLayoutCount)
    }

    @Test
    fun aSplashThatHasGoneOnOpensNoSecondHomeScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(app).nextStartedActivity
        }
        // The splash is finishing once it has started MainActivity.
        assertTrue(splash.isFinishing)

        // What an app-open ad callback posts when the ad is dismissed after the splash went on.
        splash.navigateToMain()
        // The first start was already taken off the queue above, so null here means navigateToMain
        // started nothing more.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCategoryTabShowsThatCategorysGames() {
        // Opened directly from an intent rather than through the splash.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.home_page_recycler_view)!!
        awaitMain { list.adapter?.itemCount?.takeIf { it > 5 } }
        layOut(list)
        val tabs = list.findViewById<RecyclerView>(R.id.outerList)!!
        // The game list is looked up in the tab list's parent, as a sibling of the tabs, not
        // inside them.
        val games = (tabs.parent as ViewGroup).findViewById<RecyclerView>(R.id.innerList)!!
        assertEquals(listOf("Bubble Pop", "Fruit Farm", "Cat Cafe"), texts(games))

        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { texts(it) == listOf("Sports") }.performClick()
        // Laid out again so the inner list binds the newly chosen category's games.
        layOut(list)
        assertEquals(listOf("Penalty Kick", "Street Hoops", "Mini Golf Club"), texts(games))
    }

    /**
     * Measures exactly 1080 px wide and at most 20000 px high, then lays out at the measured
     * height, so every row that fits in that height is created and bound at once.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    @Test
    fun detailLinkFromAWidgetOpensThatGame() {
        // The link arrives as a url extra holding a path with the game's code in its query.
        val link = Intent(app, MainActivity::class.java).putExtra("url", "/page/detail?code=g1005")
        Robolectric.buildActivity(MainActivity::class.java, link).setup()

        val opened = awaitMain {
            // Drains started intents until one targets portrait; any intents passed over on the
            // way are gone from the queue.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == portrait }
        }
        // The game travels as GamesBean JSON under IntentKeys.gameKey().
        val game = GsonUtils.fromJson(opened.getStringExtra(IntentKeys.gameKey()), GamesBean::class.java)
        assertEquals("g1005", game.code)
        assertEquals("Ninja Dash", game.game_title)
    }

    @Test
    fun newerVersionOnTheServerAsksToUpdateThroughTheStore() {
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()

        // Null until the latest dialog is an AlertDialog.
        val dialog = awaitMain { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(dialog.isShowing)
        assertEquals("New version 1.2.8", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the button click posted to the main looper before the started intents are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // generateSequence stops at the first null, so first throws when no ACTION_VIEW intent was
        // queued.
        val store = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        // The store page opened is the one for this app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.games.yikegames", store.data.toString())
    }
}
