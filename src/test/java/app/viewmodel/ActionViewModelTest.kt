/*
 * Drives ActionViewModel's loads against the server set up by StandInServer.startApp and checks
 * what each SharedFlow emits. record starts a collector before a load is called, so the load's
 * emissions have somewhere to go. answer picks the first success, failure or empty response after
 * a given index. When a test loads the same flow a second time, it passes the list's earlier size
 * so that the first answer is not read again. tearDown cancels the scope, which stops every
 * collector.
 */
package app.viewmodel

import android.app.Application
import app.network.StandInServer
import app.network.StandInServer.awaitMain
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.CategoryBean
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.PlayBean
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionViewModelTest {
    /**
     * Main.immediate starts a collector at once when it is launched from the main thread, so the
     * collector is subscribed before the test triggers a load. The Job lets one cancel stop all
     * collectors together.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main.immediate)
    private lateinit var viewModel: ActionViewModel

    @Before
    fun setUp() {
        StandInServer.startApp()
        viewModel = ActionViewModel()
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * The list is synchronized because the collector adds to it while answer reads it under the
     * same lock.
     */
    private fun record(flow: SharedFlow<BaseResponse>): MutableList<BaseResponse> {
        val received = Collections.synchronizedList(ArrayList<BaseResponse>())
        scope.launch { flow.collect { received.add(it) } }
        return received
    }

    /** The first success or failure after index from. */
    private fun answer(received: List<BaseResponse>, from: Int = 0): BaseResponse = awaitMain {
        synchronized(received) {
            // A StartResponse is skipped, so for received = [Start, Success] this gives the
            // Success. Until a terminal response arrives the result is null.
            received.drop(from).firstOrNull { it is SuccessResponse || it is FailureResponse || it is EmptyResponse }
        }
    }

    @Test
    fun searchByNameListsOnlyTheMatchingGames() {
        val searchResults = record(viewModel.searchResults)
        viewModel.searchGames("ninja", 1, 10)

        val answer = answer(searchResults) as SuccessResponse
        // A search emits a StartResponse before its answer.
        assertTrue(searchResults.first() is StartResponse)
        val games = (answer.data as PlayBean).list
        assertEquals(listOf("Ninja Dash"), games.map { it.game_title })
        // A total of 1 shows that the page count covers only the matching games, not the whole
        // catalogue.
        assertEquals(1, (answer.data as PlayBean).page?.total)
    }

    @Test
    fun unknownGameReachesTheFailurePathWithTheServersMessage() {
        val gameInfo = record(viewModel.gameInfo)
        viewModel.loadDetail("no-such-game")

        // The server's message reaches all three places: info, the exception's message, and code,
        // which is 0.
        val failure = answer(gameInfo) as FailureResponse
        assertEquals("game not found", failure.info)
        assertEquals(0, failure.code)
        assertEquals("game not found", failure.exception.message)
    }

    @Test
    fun playedGamesAreKeptPerUserUntilDeleted() {
        val appConfig = record(viewModel.appConfig)
        viewModel.loadConfig()
        // The config must load first. Its uid, kept in APP.configBean, names the user whose
        // history the later calls read and change.
        answer(appConfig)
        val uid = (APP.configBean as ConfigBean).uid
        assertTrue(!uid.isNullOrEmpty())

        val gameInfo = record(viewModel.gameInfo)
        // Loading g1004's details is what puts it into this user's history, as the next
        // loadHistory shows.
        viewModel.loadProInfo("g1004")
        answer(gameInfo)

        val gameHistory = record(viewModel.gameHistory)
        viewModel.loadHistory(1, 10)
        val history = answer(gameHistory) as SuccessResponse
        assertEquals(listOf("g1004"), (history.data as PlayBean).list.map { it.code })

        val historyDeletion = record(viewModel.historyDeletion)
        viewModel.deleteHistory("g1004")
        assertTrue(answer(historyDeletion) is SuccessResponse)

        // Taking the size before reloading lets answer skip the first history success and wait for
        // the new one.
        val seen = gameHistory.size
        viewModel.loadHistory(1, 10)
        val after = answer(gameHistory, seen) as SuccessResponse
        assertEquals(emptyList<String>(), (after.data as PlayBean).list.map { it.code })
    }

    @Test
    fun aPageBeyondTheCategoriesIsEmpty() {
        val categories = record(viewModel.categories)
        // Page 1 with size 2 gives two categories. Page 9 lies past the end, so the flow gets an
        // EmptyResponse rather than a success with an empty list.
        viewModel.loadCategories(1, 2)
        @Suppress("UNCHECKED_CAST")
        val first = (answer(categories) as SuccessResponse).data as List<CategoryBean>
        assertEquals(2, first.size)

        val seen = categories.size
        viewModel.loadCategories(9, 2)
        assertTrue(answer(categories, seen) is EmptyResponse)
    }
}
