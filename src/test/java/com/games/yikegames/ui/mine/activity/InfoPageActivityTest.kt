/*
 * Exercises the debug page that a long press on the settings title opens, with buttons for a test
 * notification, the play records, opening a link or the image feed through the home screen,
 * backing up and restoring WebView data, and saving the app config. Links and the image feed go
 * through MainActivity. The first test therefore keeps a built home screen alive and builds
 * another one from the intent the page queues. The other tests call initPush on the application
 * before building the page.
 */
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
import com.blankj.utilcode.util.PathUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.ui.web.UrlWebActivity
import intent.IntentKeys
import java.io.File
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
        // Kept alive because the image feed button below adds its fragment to this activity.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<TextView>(R.id.title_name)!!.performLongClick()
        // The long press queued this intent, and the page is built from it next.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InfoPageActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(InfoPageActivity::class.java, opened).setup().get()

        // The test notification is posted once notifications are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        page.findViewById<View>(R.id.notifyButton)!!.performClick()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // The expected title keeps its trailing space.
        assertEquals("test push ", shadowOf(notifications).getNotification(1002)
            .extras.getString(Notification.EXTRA_TITLE))

        page.findViewById<View>(R.id.gamesListButton)!!.performClick()
        assertEquals(GamesListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // A typed link goes to the home screen, which opens it.
        page.findViewById<EditText>(R.id.urlInput)!!.setText("https://h5.example/news")
        // The page hands the link to the home screen rather than opening it itself.
        page.findViewById<View>(R.id.openDetailButton)!!.performClick()
        // Building the home screen from that intent makes it start UrlWebActivity.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // first throws if no UrlWebActivity start was queued.
        val web = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == UrlWebActivity::class.java.name }
        // The link arrives as the content of a WebBean passed as a serializable extra.
        assertEquals("https://h5.example/news", (web.getSerializableExtra(IntentKeys.ExtraKeys.getWebBeanKey()) as WebBean).content)
        page.findViewById<View>(R.id.openImgButton)!!.performClick()
        // Lets the fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("image_feed") is ImageVideoFragment)
    }

    @Test
    fun theWebViewDataIsBackedUpInsideTheAppAndRestoredFromThere() {
        (StandInServer.startApp() as APP).initPush()
        val page = Robolectric.buildActivity(InfoPageActivity::class.java).setup().get()
        // The cookies file sits under app_webview in the app's internal data directory.
        val cookies = File(PathUtils.getInternalAppDataPath(), "app_webview/Cookies")
        cookies.parentFile!!.mkdirs()
        cookies.writeText("session=1")
        // Packs the WebView data into record.zip in the internal files directory.
        page.findViewById<View>(R.id.resetButton)!!.performClick()
        // The copy stays in the app's own files, out of other apps' reach.
        assertTrue(File(PathUtils.getInternalAppFilesPath(), "record.zip").exists())

        // Deleted so that the restore has to bring it back from the archive.
        cookies.delete()
        page.findViewById<View>(R.id.restoreButton)!!.performClick()
        // The file has the same content it had before the backup.
        assertEquals("session=1", cookies.readText())
    }

    @Test
    fun theEditedAppConfigIsSavedAndReadBack() {
        // Push is set up by the home screen before anything reaches the debug page.
        (RuntimeEnvironment.getApplication() as APP).initPush()
        val page = Robolectric.buildActivity(InfoPageActivity::class.java).setup().get()
        assertEquals("DebugMode", page.findViewById<TextView>(R.id.title_name)!!.text.toString())

        // Each JSON field lands on the matching field of the stored config's app_config.
        page.findViewById<EditText>(R.id.appConfigInput)!!.setText(
            """{"type":"1","app_id":"a9","h5_url":"https://h5.example/","h5_detail_url":"https://h5.example/d?code=","support_plugin_net":"1"}"""
        )
        page.findViewById<View>(R.id.saveConfigButton)!!.performClick()

        // Read back from LocalDataStore rather than from the page's views.
        val saved = LocalDataStore.getConfig().app_config!!
        assertEquals("a9", saved.app_id)
        assertEquals("https://h5.example/d?code=", saved.h5_detail_url)
        assertEquals("1", saved.support_plugin_net)
    }
}
