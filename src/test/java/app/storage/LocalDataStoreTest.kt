/*
 * Checks three LocalDataStore rules once StandInServer.startApp has run: the play-record list's
 * cap and de-duplication, the removal of usage records by id, and the trigger-ad interval check.
 * Each test writes through the store's static methods and reads the result back through the same
 * store.
 */
package app.storage

import android.app.Application
import app.network.StandInServer
import com.games.yikegames.logic.model.GoodsBean
import intent.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDataStoreTest {

    @Before
    fun setUp() {
        StandInServer.startApp()
    }

    @Test
    fun playRecordsKeepTheNewest50WithoutRepeats() {
        // Fifty-five saves leave g55 down to g6, newest first, at the cap of 50. Saving g30 again
        // moves it to the front without adding a copy, so the size stays 50 and g6 stays last.
        for (i in 1..55) LocalDataStore.savePlayRecord(GoodsBean(code = "g$i"))
        LocalDataStore.savePlayRecord(GoodsBean(code = "g30"))

        val codes = LocalDataStore.getPlayRecordList().map { it.code }
        assertEquals(50, codes.size)
        assertEquals(listOf("g30", "g55", "g54"), codes.take(3))
        assertEquals(1, codes.count { it == "g30" })
        assertEquals("g6", codes.last())
    }

    @Test
    fun aUsageRecordAddedAfterARemovalIsNotRemovedWithAnOlderOne() {
        // Clears every existing usage record first. The asserts then depend on the 10 and 20
        // records getting ids 0 and 1, and on the 30 record getting an id other than 1, so that
        // removing id 1 drops only the 20.
        LocalDataStore.removeUsedTimeByIds(LocalDataStore.getTotalTime().map { it.id })
        LocalDataStore.recordUsedTime(10, false)
        LocalDataStore.recordUsedTime(20, false)
        LocalDataStore.removeUsedTimeByIds(listOf(0))
        LocalDataStore.recordUsedTime(30, false)

        LocalDataStore.removeUsedTimeByIds(listOf(1))
        assertEquals(listOf(30L), LocalDataStore.getTotalTime().map { it.duration })
    }

    @Test
    fun aTriggerAdCheckBeforeTheIntervalLeavesTheIntervalRunning() {
        AdConfig.setShowAppAd(true)
        LocalDataStore.saveTriggerAdTime()
        // saveTriggerAdTime stores the current time under this key. Moving it back one second
        // keeps it inside the interval, and the last assert shows that the check did not rewrite
        // the stored time.
        val last = LocalDataStore.getLong("trigger_ad_time", 0) - 1_000
        LocalDataStore.putLong("trigger_ad_time", last)

        assertFalse(LocalDataStore.isTriggerAdDue())
        assertEquals(last, LocalDataStore.getLong("trigger_ad_time", 0))
    }
}
