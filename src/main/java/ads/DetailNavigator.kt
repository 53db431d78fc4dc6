package ads

import android.content.Intent
import app.storage.LocalDataStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.ShenceDetailBean
import com.games.yikegames.ui.program.activity.OneMiniProgramActivity
import com.games.yikegames.ui.program.activity.ThreeMiniProgramActivity
import intent.IntentKeys

/**
 * Opens a game in its mini-game screen: the portrait screen for portrait games, the landscape one
 * for the rest. With showDetail the screen also opens the game's detail sheet once it has loaded.
 */
object DetailNavigator {

    /** [sourceName] is the part of the app the game was picked from, kept for its events. */
    fun openDetail(goods: GoodsBean, showDetail: Boolean = false, sourceName: String = "") {
        // When present, the goods' own params object is changed in place. Without one, a fresh
        // object takes the source.
        val shence = goods.shenceParams ?: ShenceDetailBean()
        if (sourceName.isNotEmpty()) {
            shence.source = sourceName
        }
        // The local play record, which the mine page shows first (and alone without a uid).
        LocalDataStore.savePlayRecord(goods)
        // Only the converted game reaches the screen; the goods bean itself is not passed on.
        startGame(toGame(goods, shence), showDetail)
    }

    /** Reopens a game whose mini-program page failed; nothing opens without the game. */
    fun navigateToGame(appId: String, code: String, game: GamesBean?) {
        if (game == null) return
        // Only missing ids are filled in, and the game passed in is changed.
        if (game.appId.isNullOrEmpty()) {
            game.appId = appId
        }
        if (game.code.isEmpty()) {
            game.code = code
        }
        startGame(game, false)
    }

    private fun startGame(game: GamesBean, showDetail: Boolean) {
        // The games played feed the home-screen widget's recommendations.
        LocalDataStore.savePlayHistory(game.code)
        // isPortrait alone picks the screen.
        val screen = if (game.isPortrait) OneMiniProgramActivity::class.java else ThreeMiniProgramActivity::class.java
        // The app context is used, so no current activity is needed to start the screen.
        val intent = Intent(Utils.getApp(), screen)
            .putExtra(IntentKeys.gameKey(), GsonUtils.toJson(game))
            .putExtra(IntentKeys.showDetailKey(), showDetail)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Missing text fields become empty strings. Slider urls are joined by "|", e.g. [a, b] gives
     * "a|b". Both id and code take the goods code.
     */
    private fun toGame(goods: GoodsBean, shence: ShenceDetailBean): GamesBean = GamesBean(
        game_title = goods.name ?: "",
        logo = goods.logo ?: "",
        images = goods.slider?.joinToString(separator = "|") ?: "",
        image = goods.cover ?: "",
        game_describe = goods.remark ?: "",
        icon = goods.logo ?: "",
        remark = goods.remark ?: "",
        screen = goods.screen,
        id = goods.code,
        follow = goods.follow,
        compressed = goods.link ?: "",
        game_type = goods.mark ?: ArrayList(),
        code = goods.code,
        num_read = goods.num_read,
        num_score = goods.num_score,
        ytblink = goods.ytblink,
        shence = shence,
        appId = goods.appId
    )
}
