/*
 * Checks the play-record screen against the history that the server from StandInServer keeps for
 * each user. Every test in the run shares that server, so each test first builds the history by
 * posting to it directly with OkHttp, clearing the history and then opening games, and only then
 * opens the screen. The screen shows records in a linear list through MoreListAdapter and in a
 * three-column grid through HomeListGameAdapter, and the title icon swaps between them.
 */
package com.games.yikegames.ui.mine.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServer
import app.network.StandInServer.awaitMain
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.ui.main.adapter.HomeListGameAdapter
import com.games.yikegames.ui.mine.adapter.MoreListAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The play records of this device's user, from the stand-in server, as a list and as a grid. */
@RunWith(RobolectricTestRunner::class)
class GamesListActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The user's config as APP fetched it at start. */
    private fun uid(): String = awaitMain { LocalDataStore.getConfig().uid?.takeIf { it.isNotEmpty() } }

    /** The server keeps a game that uid opened in uid's history. */
    private fun play(uid: String, code: String) = post("game/getDetail", """{"code":"$code","uid":"$uid"}""")

    /** The server is shared by the run's tests: uid's history starts empty here. */
    private fun clearHistory(uid: String) = post("game/delGameHistory", """{"uuid":"$uid"}""")

    /**
     * Sends json as the request body, blocks for the answer and closes it without checking the
     * status.
     */
    private fun post(path: String, json: String) {
        val body = json.toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(StandInServer.server + "/" + path).post(body).build())
            .execute().close()
    }

    private fun open(): GamesListActivity {
        // As the debug page's records button starts it, from a screen.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The second argument is passed as an empty string.
        GamesListActivity.start(host, "")
        // The screen is built from the intent that start queued.
        return Robolectric.buildActivity(GamesListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun recordsShowAsAListAndTheIconSwitchesToAThreeColumnGrid() {
        val uid = uid()
        // Cleared first, so only the two games opened below are listed.
        clearHistory(uid)
        play(uid, "g1007")
        play(uid, "g1004")
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Null while the adapter holds no rows.
        val rows = awaitMain { (list.adapter as MoreListAdapter).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Sky Runner", "Bubble Pop"), rows.map { it.name })
        assertEquals("Play records", screen.findViewById<TextView>(R.id.titleText)!!.text.toString())
        // GridLayoutManager is itself a LinearLayoutManager, so both checks are needed to tell
        // that this is a plain list.
        assertTrue(list.layoutManager !is GridLayoutManager && list.layoutManager is LinearLayoutManager)

        // The first tap swaps in a grid and HomeListGameAdapter, with the same rows in the same
        // order.
        screen.findViewById<android.view.View>(R.id.iconImage)!!.performClick()
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Sky Runner", "Bubble Pop"), (list.adapter as HomeListGameAdapter).data.map { it.name })

        // A second tap goes back to the list adapter.
        screen.findViewById<android.view.View>(R.id.iconImage)!!.performClick()
        assertTrue(list.adapter is MoreListAdapter)
    }

    @Test
    fun anEmptyListReloadsWhenTheNetworkComesBack() {
        val uid = uid()
        clearHistory(uid)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first answer: no records yet.
        awaitMain { screen.findViewById<android.view.View>(R.id.loadingPage)!!.takeIf { it.visibility == android.view.View.GONE } }
        // Runs any binding still queued before the row count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, (list.adapter as MoreListAdapter).data.size)

        // The server now holds a record, but the screen has not asked for its list again.
        play(uid, "g1010")
        // A network-change event on the bus makes the empty screen load again.
        LiveEventBus.get<Any>("event_network_changed").post("WIFI")
        val rows = awaitMain { (list.adapter as MoreListAdapter).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Penalty Kick"), rows.map { it.name })
    }
}
