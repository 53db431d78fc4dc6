/*
 * Checks how DetailNavigator.openDetail turns a GoodsBean into the intent that opens a game: the
 * bean's screen value picks the portrait or landscape screen, and the extras carry the show-detail
 * flag and the game as JSON. Started intents are taken from Robolectric's shadow application, and
 * the game extra is parsed back into a GamesBean.
 */
package ads

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.ui.program.activity.OneMiniProgramActivity
import com.games.yikegames.ui.program.activity.ThreeMiniProgramActivity
import intent.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailNavigatorTest {

    private val portrait = OneMiniProgramActivity::class.java.name
    private val landscape = ThreeMiniProgramActivity::class.java.name
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun blankjUtilsKnowTheApp() {
        // Runs before each test so blankj Utils holds this application.
        Utils.init(app)
    }

    @Test
    fun portraitGamesOpenThePortraitScreenAndTheRestTheLandscapeOne() {
        // Screen 1 is the portrait case; the second and third arguments set the show-detail extra
        // and the source recorded in the game.
        DetailNavigator.openDetail(
            GoodsBean(code = "g1", name = "Puzzle", screen = 1, link = "https://game.example/g1"),
            true,
            "list"
        )
        val first = shadowOf(app).nextStartedActivity
        assertEquals(portrait, first.component?.className)
        assertTrue(first.getBooleanExtra(IntentKeys.showDetailKey(), false))
        // The bean's link comes back as the game's compressed field and the source as
        // shence.source.
        val game = GsonUtils.fromJson(first.getStringExtra(IntentKeys.gameKey()), GamesBean::class.java)
        assertEquals("g1", game.code)
        assertEquals("https://game.example/g1", game.compressed)
        assertEquals("list", game.shence?.source)

        // Only code and screen are set, and the optional arguments are left at their defaults.
        DetailNavigator.openDetail(GoodsBean(code = "g2", screen = 0))
        val second = shadowOf(app).nextStartedActivity
        assertEquals(landscape, second.component?.className)
        // The lookup defaults to true, so this passes only if the extra was put as false.
        assertFalse(second.getBooleanExtra(IntentKeys.showDetailKey(), true))
    }
}
