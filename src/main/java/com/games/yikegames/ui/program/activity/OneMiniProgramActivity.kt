/*
 * Runs one game page in a WebView taken from WebViewCacheHolder, with a header that shows the
 * game's title and icon, a capsule menu and a timed loading overlay. initView attaches the WebView
 * and shows the overlay; initData resolves the game from the intent or GameCache, loads its
 * compressed URL and starts a ProgressCountDown. The WebView listener and the timer share
 * progressDone: the overlay is hidden only once a page has finished and the timed progress has
 * reached 99, otherwise a short 2-second countdown runs and checks again at 99. Event-bus
 * observers tied to this activity let other screens ask for a reload or a home-screen shortcut for
 * the same game id.
 */
package com.games.yikegames.ui.program.activity

import android.annotation.SuppressLint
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

import androidx.annotation.RequiresApi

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
import com.games.yikegames.widget.webview.RobustWebView
import com.games.yikegames.widget.webview.WebViewCacheHolder
import com.games.yikegames.widget.webview.WebViewListener
import com.jeremyliao.liveeventbus.LiveEventBus

import app.databinding.MainLayoutBinding

import intent.IntentKeys

import ads.EventTracker
import ads.ImageLoader

import app.storage.GameCache

import java.util.HashMap

/**
 * 小程序运行页面
 */
class OneMiniProgramActivity : BaseMiniActivity<MainLayoutBinding>(R.layout.main_layout) {

    @SuppressLint("SetTextI18n")
    private fun showTitleAndIcon( appTitle:String,  appAvatarUrl:String) {
        // A missing titleText or logo makes the !! throw, which is caught and printed here, so the
        // page still opens without its header.
        try {
            val titleView: TextView = findViewById(R.id.titleText)!!
            titleView.text = appTitle
            // 加载图标
            val iconView: ImageView = findViewById(R.id.logo)!!
            ImageLoader.loadWithDefaultPlaceholder(iconView, appAvatarUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set by the first finished page that is not about:blank, so shenceGameStart runs once per
     * activity, even after reloads or navigation.
     */
    private var shenceStarted = false

    //小程序创建开始时间，单位：nanosecond，ns
    private var createTime = 0L

    // 页面加载完成的时间，单位：nanosecond，ns
    private var startStamp = 0L

    /** 进度是否已达到99% */
    private var progressDone = false

    override val adViewContainer: FrameLayout
        get() = binding.flGameAdLoad

    /**
     * Reports the nanoTime of the latest onPageFinished, and 0 until a page has finished.
     */
    override val startTimeStamp: Long
        get() = startStamp

    override fun initData() {
        if (ObjectUtils.isNotEmpty(intent)) {
            // The extra holds the game as JSON; a missing extra becomes the text "null", which
            // parses to null and so also falls back to the cached game.
            game = GsonUtils.fromJson(
                intent.getStringExtra(IntentKeys.gameKey()).toString(),
                GamesBean::class.java
            ) ?: GameCache.getCurrentGame()!!
        }

        //数据为空时，直接从缓存中获取数据
        if (ObjectUtils.isEmpty(game)) {
            // If neither the intent nor the cache yields a game, a !! throws and the activity
            // cannot start.
            game = GameCache.getCurrentGame()!!
        }



        initDialog(false, game)

        // 加载图标
        ImageLoader.loadWithDefaultPlaceholder(binding.ivMiniLogo, game.icon)

        //设置标题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The bitmap is taken from ivMiniLogo one second later, so the image load started
            // above has time to fill the view before it becomes the task icon.
            ThreadUtils.runOnUiThreadDelayed({
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        game.game_title,
                        ImageUtils.view2Bitmap(binding.ivMiniLogo)
                    )
                )
            }, 1000)
        }

        LogUtils.e("添加记录1")


        // 小程序菜单及关闭事件处理
        binding.capsule.apply {
            // If the share dialog is open it is swapped for the more dialog; otherwise any open
            // more dialog is closed and share is shown, so repeated taps alternate between the
            // two.
            setOnMenuClickListener {
                if (isShowShareDialog()) {
                    dismissShareDialog()
                    showMoreDialog()
                } else {
                    if (isShowMoreDialog()) {
                        dismissMoreDialog()
                    }
                    showShareDialog()
                }
            }
            setOnCloseClickListener {
                close(true)
            }
        }
        // The listener is attached before loadUrl so the first page's callbacks reach webListener;
        // both calls are skipped if initView left webView null.
        webView?.webViewListener(webListener)
        webView?.loadUrl(game.compressed)
        startProgressCountDown()
        createTime = System.nanoTime()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Observers follow this activity's lifecycle, and events for other game ids are
            // ignored, so each open page reacts only to its own game.
            LiveEventBus.get<GamesBean>("event_game_desktop")
                .observe(this) {
                    if (it.id == game.id) createDesktopShortcut()
                }
        }
        LiveEventBus.get<GamesBean>("event_game_refresh")
            .observe(this@OneMiniProgramActivity) {
                if (it.id == game.id) {
                    webView?.reload()
                }
            }

