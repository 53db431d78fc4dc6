package app.obdezo

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServer.awaitMain
import app.storage.LocalDataStore
import com.games.yikegames.R
import com.games.yikegames.ui.main.activity.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import android.os.Looper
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

/** The image feed, opened over the home screen on "event_open_img", from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ImageVideoFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theFeedFillsABatchOfImagesFromTheServersSourceAndBackClosesIt() {
        // The feed's sources come with the config APP fetched at start.
        awaitMain { LocalDataStore.getConfig().app_adv_param?.img_config?.sParams }
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()

        LiveEventBus.get<String>("event_open_img").post("")
        val feed = awaitMain { home.supportFragmentManager.fragments.firstOrNull { it is ImageVideoFragment } as ImageVideoFragment? }
        val pages = feed.requireView().findViewById<RecyclerView>(R.id.outerList)!!
        awaitMain { feed.videoList.takeIf { it.size == 20 } }

        // Each item is where the source's address led: 20 different images.
        assertEquals(20, pages.adapter?.itemCount)
        assertEquals(20, feed.videoList.map { it.url }.distinct().size)
        assertTrue(feed.videoList.all { it.url.matches(Regex("http://127\\.0\\.0\\.1:\\d+/game/art/feed-\\d+\\.png")) })
        assertEquals(View.GONE, feed.requireView().findViewById<View>(R.id.loadingPage)!!.visibility)

        // Back closes the feed, not the home screen; the event opens it again.
        @Suppress("DEPRECATION")
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("image_feed"))
        assertFalse(home.isFinishing)
        LiveEventBus.get<String>("event_open_img").post("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("image_feed") is ImageVideoFragment)
    }
}
