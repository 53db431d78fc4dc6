package recommend

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean

/** The exit dialog of a portrait game: the recommended games in a grid of three columns. */
class RecommendGridDialog(
    context: AppCompatActivity,
    game: GamesBean,
    hotList: List<GoodsBean>
) : RecommendListDialog(context, game, hotList) {

    /**
     * Three columns; everything else is inherited from the list dialog.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 3)
}
