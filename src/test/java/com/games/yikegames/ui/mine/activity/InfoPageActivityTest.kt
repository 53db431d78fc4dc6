package com.games.yikegames.ui.mine.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.network.StandInServer
import app.obdezo.ImageVideoFragment
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoPageActivityTest {

    @Test
    fun aLongPressOnTheSettingsTitleOpensThePageWhoseButtonsReachTheirScreens() {
        val app = StandInServer.startApp()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<TextView>(R.id.title_name)!!.performLongClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InfoPageActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(InfoPageActivity::class.java, opened).setup().get()

        // The test notification is posted once notifications are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        page.findViewById<View>(R.id.notifyButton)!!.performClick()
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertEquals("test push ", shadowOf(notifications).getNotification(1002)
            .extras.getString(Notification.EXTRA_TITLE))

        page.findViewById<View>(R.id.gamesListButton)!!.performClick()
        assertEquals(GamesListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        page.findViewById<View>(R.id.openImgButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("image_feed") is ImageVideoFragment)
    }

    @Test
    fun theEditedAppConfigIsSavedAndReadBack() {
        // Push is set up by the home screen before anything reaches the debug page.
        (RuntimeEnvironment.getApplication() as APP).initPush()
        val page = Robolectric.buildActivity(InfoPageActivity::class.java).setup().get()
        assertEquals("DebugMode", page.findViewById<TextView>(R.id.title_name)!!.text.toString())

        page.findViewById<EditText>(R.id.appConfigInput)!!.setText(
            """{"type":"1","app_id":"a9","h5_url":"https://h5.example/","h5_detail_url":"https://h5.example/d?code=","support_plugin_net":"1"}"""
        )
        page.findViewById<View>(R.id.saveConfigButton)!!.performClick()

        val saved = LocalDataStore.getConfig().app_config!!
        assertEquals("a9", saved.app_id)
        assertEquals("https://h5.example/d?code=", saved.h5_detail_url)
        assertEquals("1", saved.support_plugin_net)
    }
}
