/*
 * Hosts one H5 game in a pooled web view inside a mini-program style screen with a loading page, a
 * capsule menu, a title bar and an optional back button. initView acquires the web view, attaches
 * it and shows the loading page. initData uses that webView, so initView has to run first;
 * initData then resolves the game, wires the capsule and event-bus observers, loads the game's
 * compressed URL and starts an 18-second progress timer. The web view listener drives the rest:
 * page starts toggle the back button, page finishes hide the loading page or keep polling, and
 * load errors show a refresh layout that restarts loading. Every countdown shares the
 * countDownTimer field.
 */
package com.games.yikegames.ui.program.activity

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ThreadUtils
import com.games.yikegames.R
import com.games.yikegames.base.APP
import com.games.yikegames.base.BaseMiniActivity
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.uitl.FinProgressView2
import com.games.yikegames.widget.load.PlaceHolderView
import com.games.yikegames.widget.webview.RobustWebView
import com.games.yikegames.widget.webview.WebViewCacheHolder
import com.games.yikegames.widget.webview.WebViewListener
import com.jeremyliao.liveeventbus.LiveEventBus

import ads.EventTracker
import ads.ImageLoader
import app.databinding.MainLayoutBinding
import intent.IntentKeys
import app.storage.GameCache

import java.util.HashMap

class ThreeMiniProgramActivity : BaseMiniActivity<MainLayoutBinding>(R.layout.main_layout) {

    /**
     * Single shared timer slot. startCountDown cancels whatever it holds before replacing it, and
     * onDestroy cancels it so it stops ticking after destruction.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by each progress callback to whether the reported percentage is exactly 99.
     * checkLoadProgress reads it to choose between hiding the loading page and polling again.
     */
    private var progressComplete = false

    //shence参数
    override var startTimeStamp = 0L
    /**
     * Guards shenceGameStart so it fires once per activity, on the first finished page that is not
     * about:blank. Later finishes, reloads included, do not repeat it.
     */
    private var gameLoaded = false
    private var loadStartTimeStamp = 0L

