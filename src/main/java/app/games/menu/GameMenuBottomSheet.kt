/*
 * Builds a bottom-sheet menu for one game, showing its icon and title above a horizontal list of
 * actions. onCreate inflates the layout into binding, sets the window and cancel flags, and then
 * calls setupMenu, which fills menuItems, attaches the adapter and wires the click handlers. A
 * click looks up the item by position, reads its key, and either forwards the game across
 * processes when isMiniProgram is set, or records a tracking event and posts a local LiveEventBus
 * event. Each action then closes the sheet. show() additionally forces the sheet into its expanded
 * state once it is laid out.
 */
package app.games.menu

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerLayoutBinding
import ads.EventTracker
import ads.ImageLoader
import app.storage.GameCache
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.R
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.MenuInfo
import com.games.yikegames.ui.mine.activity.FeedBackAppletActivity
import com.games.yikegames.ui.program.adapter.MoreMenuNormalAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import intent.DialogHub

class GameMenuBottomSheet(
    context: AppCompatActivity,
    gameBean: GamesBean,
    private val isMiniProgram: Boolean = false
) : BottomSheetDialog(context, R.style.AppTheme_Dialog) {

    /**
     * Kept as the concrete AppCompatActivity so it can be used for resources, for inflating the
     * layout and for starting the feedback screen.
     */
    private val activity: AppCompatActivity = context
    private val game: GamesBean = gameBean
    /**
     * The adapter is handed this same list, so a clicked position indexes straight into it; it is
     * filled only by setupMenu.
     */
    private val menuItems: MutableList<MenuInfo> = ArrayList()
    /**
     * Assigned in onCreate before setupMenu runs, since setupMenu reads its views.
     */
    private lateinit var binding: RecyclerLayoutBinding

    /**
     * Each call appends to menuItems, so this relies on running once per instance from onCreate.
     * The result is always four items in a fixed order: refresh, share, one version-dependent
     * item, then feedback.
     */
    private fun setupMenu() {
        val refresh = activity.resources.getString(R.string.text_game_refresh)
        menuItems.add(MenuInfo("refresh", refresh, R.drawable.ic_refresh))

        val share = activity.resources.getString(R.string.text_share_link)
        menuItems.add(MenuInfo("share", share, R.drawable.ic_share_black))

        // The two SDK checks are mutually exclusive, so exactly one of add_desktop or detail is
        // added. For example, on API 26 the list is refresh, share, add_desktop, feedback, so
        // position 2 maps to add_desktop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            GameCache.prepareShortcut()
            val desktop = activity.resources.getString(R.string.text_add_desktop)
            menuItems.add(MenuInfo("add_desktop", desktop, R.drawable.ic_add_desktop))
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val detail = activity.resources.getString(R.string.text_game_introduce)
            menuItems.add(MenuInfo("detail", detail, R.drawable.ic_about_game))
        }

        val feedBack = activity.resources.getString(R.string.text_feedback)
        menuItems.add(MenuInfo("feedback", feedBack, R.drawable.ic_err))

        val adapter = MoreMenuNormalAdapter(menuItems)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        // 小程序模式下菜单事件跨进程转发，否则在本进程内处理
        adapter.setOnItemClickListener { _, _, rawPosition ->
            try {
                // Any exception in this block, such as an out-of-range position, is caught below
                // and only printed, so the sheet then stays open.
                val menuInfo = menuItems[rawPosition]
                when (menuInfo.key) {
                    "add_desktop" -> {
                        // In mini-program mode the whole GamesBean is posted across processes and
                        // no tracking event is sent here.
                        if (isMiniProgram) {
                            LiveEventBus.get<GamesBean>("event_mini_menu_adddesktop").postAcrossProcess(game)
                        } else {
                            EventTracker.trackEvent(
                                "menu_detail_click",
                                hashMapOf("game_id" to (game.code ?: ""), "game_name" to EventTracker.gameName(game), "type" to "add_desktop")
                            )
                            LogUtils.e("是否显示", GameCache.isShortcutShown())
                            if (!GameCache.isShortcutShown()) {
                                // The guide is shown only while GameCache reports that the
                                // shortcut prompt has not yet been shown. If the top activity is
                                // not a FragmentActivity, the cast throws, and the desktop event
                                // and dismiss are skipped.
                                DialogHub.showShortcutGuide(ActivityUtils.getTopActivity() as FragmentActivity)
                            }
                            LiveEventBus.get<GamesBean>("event_game_desktop").post(game)
                        }
                        dismiss()
                    }
                    "detail" -> {
                        // In mini-program mode this key only dismisses the sheet; nothing is
                        // posted.
                        if (!isMiniProgram) {
                            EventTracker.trackEvent(
                                "menu_detail_click",
                                hashMapOf("game_id" to (game.code ?: ""), "game_name" to EventTracker.gameName(game), "type" to "detail")
                            )
                            LiveEventBus.get<String>("event_show_introduce_page").post("")
                        }
                        dismiss()
                    }
                    "feedback" -> {
                        if (isMiniProgram) {
                            LiveEventBus.get<GamesBean>("event_mini_menu_feedback").postAcrossProcess(game)
                        } else {
                            EventTracker.trackEvent(
                                "menu_detail_click",
                                hashMapOf("game_id" to (game.code ?: ""), "game_name" to EventTracker.gameName(game), "type" to "feedback")
                            )
                            FeedBackAppletActivity.start(activity, game.icon, game.game_title)
                        }
                        dismiss()
                    }
                    "share" -> {
                        if (isMiniProgram) {
                            LiveEventBus.get<GamesBean>("event_mini_menu_share").postAcrossProcess(game)
                        } else {
                            EventTracker.trackEvent(
                                "menu_detail_click",
                                hashMapOf("game_id" to (game.code ?: ""), "game_name" to EventTracker.gameName(game), "type" to "share")
                            )
                            // Unlike the other local branches, this one sends only the game code,
                            // not the whole bean.
                            LiveEventBus.get<String>("event_share_link").broadcast(game.code, true, true)
                        }
                        dismiss()
                    }
                    "refresh" -> {
                        if (isMiniProgram) {
                            LiveEventBus.get<GamesBean>("event_mini_menu_refresh").postAcrossProcess(game)
                        } else {
                            EventTracker.trackEvent(
                                "menu_detail_click",
                                hashMapOf("game_id" to (game.code ?: ""), "game_name" to EventTracker.gameName(game), "type" to "refresh")
                            )
                            LiveEventBus.get<GamesBean>("event_game_refresh").post(game)
                        }
                        dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        ImageLoader.loadWithDefaultPlaceholder(binding.ivAvatar, game.icon ?: "")
        binding.subtitleText.text = game.game_title ?: ""

        binding.iconImage.setOnClickListener {
            EventTracker.trackEvent(
                "menu_detail_click",
                hashMapOf("game_id" to (game.code ?: ""), "game_name" to EventTracker.gameName(game), "type" to "close")
            )
            dismiss()
        }
    }

    private fun isFullscreen(activity: Activity?): Boolean {
        // True only when the FLAG_FULLSCREEN bit is set on the activity window; a null activity
        // gives false.
        return activity != null && (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still delivers ACTION_OUTSIDE events to the dialog.
        window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_layout, null, false)
        setContentView(binding.root)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Copies the owner's fullscreen flag so that showing the sheet does not bring the status
        // bar back.
        if (isFullscreen(ownerActivity)) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Must come after setContentView, because setupMenu uses the inflated binding.
        setupMenu()
    }

    override fun show() {
        super.show()
        // 强制展开 BottomSheet
        try {
            val sheet = findViewById<View>(com.blankj.utilcode.R.id.design_bottom_sheet)
            if (sheet != null) {
                // Posting defers the state change until after the sheet view is attached and laid
                // out. BottomSheetBehavior.from throws if the view has no such behavior, which the
                // catch absorbs.
                sheet.post {
                    val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet)
                    behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
