package app.storage

import android.app.Application
import app.network.StandInServer
import com.games.yikegames.logic.model.GoodsBean
import org.junit.Assert.assertEquals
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
        for (i in 1..55) LocalDataStore.savePlayRecord(GoodsBean(code = "g$i"))
        LocalDataStore.savePlayRecord(GoodsBean(code = "g30"))

        val codes = LocalDataStore.getPlayRecordList().map { it.code }
        assertEquals(50, codes.size)
        assertEquals(listOf("g30", "g55", "g54"), codes.take(3))
        assertEquals(1, codes.count { it == "g30" })
        assertEquals("g6", codes.last())
    }
}
