package ads

import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.ShenceDetailBean
import org.junit.Assert.assertEquals
import org.junit.Test

class EventTrackerTest {

    @Test
    fun gamesAreReportedByTheirEnglishNameWhenTheyHaveOne() {
        assertEquals("Sky Run", EventTracker.gameName(GoodsBean(name = "天空跑酷", name_en = "Sky Run")))
        assertEquals("天空跑酷", EventTracker.gameName(GoodsBean(name = "天空跑酷", name_en = "")))
        val game = GamesBean(game_title = "天空跑酷", game_type = emptyList())
        assertEquals("天空跑酷", EventTracker.gameName(game))
        game.shence = ShenceDetailBean(game_name = "Sky Run")
        assertEquals("Sky Run", EventTracker.gameName(game))
    }
}
