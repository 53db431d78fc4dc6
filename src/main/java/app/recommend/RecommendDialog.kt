/*
 * Builds an exit dialog for one game: it shows a grid of up to eight recommended goods and buttons
 * to exit, dismiss, or add the game to the desktop. onCreate inflates the layout, sizes and flags
 * the window, then wires every click to handlers in the companion object. Those handlers take a
 * RecommendDialogHost rather than this class, so other dialogs can share them. They report
 * outcomes by posting LiveEventBus events, and in mini-menu mode they post across processes.
 * Exposure of the goods list is tracked once, when the dialog is created.
 */
package app.recommend

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.games.yikegames.R
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.ShenceDetailBean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject
import app.databinding.AppGridBinding
import ads.AdManager
import ads.DetailNavigator
import ads.EventTracker
import ads.ImageLoader
import app.storage.GameCache
import app.storage.LocalDataStore
import com.blankj.utilcode.util.ConvertUtils
import intent.IntentKeys

/** What RecommendDialog's exit handlers need of an exit dialog; the list and grid dialogs are hosts too. */
interface RecommendDialogHost {
    /**
     * Nullable, so handlers use a safe call and skip finish() or pass null onward when there is no
     * activity.
     */
    val activity: AppCompatActivity?
    val game: GamesBean
    /**
     * Selects cross-process events and screen-pixel window sizing instead of in-process events and
     * MATCH_PARENT.
     */
    val miniMenu: Boolean
    val finishActivityOnClose: Boolean
    /**
     * onGoodsClicked reads this by the clicked index, so every wired index must be valid here.
     */
    val goodsList: List<GoodsBean>
    fun dismiss()
}

