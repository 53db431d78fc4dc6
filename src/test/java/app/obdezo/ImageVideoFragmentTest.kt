/*
 * Runs MainActivity against the server StandInServer points the app at, and opens
 * ImageVideoFragment through the "event_open_img" event. awaitMain turns the main looper until a
 * value appears, so the tests that open the feed first wait for the config that APP fetched at
 * start, which carries the feed's sources in img_config.sParams. The tests check that a batch
 * fills with 20 distinct images and that back closes only the feed, that a failed source request
 * brings pendingRequests back to 0, that saveImage writes one file per image and stays silent when
 * the write fails, and that a feed added hidden loads once it is shown.
 */
package app.obdezo

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServer.awaitMain
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.logic.model.VideoParamsBean
import com.games.yikegames.ui.main.activity.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import android.os.Looper
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The image feed, opened over the home screen on "event_open_img", from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ImageVideoFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theFeedFillsABatchOfImagesFromTheServersSourceAndBackClosesIt() {
        // The feed's sources come with the config APP fetched at start.
        awaitMain { LocalDataStore.getConfig().app_adv_param?.img_config?.sParams }
        // Home is built only after the config has arrived, so the feed finds its sources.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()

        LiveEventBus.get<String>("event_open_img").post("")
        // The fragment is added later on the main looper, so it has to be awaited.
        val feed = awaitMain { home.supportFragmentManager.fragments.firstOrNull { it is ImageVideoFragment } as ImageVideoFragment? }
        val pages = feed.requireView().findViewById<RecyclerView>(R.id.outerList)!!
        // Waits for a full batch of 20 before the list, the adapter and the loading page are
        // checked.
        awaitMain { feed.videoList.takeIf { it.size == 20 } }

        // Each item is where the source's address led: 20 different images.
        assertEquals(20, pages.adapter?.itemCount)
        assertEquals(20, feed.videoList.map { it.url }.distinct().size)
        // Each url is a PNG under /game/art on the loopback server, on any port.
        assertTrue(feed.videoList.all { it.url.matches(Regex("http://127\\.0\\.0\\.1:\\d+/game/art/feed-\\d+\\.png")) })
        assertEquals(View.GONE, feed.requireView().findViewById<View>(R.id.loadingPage)!!.visibility)

        // Back closes the feed, not the home screen; the event opens it again.
        @Suppress("DEPRECATION")
        home.onBackPressed()
        // idle lets the fragment's removal finish before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("image_feed"))
        // The home screen keeps running while only the feed goes.
        assertFalse(home.isFinishing)
        LiveEventBus.get<String>("event_open_img").post("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("image_feed") is ImageVideoFragment)
    }

    @Test
    fun aFailedRequestOfTheParamsSourceEndsItsBatchSoTheNextCanStart() {
        awaitMain { LocalDataStore.getConfig().app_adv_param?.img_config?.sParams }
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // idle after set-up lets the home screen's start-up work settle before the config is
        // changed.
        shadowOf(Looper.getMainLooper()).idle()
        // The params source, at an address the server answers with 404.
        val config = LocalDataStore.getConfig()
        // Both source switches are set to "1", and the list is cut to one params source whose
        // address is rewritten to a path the server answers with 404.
        config.app_adv_param!!.img_config!!.apply {
            sourceNew = "1"
            source = "1"
            sParams = listOf(VideoParamsBean("1", "url", sParams!!.first().url!!.replace("/game/img/next", "/game/files/none")))
        }
        // Saved before the event, so the feed reads the changed config.
        LocalDataStore.saveConfig(config)

        LiveEventBus.get<String>("event_open_img").post("")
        val feed = awaitMain { home.supportFragmentManager.fragments.firstOrNull { it is ImageVideoFragment } as ImageVideoFragment? }
        // A private counter read by reflection; awaitMain waits until it is no longer 20, and the
        // failed request must have taken it to 0.
        val pending = ImageVideoFragment::class.java.getDeclaredField("pendingRequests").apply { isAccessible = true }
        // The prefetch starts a batch only at 0.
        assertEquals(0, awaitMain { pending.getInt(feed).takeIf { it != 20 } })
    }

    @Test
    fun eachSavedImageGetsAFileOfItsOwnAndAFailedWriteIsNotCalledSaved() {
        // A fragment that is not attached anywhere; saveImage is private and is reached by
        // reflection.
        val feed = ImageVideoFragment()
        val save = ImageVideoFragment::class.java.getDeclaredMethod("saveImage", Bitmap::class.java).apply { isAccessible = true }
        @Suppress("DEPRECATION")
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Emptied first, so the file count covers only these saves.
        pictures.deleteRecursively()
        save.invoke(feed, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        // A short sleep lets the clock move on between the saves, and idleFor runs what the first
        // save posted.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        save.invoke(feed, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        // Two saves give two files.
        assertEquals(2, pictures.listFiles()!!.size)

        // Pictures leads to a folder where no file can be made, even by root.
        pictures.deleteRecursively()
        // Pictures becomes a link to /proc, where creating a file fails.
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc"))
        shadowOf(Looper.getMainLooper()).idle()
        // The toast count before the failing save.
        val toasts = ShadowToast.shownToastCount()
        save.invoke(feed, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        shadowOf(Looper.getMainLooper()).idle()
        pictures.delete()
        // No new toast appears, so a failed write is not announced as saved; the link is removed
        // before the check.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun aFeedAddedHiddenLoadsWhenShown() {
        awaitMain { LocalDataStore.getConfig().app_adv_param?.img_config?.sParams }
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Added to the home body hidden and then shown in a second commit; the wait passes only if
        // showing starts the load.
        val feed = ImageVideoFragment.newInstance()
        home.supportFragmentManager.beginTransaction().add(R.id.home_page_body_frame, feed, "image_feed").hide(feed).commitNow()
        home.supportFragmentManager.beginTransaction().show(feed).commitNow()

        awaitMain { feed.videoList.takeIf { it.isNotEmpty() } }
    }
}
