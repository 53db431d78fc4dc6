/*
 * Creates a recommend widget through the shadow AppWidgetManager, runs AppWidgetWorker's doWork
 * directly on the test thread, and checks the tile list that LocalDataStore keeps. The @Before
 * step empties the play history in MMKV "yikeid", so the only games played are the ones each test
 * saves. With g1003 played, a refresh succeeds and the tiles follow serverTiles except at
 * positions 2 and 3. Those two positions hold recommendations that are neither on the server list
 * nor g1003. A worker whose thread is already interrupted still reports success and leaves the
 * stored tiles unchanged.
 */
package com.games.yikegames.widget.widget

import android.appwidget.AppWidgetManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.network.StandInServer
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean
import com.tencent.mmkv.MMKV
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * Tile codes in the order the refresh is expected to show them; indexes 2 and 3 are replaced
     * by recommendations.
     */
    private val serverTiles = listOf("g1004", "g1001", "g1007", "g1010", "g1002", "g1005", "g1008")

    @Before
    fun noGamesPlayed() {
        MMKV.mmkvWithID("yikeid", MMKV.MULTI_PROCESS_MODE).remove("game_play_history")
    }

    /** Runs the refresh that the provider hands to WorkManager, here on the test's thread. */
    private fun runWorker(): ListenableWorker.Result {
        // An executor that runs each task inline keeps all of the worker's work on the calling
        // thread.
        val executor = Executor { it.run() }
        // Arguments in order: a random id, no input, no tags, default extras, run attempt 1,
        // generation 0, the inline executors, and the default factory. The two updaters throw, so
        // a worker that reports progress or asks to run in the foreground fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() }
        )
        return AppWidgetWorker(app, params).doWork()
    }

    @Test
    fun aRefreshFillsTheTilesFromTheServerWithRecommendationsForPlayedGames() {
        LocalDataStore.savePlayHistory("g1003")
        shadowOf(manager).createWidget(RecommendWidgetProvider::class.java, R.layout.widget_recommend)

        assertEquals(ListenableWorker.Result.success(), runWorker())
        val shown = LocalDataStore.getAppWidgets().map { it.code }
        // Dropping indexes 2 and 3 from both lists compares [g1004, g1001, g1002, g1005, g1008].
        assertEquals(serverTiles.filterIndexed { i, _ -> i != 2 && i != 3 }, shown.filterIndexed { i, _ -> i != 2 && i != 3 })
        // The third and fourth tiles show recommended games that are not on the widget already.
        assertTrue(shown[2] !in serverTiles && shown[3] !in serverTiles && shown[2] != "g1003")
    }

    @Test
    fun aRefreshStoppedMidRequestKeepsTheStoredTiles() {
        shadowOf(manager).createWidget(RecommendWidgetProvider::class.java, R.layout.widget_recommend)
        // Seven stored tiles, g1001 to g1007, give the refresh a list it must keep when it stops.
        val stored = (1..7).map { n ->
            GoodsBean(code = "g100$n", logo = "${StandInServer.server}/game/art/g100$n-icon.png",
                cover = "${StandInServer.server}/game/art/hot-1.png")
        }
        LocalDataStore.saveAppWidgetList(stored)

        // WorkManager interrupts a worker's thread when it stops the work.
        Thread.currentThread().interrupt()
        val result = try {
            runWorker()
        } finally {
            // interrupted() clears the flag in the finally block, so the interrupt does not carry
            // over to later code on this thread.
            Thread.interrupted()
        }
        assertEquals(ListenableWorker.Result.success(), result)
        // The stored codes g1001 to g1007 survive the stopped refresh in order.
        assertEquals(stored.map { it.code }, LocalDataStore.getAppWidgets().map { it.code })
    }
}