class RecommendDialog(
    context: AppCompatActivity,
    override val game: GamesBean,
    private val hotList: List<GoodsBean>,
    override val miniMenu: Boolean = false,
    override val finishActivityOnClose: Boolean = true
) : AppCompatDialog(context), RecommendDialogHost {

    override val activity: AppCompatActivity? = context
    /**
     * Assigned in onCreate, so setupButtons and refreshGoodsViews must not run before it.
     */
    private lateinit var binding: AppGridBinding
    override val goodsList: List<GoodsBean> = hotList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with NOT_TOUCH_MODAL, touches outside the dialog reach the windows behind it,
        // and the dialog still receives them as ACTION_OUTSIDE.
        window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<AppGridBinding>(
            layoutInflater,
            R.layout.app_grid,
            null,
            false
        )
        setContentView(binding.root)

        window?.apply {
            if (miniMenu) {
                setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                setBackgroundDrawableResource(android.R.color.transparent)
            } else {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // The dialog copies the owner's fullscreen flag so it does not bring back the status bar;
        // with no owner activity the check returns false.
        if (isActivityFullscreen(ownerActivity)) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        setupButtons()
        refreshGoodsViews()
        EventTracker.trackExposure(hotList, false)
    }

    private fun isActivityFullscreen(activity: Activity?): Boolean {
        if (activity == null) return false
        val flags = activity.window.attributes.flags
        // The result is true only if the FULLSCREEN bit is set in the mask, whatever other flags
        // are present.
        return (flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    // Consume touches reported as outside the dialog (ACTION_OUTSIDE)
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true before super means Dialog's default outside-touch cancel never sees
        // ACTION_OUTSIDE, even though canceled-on-touch-outside is enabled.
        if (event.action == MotionEvent.ACTION_OUTSIDE) return true
        return super.onTouchEvent(event)
    }

    private fun setupButtons() {
        ImageLoader.loadRoundedPx(binding.ivRecomIcon, game.icon, ConvertUtils.dp2px(6f))
        binding.container2.setOnClickListener { onCloseClicked(this@RecommendDialog, it) }
        binding.closeButton.setOnClickListener { onDismissClicked(this@RecommendDialog, it) }

        // The add-to-desktop row shows only on API 26 and above. Its listener is still set on
        // older versions, but a GONE view gets no clicks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.rlRecomCancel.visibility = View.VISIBLE
        } else {
            binding.rlRecomCancel.visibility = View.GONE
        }
        binding.rlRecomCancel.setOnClickListener { onAddDesktopClicked(this@RecommendDialog, it) }
    }

    private fun refreshGoodsViews() {
        // Slots are ordered 5 to 8, then 1 to 4, so goods are placed from slot 5 first. With three
        // goods, text5 to text7 and icon5 to icon7 show, and the rest stay INVISIBLE so the grid
        // keeps its layout space.
        val textViews = listOf(
            binding.text5, binding.text6, binding.text7, binding.text8,
            binding.text1, binding.text2, binding.text3, binding.text4
        )
        val imageViews = listOf(
            binding.icon5, binding.icon6, binding.icon7, binding.icon8,
            binding.icon1, binding.icon2, binding.icon3, binding.icon4
        )

        imageViews.forEach { it.visibility = View.INVISIBLE }
        textViews.forEach { it.visibility = View.INVISIBLE }

        // Caps the list at eight slots; an empty list leaves every slot hidden.
        val maxItems = minOf(goodsList.size, imageViews.size)
        for (index in 0 until maxItems) {
            imageViews[index].visibility = View.VISIBLE
            textViews[index].visibility = View.VISIBLE
            ImageLoader.loadRoundedPx(
                imageViews[index],
                goodsList[index].logo,
                ConvertUtils.dp2px(6f)
            )
            textViews[index].text = goodsList[index].name
            // Only icons are clickable. Each listener captures its own index, which is later
            // looked up in goodsList.
            imageViews[index].setOnClickListener { view ->
                onGoodsClicked(this@RecommendDialog, index, view)
            }
        }
    }

    companion object {
        /**
         * The close event is posted before dismissing. The activity is finished only when asked,
         * and the mini-menu exit is sent across processes.
         */
        private fun closeDialog(dialog: RecommendDialogHost) {
            LiveEventBus.get<String>("event_close_detail_page").post("")
            dialog.dismiss()
            if (dialog.finishActivityOnClose) {
                dialog.activity?.finish()
            }
            if (dialog.miniMenu) {
                LiveEventBus.get<String>("event_mini_menu_exit").postAcrossProcess("")
            }
        }

        internal fun onCloseClicked(dialog: RecommendDialogHost, view: View) {
            EventTracker.trackEvent(null, "exit")
            // When an ad is due, the dialog is closed first and the interstitial is requested
            // afterward with the "recomClose" placement.
            if (LocalDataStore.isTriggerAdDue()) {
                closeDialog(dialog)
                AdManager.showInterstitial(
                    dialog.activity,
                    "",
                    "recomClose",
                    CloseInterstitialCallback()
                )
            } else {
                closeDialog(dialog)
            }
        }

        internal fun onDismissClicked(dialog: RecommendDialogHost, view: View) {
            EventTracker.trackEvent(null, "close")
            // Unlike onCloseClicked, this only hides the dialog; it never finishes the activity or
            // checks for an ad.
            LiveEventBus.get<String>("event_dismiss_detail_page").post("")
            dialog.dismiss()
        }

        internal fun onAddDesktopClicked(dialog: RecommendDialogHost, view: View) {
            // A logged-out user is sent to login, but the add event is still posted and the dialog
            // still dismissed.
            if (!GameCache.isLogin()) {
                IntentKeys.openLogin(dialog.activity)
            }
            EventTracker.trackEvent(null, "add")
            if (dialog.miniMenu) {
                LiveEventBus.get<GamesBean>("event_mini_menu_adddesktop")
                    .postAcrossProcess(dialog.game)
            } else {
                LiveEventBus.get<GamesBean>("event_game_desktop").post(dialog.game)
            }
            dialog.dismiss()
        }

        internal fun onGoodsClicked(dialog: RecommendDialogHost, index: Int, view: View) {
            dialog.dismiss()
            LiveEventBus.get<String>("event_close_detail_page").post("")
            if (dialog.finishActivityOnClose) {
                dialog.activity?.finish()
            }
            // Closing happens before the lookup, so goodsList must stay readable after dismiss.
            val goods = dialog.goodsList[index]
            val detailBean = ShenceDetailBean(
                game_name = goods.name_en,
                current_page = "recommendpage",
                previous_page = "gamedetailpage",
                source = "exit_window"
            )
            // This mutates the shared bean, so anything else holding the same GoodsBean sees these
            // tracking params.
            goods.shenceParams = detailBean
            EventTracker.trackEvent(goods, "game")
            DetailNavigator.openDetail(goods, false)
        }
    }

    /**
     * Every callback is a no-op except close, which only logs.
     */
    internal class CloseInterstitialCallback : AdManager.InterstitialCallback {
        override fun onInterstitialAdVideoError() {}
        override fun onAdLoaded(code: Int, message: String) {}
        override fun onAdLoadFailed(code: Int, message: String) {}
        override fun onInterstitialAdShow(message: JSONObject) {}
        override fun onInterstitialAdClicked() {}
        override fun onInterstitialAdClose(adObject: AdObject) {
            LogUtils.d("Interstitial onAdClose")
        }
    }
}
