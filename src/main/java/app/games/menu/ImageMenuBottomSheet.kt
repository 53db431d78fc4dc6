/*
 * Shows a horizontal row of menu actions for the current game in a bottom sheet, and turns each
 * tap into a tracking event plus either a LiveEventBus post or a screen launch. Callers set game
 * before the dialog is first shown, because onCreate inflates the layout and reads game for the
 * subtitle only at that point. Taps go from the adapter's click listener to handleMenuItem, which
 * branches on info.key. When actionsDisabled is true, a tapped item only closes the sheet, with no
 * tracking or posting. show() forces the sheet fully expanded once it has been laid out.
 */
package app.games.menu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.games.yikegames.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.MenuInfo
import com.games.yikegames.ui.mine.activity.FeedbackActivity
import com.games.yikegames.ui.program.adapter.MoreMenuNormalAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.ImageTextBinding
import app.databinding.RecyclerLayoutBinding
import ads.EventTracker

/**
 * Bottom sheet dialog with the image feed's menu (refresh, share, download, feedback).
 */
class ImageMenuBottomSheet(private val activity: Activity, private val actionsDisabled: Boolean = false) :
    BottomSheetDialog(activity, R.style.AppTheme_Dialog) {

    /**
     * Filled once in initMenuItems in the order refresh, share, download, feedback, which is the
     * order of the adapter positions used to resolve clicks.
     */
    private val menuItems: MutableList<MenuInfo> = ArrayList()
    /**
     * Assigned in onCreate before initMenuItems uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerLayoutBinding
    /**
     * Read for the subtitle at creation and for event parameters on each tap; when it is null,
     * most events send "video" as game_id.
     */
    var game: GamesBean? = null

    private fun getMenuItems(): List<MenuInfo> = menuItems

    private fun onMenuItemClicked(info: MenuInfo) {
        handleMenuItem(info)
    }

    private fun initMenuItems() {
        // Refresh
        val refreshTitle = activity.resources.getString(R.string.text_game_refresh)
        menuItems.add(MenuInfo("refresh", refreshTitle, R.mipmap.ic_menu_refresh))

        // Share
        val shareTitle = activity.resources.getString(R.string.text_share_link)
        menuItems.add(MenuInfo("share", shareTitle, R.mipmap.ic_menu_share))

        // Download
        menuItems.add(MenuInfo("download", "download", R.mipmap.ic_menu_download))

        // Feedback
        val feedbackTitle = activity.resources.getString(R.string.feedback)
        menuItems.add(MenuInfo("feedback", feedbackTitle, R.mipmap.ic_menu_feedback))

        // The adapter gets this same list, so the positions that clicks report index directly into
        // menuItems.
        val adapter: BaseQuickAdapter<MenuInfo, BaseDataBindingHolder<ImageTextBinding>> =
            MoreMenuNormalAdapter(menuItems)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Exceptions from a stale position or a failing handler are printed and swallowed, so a
        // tap cannot crash the dialog.
        adapter.setOnItemClickListener { _, _, position ->
            try {
                onMenuItemClicked(getMenuItems()[position])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.subtitleText.text = game?.game_title ?: ""
        binding.iconImage.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        val par = mutableMapOf<String, String>()
        // With no game set, the event sent is menu_detail_click with {game_id=video, type=close}.
        par["game_id"] = game?.code ?: "video"
        par["type"] = "close"
        EventTracker.trackEvent("menu_detail_click", par)
        dismiss()
    }
    private fun isFullscreen(activity: Activity?): Boolean {
        if (activity == null) return false
        val params = activity.window.attributes
        // Masking the flags and then comparing gives true only when the fullscreen bit is set in
        // the activity's window flags.
        return (params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }
    private fun handleMenuItem(info: MenuInfo) {
        try {
            // The branch is chosen by info.key; a key that matches no branch does nothing and
            // leaves the sheet open.
            when (info.key) {
                "detail" -> {
                    if (!actionsDisabled) {
                        val par = mutableMapOf<String, String>()
                        par["game_id"] =  game?.code ?: "video"
                        par["type"] = "detail"
                        EventTracker.trackEvent("menu_detail_click", par)
                    }
                    dismiss()
                }

                "feedback" -> {
                    if (!actionsDisabled) {
                        val par = mutableMapOf<String, String>()
                        par["game_id"] =  game?.code ?: "video"
                        par["type"] = "feedback"
                        EventTracker.trackEvent("menu_detail_click", par)

                        FeedbackActivity.startFeedbackActivity(activity)
                    }
                    dismiss()
                }

                "share" -> {
                    if (!actionsDisabled) {
                        val par = mutableMapOf<String, String>()
                        // Unlike the other branches, a missing game sends an empty game_id here,
                        // together with the name from EventTracker.gameName.
                        par["game_id"] =  game?.code ?: ""
                        par["game_name"] =  EventTracker.gameName(game)
                        par["type"] = "share"
                        EventTracker.trackEvent("menu_detail_click", par)

                        // Posts an empty string, so subscribers get only a signal and must find
                        // the item to share themselves.
                        LiveEventBus.get<String>("event_share_video").post("")
                    }
                    dismiss()
                }

                "refresh" -> {
                    if (!actionsDisabled) {
                        val par = mutableMapOf<String, String>()
                        par["game_id"] =  game?.code ?: "video"
                        par["type"] = "refresh"
                        EventTracker.trackEvent("menu_detail_click", par)
                        // Posts game, which may be null, so a listener can reload that game's
                        // content.
                        LiveEventBus.get<GamesBean>("event_refresh_video").post(game)
                    }
                    dismiss()
                }

                "download" -> {
                    if (!actionsDisabled) {
                        val par = mutableMapOf<String, String>()
                        par["game_id"] =  game?.code ?: "video"
                        par["type"] = "download"
                        EventTracker.trackEvent("menu_detail_click", par)

                        LiveEventBus.get<String>("event_download_video").post("")
                    }
                    dismiss()
                }

                else -> { /* No action */ }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun expandSheet(view: View) {
        // from() throws if the view's layout params do not carry a BottomSheetBehavior; the caller
        // in show() catches that.
        val behavior = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the window are reported to the dialog, and FLAG_NOT_TOUCH_MODAL lets
        // those outside touches reach the windows behind it.
        window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_layout, null, false)
        setContentView(binding.root)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Copies the activity's fullscreen flag so the dialog window doesn't bring back the status
        // bar.
        if (isFullscreen(activity)) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Must run after setContentView, because it wires up views held in binding.
        initMenuItems()
    }

    override fun show() {
        super.show()
        try {
            // design_bottom_sheet is the Material container that BottomSheetDialog wraps its
            // content in, and it can only be found after super.show() has created the view
            // hierarchy.
            val sheet = findViewById<View>(R.id.design_bottom_sheet)
            // Posting delays expansion until after the pending layout pass, so the sheet opens
            // fully expanded rather than at its peek height.
            sheet?.post { expandSheet(sheet) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