    /**
     * When the extra is absent, getStringExtra gives null, toString() turns it into "null" and
     * Gson parses that to null, so the cached current game is used. The !! throws if that cache is
     * empty. The game must be set before initDialog and every later step, because all listeners
     * read it.
     */
    override fun initData() {
        if (ObjectUtils.isNotEmpty(intent))
            this.game = GsonUtils.fromJson(
                intent.getStringExtra(IntentKeys.gameKey())
                    .toString(),
                GamesBean::class.java
            ) ?: GameCache.getCurrentGame()!!
        if (ObjectUtils.isEmpty(this.game))
            this.game = GameCache.getCurrentGame()!!
        initDialog(true, this.game)

        //显示游戏图标
        val logoView: ImageView = this@ThreeMiniProgramActivity.binding.ivMiniLogo
        ImageLoader.loadWithDefaultPlaceholder(logoView, game.icon)

        //设置游戏原icon为 任务管理器对应后台图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            // view2Bitmap copies whatever the logo view shows at that moment, so the recent-tasks
            // snapshot is taken a second after the icon load starts rather than immediately.
            ThreadUtils.runOnUiThreadDelayed({
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        game.game_title,
                        ImageUtils.view2Bitmap(logoView)
                    )
                )
            }, 1000)
        LogUtils.e("添加记录3")
        //菜单弹窗
        binding.capsule.setOnMenuClickListener {
            EventTracker.trackEvent("game_menu")
            // The menu swaps between two dialogs. With the share dialog open, a tap replaces it
            // with the more dialog. Otherwise any open more dialog is closed and the share dialog
            // shown, so at most one of them is up after a tap.
            if (isShowShareDialog()) {
                dismissShareDialog()
                showMoreDialog()
            } else {
                if (isShowMoreDialog()) dismissMoreDialog()
                showShareDialog()
            }
        }
        //关闭
        binding.capsule.setOnCloseClickListener { close(true) }
        //webView监听事件绑定
        webView?.webViewListener(webViewListener)
        //调用webView初始loadUrl方法
        webView?.loadUrl(game.compressed)
        //启动加载进度计时
        startCountDown()
        loadStartTimeStamp = System.nanoTime()

        //如果SDK>=26，监听添加桌面图标事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both observers are bound to this activity's lifecycle. The id check ignores events
            // that carry another game.
            LiveEventBus.get<GamesBean>("event_game_desktop").observe(this@ThreeMiniProgramActivity) {
                if (it.id == game.id) {
                    createDesktopShortcut()
                }
            }
        }

        //刷新游戏
        LiveEventBus.get<GamesBean>("event_game_refresh").observe(
            this@ThreeMiniProgramActivity
        ) {
            if (it.id == game.id) {
                // reload() reloads the current page, which may be one navigated to from the game
                // URL rather than the game URL itself.
                webView?.reload()
            }
        }
        //游戏标题
        binding.subtitleText.setText(game.game_title)
        binding.subtitleText.setOnClickListener { showGoodsDetailPage(true, game) }
        //显示标题和图标
        showTitleAndIcon(game.game_title, game.icon)
    }

    /**
     * The loading page is shown and the capsule put into loading mode here; they stay that way
     * until checkLoadProgress hides them or an error swaps in the refresh layout.
     */
    override fun initView() {

        //设置顶部margins距离 兼容顶部状态栏
        setMarginTopEqualStatusBarHeight(binding.clMiniSpace, true)
        BarUtils.setStatusBarVisibility(this@ThreeMiniProgramActivity, false)

        //设置容器高度
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ConvertUtils.dp2px(29f)
        )
        // The left frame is fixed at 29dp high, overriding whatever height the layout gave it.
        binding.leftFrame.layoutParams = params

        /*
         * 加载网页
         * 从池里取出webview
         * 若webview已有父容器，清空该父容器
         */
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        // A pooled view can still have a parent; addView throws if the child still has one, so it
        // is detached before it is added to topFrame.
        if (webView!!.getWebView().parent is ViewGroup) {
            (webView!!.getWebView().parent as ViewGroup).removeAllViews()
        }
        webView?.addHostLifecycleObserver(this)
        //网页容器
        binding.topFrame.addView(webView?.getWebView())
        webView?.let {
            // let runs this only when a web view was acquired; the top and bottom banner frames
            // are handed over together with it.
            initH5Ad(
                it,
                this@ThreeMiniProgramActivity.binding.flGameBannerTop,
                this@ThreeMiniProgramActivity.binding.flGameBannerBottom
            )
        }

        //显示加载页
        this@ThreeMiniProgramActivity.binding.clGameLoad.setVisibility(View.VISIBLE)
        this@ThreeMiniProgramActivity.binding.capsule.setLoadingMode(true)
        this@ThreeMiniProgramActivity.binding.extraFrame.setVisibility(View.GONE)

        // The !! means a layout without these ids fails as soon as the screen starts.
        val loadBackground = findViewById<ImageView>(R.id.iv_game_load_bg)!!
        loadBackground.scaleType = ImageView.ScaleType.CENTER_CROP
        loadBackground.setBackgroundResource(R.drawable.cornerimage4)

        findViewById<PlaceHolderView>(R.id.plh1)!!.startLoading()
        findViewById<PlaceHolderView>(R.id.plh3)!!.startLoading()
        findViewById<PlaceHolderView>(R.id.plh2)!!.startLoading()
    }

    /**
     * Exposes the load-screen ad frame from the binding as the container the base class asks for.
     */
    override val adViewContainer: FrameLayout
        get() = this@ThreeMiniProgramActivity.binding.flGameAdLoad

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no further tick posts progress updates into views
        // that are being torn down.
        countDownTimer?.cancel()
        super.onDestroy()
        LogUtils.e("Mp process is destroy")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes back in web history only when the back button is visible, which onPageStarted
        // allows only off the game URL. Otherwise close() runs and the event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (webView != null && webView!!.canGoBack()
                && binding.backButton.visibility == View.VISIBLE) {
                webView!!.goBack()
                return true
            } else close()
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 创建桌面图标
     */
    fun createDesktopShortcut() {
        // Needs API 26; it is only called from the observer registered under that version check.
        val shortcutManager = getSystemService(
            ShortcutManager::class.java
        )!!
        val pinnedShortcuts = shortcutManager.pinnedShortcuts
        // Stops with a toast once this app already has four or more pinned shortcuts, counting
        // those of every game.
        if (pinnedShortcuts.size >= 4) {
            APP.eventViewModel.showToast(
                getString(R.string.max_desktop_limit)
            )
            return
        }

        // When the launcher cannot pin shortcuts, the method does nothing and shows no message.
        if (shortcutManager.isRequestPinShortcutSupported) {
            val shortcutIntent = Intent(APP.context, ThreeMiniProgramActivity::class.java)
            // The copy of the game stored in the shortcut carries "shortcut" as its source, so
            // launches from the desktop are told apart. The in-memory game keeps its own source
            // for this session.
            val source = game.shence?.activity_source
            game.shence?.activity_source = "shortcut"
            shortcutIntent.putExtra(
                IntentKeys.gameKey(),
                GsonUtils.toJson(game)
            )
            game.shence?.activity_source = source
            shortcutIntent.action = Intent.ACTION_VIEW

            // The shortcut id is the game id, so pinning the same game again reuses that id. The
            // icon is a bitmap taken from the logo view at this moment.
            val shortcutInfo =
                ShortcutInfo.Builder(APP.context, game.id.toString())
                    .setShortLabel(game.game_title)
                    .setIcon(
                        Icon.createWithBitmap(
                            ImageUtils.view2Bitmap(binding.ivMiniLogo)
                        )
                    )
                    .setIntent(shortcutIntent).build()
            val pinnedShortcutCallbackIntent =
                shortcutManager.createShortcutResultIntent(shortcutInfo)
            // Uses request code 0. FLAG_IMMUTABLE is required for PendingIntents when targeting
            // Android 12 or higher.
            val successCallback =
                PendingIntent.getBroadcast(APP.context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE).intentSender
            shortcutManager.requestPinShortcut(shortcutInfo, successCallback)
        }
    }


    /**
     * 点击back监听事件
     */
    fun handleBack() {
        // Unlike onKeyDown, the fall-through path calls onRelease instead of close.
        if (webView != null && webView!!.canGoBack()
                && binding.backButton.visibility == View.VISIBLE) webView!!.goBack()
        else onRelease()
    }

    /**
     * 显示或隐藏返回按钮
     */
    fun showBackButton(isShown: Boolean) {
        // A click on the back button goes back or releases, then hides the button again and
        // restores the title. onPageStarted shows the button again on the next page that is not
        // the game URL.
        if (isShown) {
            binding.backButton.visibility = View.VISIBLE
            binding.backButton.setOnClickListener {
                handleBack()
                showBackButton(false)
            }
            // INVISIBLE keeps the title's space in the layout while the back button is shown.
            binding.titleText.visibility = View.INVISIBLE
        } else {
            binding.titleText.visibility = View.VISIBLE
            // Only the hide branch forces the capsule visible; the show branch leaves it as it is.
            binding.capsule.visibility = View.VISIBLE
            binding.backButton.visibility = View.GONE
        }
    }

    /**
     * 设置顶部标题和图标
     */
    private fun showTitleAndIcon(appTitle: String?, appAvatarUrl: String) {
        // Exceptions here, including those from the !! lookups, are caught and printed, so a
        // missing title or logo view does not stop initData.
        try {
            findViewById<TextView>(R.id.titleText)!!.text = appTitle
            val iconView = findViewById<ImageView>(R.id.logo)!!
            ImageLoader.loadWithDefaultPlaceholder(iconView, appAvatarUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //加载进度progress
    private fun checkLoadProgress() {
        // Once isUploadShenceGameEnd is set, this neither hides the loading page nor polls again.
        if (isUploadShenceGameEnd) return

        if (progressComplete) {
            //隐藏加载页
            this@ThreeMiniProgramActivity.binding.clGameLoad.setVisibility(View.GONE)
            this@ThreeMiniProgramActivity.binding.capsule.setLoadingMode(false)

        } else {
            // Not yet complete: replaces the running timer with a 2000 ms one whose callback
            // re-enters this method at 99 or more. The check therefore repeats until progress is
            // complete or the upload flag is set.
            startCountDown(2000, true)
        }
    }

    /**
     * The defaults give the startup timer, which only draws progress; isShowPage true also makes
     * the 99% callback run checkLoadProgress. Ticks come every 50 ms, so 18000 ms is about 360
     * ticks.
     */
    private fun startCountDown(countDown: Long = 18000, isShowPage: Boolean = false) {
        val view = findViewById<FinProgressView2>(R.id.progress)
        // Each call cancels the previous timer before replacing countDownTimer, so only one
        // countdown ticks at a time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDown, 50) {
            override fun onTick(l: Long) {
                try {
                    // Each tick posts to innerHandler and passes the total duration and the
                    // remaining milliseconds l. FinProgressView2 works out the percentage i that
                    // the callback receives.
                    innerHandler.post {
                        view?.let {
                            it.visibility = View.VISIBLE
                            it.updateProgress(countDown, l) { i ->
                                val textView = findViewById<TextView>(R.id.progressText)!!
                                textView.text = " ($i%)"
                                // Only exactly 99 counts as complete. The check at 99 or more
                                // applies only to timers started with isShowPage.
                                progressComplete = i == 99
                                if (i >= 99 && isShowPage) {
                                    checkLoadProgress()
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Reaching the end does nothing by itself; hiding the loading page depends on the
            // progress callback and checkLoadProgress.
            override fun onFinish() {

            }
        }

        countDownTimer!!.start()
    }

    /**
     * webview监听类对象
     */
    private val webViewListener = object : WebViewListener {
        override fun onProgressChanged(webView: RobustWebView, progress: Int) {
            // The WebView's real progress is stored in mProcess, but the countdown does not read
            // it. Here it only makes the bar visible.
            mProcess = progress
            val view = findViewById<FinProgressView2?>(R.id.progress)
            view?.visibility = View.VISIBLE
        }

        override fun onReceivedTitle(webView: RobustWebView, title: String) {}

        override fun onPageFinished(webView: RobustWebView, url: String) {
            // Every page finish runs the check and resets startTimeStamp, about:blank included.
            // Only the first other page triggers shenceGameStart.
            checkLoadProgress()
            startTimeStamp = System.nanoTime()
            if (!TextUtils.equals(url, "about:blank") && !gameLoaded) {
                gameLoaded = true
                //shence上传游戏开始事件
                shenceGameStart(game)
            }
        }

        override fun onPageStarted(webView: RobustWebView, url: String) {
            super.onPageStarted(webView, url)
            if (!TextUtils.equals(url, "about:blank")) {
                var showBack = true
                // The back button hides on the game's own URL and shows on any other page. When
                // compressed is empty, every page shows it.
                if (!TextUtils.isEmpty(game.compressed) && TextUtils.equals(url, game.compressed))
                    showBack = false
                showBackButton(showBack)
            }
        }

        override fun onPageShowError(view: RobustWebView, errorMsg: String, isShowDialog: Boolean) {
            super.onPageShowError(view, errorMsg, isShowDialog)
        }

        override fun onPageError(webView: RobustWebView, errorCode: Int, description: String?, failingUrl: String?) {
            super.onPageError(webView, errorCode, description, failingUrl)

            // Errors that arrive after isUploadShenceGameEnd is set are ignored.
            if (isUploadShenceGameEnd)
                return

            if (failingUrl != null && "about:blank" != failingUrl) {
                LogUtils.e("h5页面加载失败！", game.game_title, game.compressed)

                // The same map is reused for the click event, so show and click carry identical
                // fields. A null game code becomes an empty string.
                val hashMap = HashMap<String, String>()
                hashMap["refresh_type"] = "h5"
                hashMap["game_id"] = game.code ?: ""
                hashMap["game_name"] = EventTracker.gameName(game)
                hashMap["type"] = "h5"
                EventTracker.trackEvent("app_refresh_show", hashMap)

                //显示刷新
                this@ThreeMiniProgramActivity.binding.extraFrame.setVisibility(View.VISIBLE)
                findViewById<View>(R.id.refresh_layout)!!.setOnClickListener {
                    EventTracker.trackEvent(
                        "app_refresh_click",
                        hashMap
                    )

                    // The retry loads the game URL again and restarts the 18-second timer without
                    // isShowPage. It also brings back the loading page and the capsule's loading
                    // mode and hides the refresh layout.
                    webView?.loadUrl(game.compressed)

                    startCountDown(18000)

                    this@ThreeMiniProgramActivity.binding.clGameLoad.setVisibility(View.VISIBLE)
                    this@ThreeMiniProgramActivity.binding.capsule.setLoadingMode(true)
                    this@ThreeMiniProgramActivity.binding.extraFrame.setVisibility(View.GONE)
                }
            }
        }

    }
}
