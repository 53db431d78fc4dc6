package recommend

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import ads.DetailNavigator
import ads.EventTracker
import ads.ImageLoader
import app.recommend.RecommendDialog
import app.storage.GameCache
import app.storage.LocalDataStore
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.ShenceDetailBean
import com.jeremyliao.liveeventbus.LiveEventBus
import intent.IntentKeys

/**
 * The exit dialog of a game as a list of the recommended games: exit, close, add the game to the
 * desktop, or open one of the recommended games. It does what app.recommend.RecommendDialog does
 * with its fixed eight tiles.
 */
open class RecommendListDialog(
    context: AppCompatActivity,
    private val game: GamesBean,
    private val hotList: List<GoodsBean>,
    private val miniMenu: Boolean = false,
    private val finishActivityOnClose: Boolean = true
) : AppCompatDialog(context) {

    private val activity: AppCompatActivity = context

    /** One game a row; the grid dialog lays them out in columns. */
    protected open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.recommend_list)
        window?.setLayout(-1, -1)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        ImageLoader.loadRoundedPx(findViewById<ImageView>(R.id.ivRecomIcon)!!, game.icon, ConvertUtils.dp2px(6f))
        findViewById<View>(R.id.container2)!!.setOnClickListener { onExitClicked() }
        findViewById<View>(R.id.closeButton)!!.setOnClickListener { onCloseClicked() }
        val addDesktop = findViewById<View>(R.id.rlRecomCancel)!!
        addDesktop.visibility = if (Build.VERSION.SDK_INT >= 26) View.VISIBLE else View.GONE
        addDesktop.setOnClickListener { onAddDesktopClicked() }

        val adapter = GoodsAdapter(hotList.toMutableList())
        adapter.setOnItemClickListener { _, _, position -> onGoodsClicked(position) }
        val list = findViewById<RecyclerView>(R.id.recyclerView)!!
        list.layoutManager = createLayoutManager()
        list.adapter = adapter
        EventTracker.trackExposure(hotList, false)
    }

    private fun closeDialog() {
        LiveEventBus.get<String>("event_close_detail_page").post("")
        dismiss()
        if (finishActivityOnClose) {
            activity.finish()
        }
        if (miniMenu) {
            LiveEventBus.get<String>("event_mini_menu_exit").postAcrossProcess("")
        }
    }

    private fun onExitClicked() {
        EventTracker.trackEvent(null, "exit")
        closeDialog()
        if (LocalDataStore.isTriggerAdDue()) {
            AdManager.showInterstitial(activity, "", "recomClose", RecommendDialog.CloseInterstitialCallback())
        }
    }

    private fun onCloseClicked() {
        EventTracker.trackEvent(null, "close")
        LiveEventBus.get<String>("event_dismiss_detail_page").post("")
        dismiss()
    }

    private fun onAddDesktopClicked() {
        if (!GameCache.isLogin()) {
            IntentKeys.openLogin(activity)
        }
        EventTracker.trackEvent(null, "add")
        if (miniMenu) {
            LiveEventBus.get<GamesBean>("event_mini_menu_adddesktop").postAcrossProcess(game)
        } else {
            LiveEventBus.get<GamesBean>("event_game_desktop").post(game)
        }
        dismiss()
    }

    private fun onGoodsClicked(position: Int) {
        dismiss()
        LiveEventBus.get<String>("event_close_detail_page").post("")
        if (finishActivityOnClose) {
            activity.finish()
        }
        val goods = hotList[position]
        goods.shenceParams = ShenceDetailBean(
            game_name = goods.name_en,
            current_page = "recommendpage",
            previous_page = "gamedetailpage",
            source = "exit_window"
        )
        EventTracker.trackEvent(goods, "game")
        DetailNavigator.openDetail(goods, false)
    }

    private class GoodsAdapter(data: MutableList<GoodsBean>) :
        BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.recommend_item, data) {
        override fun convert(holder: BaseViewHolder, item: GoodsBean) {
            ImageLoader.loadRoundedPx(holder.getView(R.id.icon1), item.logo, ConvertUtils.dp2px(6f))
            holder.setText(R.id.text1, item.name)
        }
    }
}
