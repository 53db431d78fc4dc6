/*
 * Runs APP's onCreate as the manifest's Application under Robolectric and checks what it fetches
 * from the server: the home sections, the banners and the config. Each value is read through
 * awaitMain because the fetches finish after start. The config's uid is compared with
 * LocalDataStore's copy to show that both hold the same value.
 */
package com.games.yikegames.base

import app.network.StandInServer.awaitMain
import app.storage.LocalDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** APP as the manifest's Application: its whole onCreate, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class APPTest {

    @Test
    fun startFetchesTheHomeListTheConfigAndTheBanners() {
        // There is no @Config application here, so Robolectric builds the manifest's class, APP.
        assertTrue(RuntimeEnvironment.getApplication() is APP)
        assertNotNull(APP.appOpenManager)

        val home = awaitMain { APP.preHomeList }
        assertEquals(listOf("Puzzle", "Action", "Casual", "Sports", "Top rated"), home.map { it.name })
        assertEquals(listOf("g1001", "g1002", "g1003"), home[0].list.map { it.code })
        val banners = awaitMain { APP.bannerList }
        assertEquals("g1004", banners[0].game_code)
        // The config is saved where the screens read it.
        val uid = awaitMain { APP.configBean?.uid?.takeIf { it.isNotEmpty() } }
        assertEquals(uid, LocalDataStore.getConfig().uid)
        assertEquals("Yike Games", LocalDataStore.getConfig().share_title)
    }
}
