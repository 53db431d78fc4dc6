/*
 * Checks that starting MainActivity initializes OneSignal and that a tapped notification carrying
 * a game code leads to that game's screen. tapped builds the click event by hand. A dynamic proxy
 * answers the INotification getters, and the result getter throws, so the test fails if the click
 * handler ever reads it. The tap first yields a MainActivity intent whose data is a detail path.
 * Starting MainActivity with that intent then starts the portrait game screen, which receives the
 * game as JSON.
 */
package com.games.yikegames.base

import android.content.Intent
import app.network.StandInServer.awaitMain
import com.blankj.utilcode.util.GsonUtils
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.ui.main.activity.MainActivity
import com.onesignal.OneSignal
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickResult
import intent.IntentKeys
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication() as APP
    /**
     * Matched as a string against the started intents' component class names.
     */
    private val portrait = "com.games.yikegames.ui.program.activity.OneMiniProgramActivity"

    /** A tapped notification as OneSignal hands it over, whose data is [data]. */
    private fun tapped(data: JSONObject): INotificationClickEvent {
        // Only the getters named below return values; any other method called on the proxy gets
        // null.
        val notification = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotification::class.java)) { _, method, _ ->
            when (method.name) {
                "getAdditionalData" -> data
                "getNotificationId" -> "n1"
                "getTitle" -> "New game"
                "getBody" -> "Play it now"
                else -> null
            }
        } as INotification
        return object : INotificationClickEvent {
            override val notification: INotification = notification
            override val result: INotificationClickResult
                get() = throw UnsupportedOperationException()
        }
    }

    @Test
    fun pushIsSetUpAtStartAndATappedNotificationOpensItsGame() {
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        assertTrue(OneSignal.isInitialized)

        app.pushClickListener.onClick(tapped(JSONObject().put("code", "g1005")))
        // generateSequence drains the started intents until it finds the MainActivity one that
        // carries data. The sequence ends at the first null, so first throws if no such intent was
        // started.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == MainActivity::class.java.name && it.data != null }
        assertEquals("/page/detail?code=g1005", opened.data.toString())

        Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        val game = awaitMain {
            // firstOrNull gives null when the portrait screen has not been started yet.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == portrait }
        }
        assertEquals("g1005", GsonUtils.fromJson(game.getStringExtra(IntentKeys.gameKey()), GamesBean::class.java).code)
    }
}
