/*
 * Shows a full-window exit dialog with a transparent background and hands every button and tile
 * click to RecommendDialog's shared handlers. It passes itself as the RecommendDialogHost, so
 * those handlers read game, activity, goodsList and the two flags from it. Subclasses change only
 * the layout manager, so the list and grid versions share the same clicks. Each onCreate records
 * an exposure for the whole goods list.
 */
package recommend

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.EventTracker
import ads.ImageLoader
import app.recommend.RecommendDialog
import app.recommend.RecommendDialogHost
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean

/**
 * The exit dialog of a game as a list of the recommended games: exit, close, add the game to the
 * desktop, or open one of the recommended games. It does what app.recommend.RecommendDialog does
 * with its fixed eight tiles.
 */
open class RecommendListDialog(
    context: AppCompatActivity,
    override val game: GamesBean,
    hotList: List<GoodsBean>,
    override val miniMenu: Boolean = false,
    override val finishActivityOnClose: Boolean = true
) : AppCompatDialog(context), RecommendDialogHost {

    /**
     * The constructor's activity is exposed through the host interface so the shared handlers can
     * reach it.
     */
    override val activity: AppCompatActivity = context
    /**
     * The positions passed to onGoodsClicked index the adapter's copy of this list; they match
     * because the adapter's data is not changed here.
     */
    override val goodsList: List<GoodsBean> = hotList

    /** One game a row; the grid dialog lays them out in columns. */
    protected open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, since a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.recommend_list)
        // With a match-parent size and a transparent window background, the layout, not the window
        // frame, decides what covers the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        ImageLoader.loadRoundedPx(findViewById<ImageView>(R.id.ivRecomIcon)!!, game.icon, ConvertUtils.dp2px(6f))
        findViewById<View>(R.id.container2)!!.setOnClickListener { RecommendDialog.onCloseClicked(this, it) }
        findViewById<View>(R.id.closeButton)!!.setOnClickListener { RecommendDialog.onDismissClicked(this, it) }
        val addDesktop = findViewById<View>(R.id.rlRecomCancel)!!
        // The add-to-desktop button shows only on API 26 and up; below that it is gone and takes
        // no space.
        addDesktop.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.VISIBLE else View.GONE
        addDesktop.setOnClickListener { RecommendDialog.onAddDesktopClicked(this, it) }

        val adapter = GoodsAdapter(goodsList.toMutableList())
        adapter.setOnItemClickListener { _, view, position -> RecommendDialog.onGoodsClicked(this, position, view) }
        val list = findViewById<RecyclerView>(R.id.recyclerView)!!
        list.layoutManager = createLayoutManager()
        list.adapter = adapter
        EventTracker.trackExposure(goodsList, false)
    }

    private class GoodsAdapter(data: MutableList<GoodsBean>) :
        BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.recommend_item, data) {
        override fun convert(holder: BaseViewHolder, item: GoodsBean) {
            ImageLoader.loadRoundedPx(holder.getView(R.id.icon1), item.logo, ConvertUtils.dp2px(6f))
            holder.setText(R.id.text1, item.name)
        }
    }
}