        binding.subtitleText.text = game.game_title
        binding.subtitleText.setOnClickListener {
            showGoodsDetailPage(false, game)
        }
        showTitleAndIcon(game.game_title, game.icon)
    }

    override fun initView() {
        setMarginTopEqualStatusBarHeight(binding.clMiniSpace, false)
        BarUtils.setStatusBarVisibility(this, false)
        binding.leftFrame.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(51F))
        // The cached WebView may still sit in an earlier parent; that parent's children are
        // removed first, because a view with a parent cannot be added to topFrame.
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        if (webView!!.getWebView().parent is ViewGroup) {
            (webView!!.getWebView().parent as ViewGroup).removeAllViews()
        }
        webView?.addHostLifecycleObserver(this@OneMiniProgramActivity)
        binding.topFrame.addView(webView?.getWebView())
        webView?.let {
            initH5Ad(it, binding.flGameBannerTop, binding.flGameBannerBottom)
        }
        // The page starts in loading mode: overlay shown, capsule loading, error frame hidden;
        // refreshLoadState or the retry handler changes this later.
        binding.clGameLoad.visibility = View.VISIBLE
        binding.capsule.setLoadingMode(true)
        binding.extraFrame.visibility = View.GONE
    }

    private val webListener = object : WebViewListener {
        override fun onProgressChanged(webView: RobustWebView, newProgress: Int) {
            // Only stores the WebView's progress in mProcess; the percentage on screen comes from
            // ProgressCountDown, not from this value.
            mProcess = newProgress
            findViewById<FinProgressView2?>(R.id.progress)?.visibility = View.VISIBLE
        }

        override fun onReceivedTitle(webView: RobustWebView, title: String) {

        }

        /**
         * WebView 加载异常
         */
        override fun onPageError(
            webView: RobustWebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onPageError(webView, errorCode, description, failingUrl)
            // Once isUploadShenceGameEnd is set, errors are ignored; errors with a null URL or
            // about:blank are ignored as well.
            if (isUploadShenceGameEnd) return
            if (failingUrl != null && failingUrl != "about:blank") {
                LogUtils.e("h5页面加载失败！", game.game_title, game.compressed)

                val eventParams: HashMap<String, String?> = HashMap()
                eventParams["refresh_type"] = "h5"
                eventParams["game_id"] = game.code ?: ""
                eventParams["game_name"] = EventTracker.gameName(game)
                eventParams["type"] = "h5"
                EventTracker.trackEvent("app_refresh_show", eventParams)
                binding.extraFrame.visibility = View.VISIBLE
                // The click handler is replaced on each error, so a tap reports the params of the
                // latest error, reloads the game and restarts the full 18-second countdown in
                // loading mode.
                findViewById<View>(R.id.refresh_layout)!!.setOnClickListener {
                    EventTracker.trackEvent(
                        "app_refresh_click",
                        eventParams
                    )

                    webView?.loadUrl(game.compressed)


                    startProgressCountDown(18000)
                    binding.clGameLoad.visibility = View.VISIBLE
                    binding.capsule.setLoadingMode(true)
                    binding.extraFrame.visibility = View.GONE
                }
            }
        }

        /**
         * WebView 开始加载处理
         */
        override fun onPageStarted(webView: RobustWebView, url: String) {
            super.onPageStarted(webView, url)
            // Any page other than the game's compressed URL shows the back button; if compressed
            // is empty, every non-blank page shows it.
            if (url != "about:blank") {
                val isCompressedUrl =
                    !TextUtils.isEmpty(game.compressed) && url == game.compressed
                showBackButton(!isCompressedUrl)
            }
        }

        /**
         * WebView 加载完成处理
         */
        override fun onPageFinished(webView: RobustWebView, url: String) {
            // Runs for every finished page, including about:blank, and startStamp is likewise
            // overwritten each time.
            refreshLoadState()
            startStamp = System.nanoTime()
            if (url != "about:blank" && !shenceStarted) {
                shenceStarted = true
                shenceGameStart(game)
            }
        }

        /**
         * WebView 显示错误信息
         */
        override fun onPageShowError(
            view: RobustWebView,
            currentUrl: String,
            isLastUrl: Boolean
        ) {
            super.onPageShowError(view, currentUrl, isLastUrl)

        }
    }

    /**
     * 刷新加载状态
     */
    private fun refreshLoadState() {
        // Example: the page finishes while the 18-second timer is at 60%; progressDone is false,
        // so a 2-second timer with isShowPage=true replaces it and calls back here at 99, which
        // hides the overlay. If progress already reads 99, the overlay hides at once.
        if (isUploadShenceGameEnd) return
        if (progressDone) {
            binding.clGameLoad.visibility = View.GONE
            binding.capsule.setLoadingMode(false)
        } else {
            startProgressCountDown(2000, true)
        }
    }

    /**
     * 开始进度条倒计时
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Each call cancels the previous timer before replacing countDownTimer with a new one, so
     * only one timer posts progress updates at a time.
     */
    private fun startProgressCountDown(countDown: Long = 18000, isShowPage: Boolean = false) {
        // progressView may be null; ProgressCountDown then only posts ticks, and onProgress is
        // never called.
        val progressView = findViewById<FinProgressView2?>(R.id.progress)
        countDownTimer?.cancel()
        countDownTimer = ProgressCountDown(countDown, this, progressView, isShowPage)
        countDownTimer?.start()
    }

    /**
     * 创建桌面快捷方式
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createDesktopShortcut() {
        val shortcutManager = getSystemService(ShortcutManager::class.java)!!
        // Four or more pinned shortcuts of this app end the request with a toast.
        if (shortcutManager.pinnedShortcuts.size >= 4) {
            APP.eventViewModel.showToast(getString(R.string.max_desktop_limit))
            return
        }

        if (shortcutManager.isRequestPinShortcutSupported) {
            val intent = Intent(APP.context, OneMiniProgramActivity::class.java)
            // The copy of the game stored in the shortcut carries "shortcut" as its source; the
            // activity's own game keeps its source, so later events from this page report it.
            val source = game.shence?.activity_source
            game.shence?.activity_source = "shortcut"
            intent.putExtra(IntentKeys.gameKey(), GsonUtils.toJson(game))
            game.shence?.activity_source = source
            intent.action = Intent.ACTION_VIEW
            // The game id is the shortcut id, so pinning the same game again reuses that id.
            val shortcut = ShortcutInfo.Builder(APP.context, game.id.toString())
                .setShortLabel(game.game_title)
                .setIcon(Icon.createWithBitmap(ImageUtils.view2Bitmap(binding.ivMiniLogo)))
                .setIntent(intent)
                .build()
            val shortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcut)
            // The broadcast built from createShortcutResultIntent is sent once the launcher pins
            // the shortcut; FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
            val successCallback = PendingIntent.getBroadcast(
                APP.context,
                0,
                shortcutCallbackIntent,
                PendingIntent.FLAG_IMMUTABLE
            ).intentSender
            shortcutManager.requestPinShortcut(shortcut, successCallback)
        }
    }


    /**
     * Showing hides the title but keeps its space; a tap goes back and hides the button until
     * onPageStarted shows it again for a page other than the game URL.
     */
    fun showBackButton(show: Boolean) {
        if (show) {
            binding.backButton.visibility = View.VISIBLE
            binding.backButton.setOnClickListener {
                handleBack()
                showBackButton(false)
            }
            binding.titleText.visibility = View.INVISIBLE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.capsule.visibility = View.VISIBLE
            binding.backButton.visibility = View.GONE
        }
    }

    fun handleBack() {
        // Goes back in history only while the back button is visible; otherwise the page is
        // released.
        if (webView?.canGoBack() == true && binding.backButton.visibility == View.VISIBLE)
            webView?.goBack()
        else onRelease()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no further ticks post progress into
        // this activity.
        countDownTimer?.cancel()
        super.onDestroy()
        LogUtils.e("Mp process is destroy")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With the back button visible and history left, the key is consumed; otherwise close()
        // runs and the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            if (webView?.canGoBack() == true && binding.backButton.visibility == View.VISIBLE) {
                webView?.goBack()
                return true
            }
            close()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 开始进度条倒计时
     * @param countDown 用于设置进度条一共需要的时间
     */
    class ProgressCountDown(
        private val countDown: Long,
        private val activity: OneMiniProgramActivity,
        private val view: FinProgressView2?,
        private val isShowPage: Boolean
    ) :
        CountDownTimer(countDown, 50) {
        /**
         * Ticks come every 50 ms, about 360 for an 18-second countdown, and each one posts its
         * update through the activity's innerHandler.
         */
        override fun onTick(millisUntilFinished: Long) {
            try {
                activity.innerHandler.post { updateProgress(view, countDown, millisUntilFinished, activity, isShowPage) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Nothing happens at the end; the bar keeps its last value, and the overlay is hidden only
         * through refreshLoadState.
         */
        override fun onFinish() {

        }

        companion object {
            /** 更新进度 */
            private fun updateProgress(
                view: FinProgressView2?,
                countDown: Long,
                millisUntilFinished: Long,
                activity: OneMiniProgramActivity,
                isShowPage: Boolean
            ) {
                view?.visibility = View.VISIBLE
                // The view gets the total and remaining milliseconds, and the Int it passes to the
                // lambda is shown as the percentage.
                view?.updateProgress(countDown, millisUntilFinished) {
                    onProgress(activity, isShowPage, it)
                }
            }

            @SuppressLint("SetTextI18n")
            private fun onProgress(activity: OneMiniProgramActivity, isShowPage: Boolean, progress: Int) {
                // Shows the value as, for example, " (45%)".
                activity.findViewById<TextView>(R.id.progressText)!!.text = " ($progress%)"
                // True only while the latest value is exactly 99.
                activity.progressDone = progress == 99
                // Only timers started by refreshLoadState pass isShowPage=true, so the initial and
                // retry timers never hide the overlay by themselves.
                if (progress >= 99 && isShowPage) {
                    activity.refreshLoadState()
                }
            }
        }
    }
}
