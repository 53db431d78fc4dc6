/*
 * Fills a recommend_bottom view with a game's detail. bindGameDetail sets the icon, title and
 * description, builds horizontal tag and screenshot lists and wires the close button to whatever
 * action the caller passes. The sheet passes its own dismiss; other holders of the same layout
 * pass their own close action.
 */
package recommend

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.ImageLoader
import com.blankj.utilcode.util.ConvertUtils
import com.games.yikegames.R
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.ImageBean
import com.games.yikegames.ui.detail.adapter.ImageAdapter
import com.games.yikegames.ui.detail.adapter.LabelAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The running game's introduction as a bottom sheet: icon, name, tags, screenshots and
 * description. Screenshots are landscape-sized for landscape games (screen 0).
 */
class RecommendBottomDialog(
    context: AppCompatActivity,
    private val game: GamesBean
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recommend_bottom)
        // The decor view only holds these ids once setContentView has run. Calling it first is
        // required, or the lookups find nothing and !! throws.
        bindGameDetail(window!!.decorView, game) { dismiss() }
    }
}

/** Fills a recommend_bottom view with [game]'s detail; [close] runs on its close button. */
internal fun bindGameDetail(root: View, game: GamesBean, close: () -> Unit) {
    val context = root.context
    // Every lookup uses !!, so a layout missing any of these ids throws here instead of showing a
    // partial view.
    ImageLoader.loadRoundedPx(root.findViewById<ImageView>(R.id.ivRecomIcon)!!, game.icon, ConvertUtils.dp2px(6f))
    root.findViewById<TextView>(R.id.text1)!!.text = game.game_title
    root.findViewById<TextView>(R.id.text2)!!.text = game.game_describe
    root.findViewById<View>(R.id.closeButton)!!.setOnClickListener { close() }

    val labels = root.findViewById<RecyclerView>(R.id.labelList)!!
    labels.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // The tags are copied into a new mutable list, so the adapter never changes game.game_type.
    labels.adapter = LabelAdapter(game.game_type.toMutableList())

    // The screenshots come joined by "|" (see BaseMiniActivity.transformGameBean).
    val images = game.images.split("|").filter { it.isNotEmpty() }
        .mapIndexed { index, url -> ImageBean(index.toLong(), url) }.toMutableList()
    // For example, "a|b||c" gives three screenshots with ids 0, 1 and 2: empty pieces are dropped
    // before indexing.
    val imageAdapter = ImageAdapter(images)
    // Any screen value other than 0 gets portrait sizing.
    if (game.screen == 0) imageAdapter.applyLandscapeSize() else imageAdapter.applyPortraitSize()
    val imageList = root.findViewById<RecyclerView>(R.id.imageList)!!
    imageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    imageList.adapter = imageAdapter
}
