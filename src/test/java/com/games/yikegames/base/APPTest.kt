package com.games.yikegames.base

import app.network.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class APPTest {

    @Test
    fun startPrefetchesHomeConfigAndBannersFromTheServer() {
        StandInServer.server
        val home = StandInServer.awaitMain { APP.preHomeList }
        StandInServer.awaitMain { APP.bannerList }
        StandInServer.awaitMain { APP.configBean }
        assertTrue(home.isNotEmpty())
    }
}
