/*
 * Hosts an H5 mini-game in a RobustWebView and adds payment bridge handlers, play-time event
 * tracking and the recommendation, detail and menu dialogs around it. A subclass calls initDialog
 * to set game, which most members read, and initH5Ad to register the JS handlers. shenceGameStart,
 * called once the game has loaded, starts an ElapsedTimer, and the lifecycle callbacks pause it
 * and report GameEnd. The timer's ticks also save a snapshot through checkDuration. A JS
 * createOrder call runs getPayMethod, then requestPayMethod, then createOrderByType, which either
 * opens a checkout URL or starts PayActivity and answers H5 later in onActivityResult through
 * payCallback. close and processMoreDialog decide between showing the recommendation dialog once
 * and releasing and finishing.
 */
package com.games.yikegames.base

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.DisplayCutout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.OrderBean
import com.games.yikegames.logic.model.OrderQueryBean
import com.games.yikegames.logic.model.OrderRequestBean
import com.games.yikegames.logic.model.PayMethodBean
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.logic.network.model.ApiResponse
import com.games.yikegames.ui.activity.PayActivity
import com.games.yikegames.ui.web.UrlWebActivity
import com.games.yikegames.widget.jsbridge.JsBridgeCallback
import com.games.yikegames.widget.webview.RobustWebView
import com.games.yikegames.widget.webview.WebViewCacheHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import ads.AdManager
import ads.ElapsedTimer
import ads.EventTracker
import ads.launchInActivity
import app.feedback.ApiClient
import app.games.menu.GameMenuBottomSheet
import recommend.RecommendBottomDialog
import app.recommend.RecommendDialog
import recommend.RecommendGridDialog
import recommend.RecommendListDialog
import app.storage.LocalDataStore
import ads.JsonUtils
import app.viewmodel.ActionViewModel
import intent.IntentKeys
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Generic over the subclass's data-binding type. The layout id is passed straight to BaseActivity.
 */
abstract class BaseMiniActivity<DB : ViewDataBinding>(@LayoutRes contentLayoutResId: Int = 0) :
    BaseActivity<DB>(contentLayoutResId) {
    /**
     * Activity-scoped view model. Results of loadRecommend, loadDetail and loadProInfo are
     * collected in initRecommend and showGoodsDetailPage.
     */
    private val gameViewModel: ActionViewModel by viewModels()
    /**
     * Recommended games for the exit dialog. An empty list makes isShowMoreDialog return true, and
     * showMoreDialog falls back to LocalDataStore.getPlayRecom() when it is empty.
     */
    internal var hotGames: List<GoodsBean> = ArrayList()

    /**
     * Set by initDialog. Reading it earlier, for example from the event_show_introduce_page
     * observer, throws UninitializedPropertyAccessException.
     */
    internal lateinit var game: GamesBean
    /**
     * While true, processMoreDialog treats every exit as the first one and never calls
     * LocalDataStore.consumeFirstOpenDetail.
     */
    private var isEveryTime = true
    var shareDialog: GameMenuBottomSheet? = null
    /**
     * Set back to null by its dismiss listener, so the next showMoreDialog builds a fresh dialog.
     */
    private var moreGoodsDialog: AppCompatDialog? = null
    /**
     * Cleared by its dismiss listener, so showBottomDialog creates a new RecommendBottomDialog
     * after each dismissal.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    var webView: RobustWebView? = null
    /**
     * Second-press flag for close. It becomes true when close shows the recommendation dialog, and
     * a later close then finishes.
     */
    private var isShowMore = false
    protected var isUploadShenceGameEnd = false
    /**
     * Becomes true at the end of shenceGameStart. It is the default for close's isLoadFinished
     * parameter.
     */
    private var isLoadFinished = false
    private var timerUtil: ElapsedTimer? = null
    /**
     * When true, showGoodsDetailPage shows the bottom dialog immediately instead of only starting
     * the load.
     */
    internal var isSuccessLoad = false
    private var isShowDetail = false
    private var isLand = false
    internal var isShowIntroPage = false
    /**
     * Read once when the activity is constructed, true only for retain_switch "1". It gates
     * loading recommendations in initDialog and every exit-recommendation path.
     */
    private var isShowWanliuDialog = LocalDataStore.getConfig().retain_switch == "1"
    private var mIsCutout = false
    var MAX_PERCENT = 80
    var mProcess = 0
    /**
     * Runs on the main looper. onRelease removes every pending callback and message.
     */
    var innerHandler = Handler(Looper.getMainLooper())

    /**
     * Set when the page goes to the background. The resume path checks it, together with
     * hasStarted, so GameStart is sent again only after a real pause.
     */
    private var hasPause = false
    /**
     * Set by shenceGameStart. Before that, close reports type "loading" and never shows the
     * recommendation dialog.
     */
    private var hasStarted = false
    /**
     * Baseline taken in onCreate from System.nanoTime(). h5_load_duration is measured from it.
     */
    private var startNs = 0L
    /**
     * Holds the H5 callback of the latest Google-billing order until onActivityResult answers it.
     * A newer order replaces it.
     */
    private var payCallback: JsBridgeCallback? = null
    /**
     * startTimeStamp must share System.nanoTime()'s time base with startNs. 0 means the H5 start
     * time is unknown, and the reports then measure up to the moment of reporting.
     */
    abstract val adViewContainer: FrameLayout?
    abstract val startTimeStamp: Long


    /**
     * Registers the common bridge plugin with the two banner containers, then the payment
     * handlers, on the same web view.
     */
    fun initH5Ad(
        robustWebView: RobustWebView,
        topBannerView: FrameLayout,
        bottomBannerView: FrameLayout
    ) {
        registerCommonPlugin(robustWebView, topBannerView, bottomBannerView)
        registerPayPlugin(robustWebView)
    }

    /**
     * Entry point that a subclass must call before anything reads game. It stores orientation and
     * game, starts loading recommendations only when the retain switch is on, then begins the
     * detail load.
     */
    fun initDialog(isLand: Boolean, game: GamesBean) {
        this.isLand = isLand
        this.game = game
        if (isShowWanliuDialog) {
            gameViewModel.loadRecommend(game.code)
        }
        showGoodsDetailPage(isLand, game)
    }

    /**
     * Looks up the framework's status_bar_height dimension. It returns 0 when the id lookup yields
     * 0, meaning the resource was not found.
     */
    private fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        //获取status_bar_height资源的ID
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    /**
     * Asks PackageManager for a vendor-specific feature flag. The result is false when the system
     * does not declare it.
     */
    private fun hasNotchInOppo(context: Context): Boolean {
        return context.packageManager
            .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }


    /**
     * Collects recommendedGames in a coroutine tied to this activity. The collector gets this
     * activity to act on results, with loading display and error toasts turned off.
     */
    private fun initRecommend() {
        launchInActivity {
            gameViewModel.recommendedGames.collect(
                RecommendResponseCollector<List<GoodsBean>>(
                    false,
                    "loading...",
                    false, false, this@BaseMiniActivity
                )
            )
        }
    }


    /**
     * Registers three LiveEventBus observers bound to this activity's lifecycle, so they stop when
     * it is destroyed. startNs is taken last as the load-duration baseline.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the launching intent has no such extra.
        isShowIntroPage = intent.getBooleanExtra(IntentKeys.showDetailKey(), false)
        AdManager.setGamePageVisible(false)
        initRecommend()
        LiveEventBus.get<String>("event_close_detail_page")
            .observe(this) {
                onRelease()
            }
        LiveEventBus.get<String>("event_show_introduce_page")
            .observe(this) {
                // Passes game.screen == 0 as the landscape flag, the same mapping the reports use
                // for orientation.
                showBottomDialog(game.screen == 0)
            }
        LiveEventBus.get<Boolean>("event_app_state_change")
            .observe(this) { isPause ->
                pauseOrResume(isPause)
            }
        startNs = System.nanoTime()
    }

    /**
     * Shared background and foreground logic for the app-state event, onStop and onResume. The
     * pause path freezes the timer before reading it, so the reported duration excludes background
     * time, and then stops it. The resume path restarts tracking only if the game had started and
     * was paused; a plain resume before load sends nothing.
     */
    private fun pauseOrResume(isPause: Boolean) {
        if (isPause) {
            LogUtils.d("离开游戏页面，上报游戏时长")
            hasPause = true
            timerUtil?.pause()
            // Sends a non-exit GameEnd with operation_type "backstage". It does not set
            // isUploadShenceGameEnd, so later pauses can report again.
            shenceGameEnd(false)
            timerUtil?.stop()
        } else {
            LogUtils.d(
                "进入游戏页面 是否已经加载好：$hasStarted hasPause:$hasPause "
            )
            EventTracker.resumeTimer()
            timerUtil?.resume()
            // Both flags are needed. Without hasStarted, a pause during loading would later send a
            // GameStart for a game that never loaded.
            if (hasPause && hasStarted) {
                hasPause = false
                // isFirstStart false sends operation_type "backstage". shenceGameStart then
                // resumes and restarts the existing timer.
                shenceGameStart(game, false)
                AdManager.setGamePageVisible(false)
            }
        }
    }

    /**
     * 显示分享
     */

    fun showShareDialog() {
        // Tracks menu_click on every call, then creates the menu sheet lazily. An existing sheet
        // is shown again only when hidden. The style is reapplied on each show with isFromShare
        // true, which in landscape limits the width to the shorter screen side.
        val lobData = HashMap<String, Any>()
        lobData["game_id"] = game.code ?: ""
        lobData["game_name"] = EventTracker.gameName(game)
        EventTracker.trackEvent("menu_click", lobData)
        if (shareDialog == null) {
            shareDialog = GameMenuBottomSheet(this, game)
            shareDialog?.show()
            formatDialogStyle(shareDialog, isLand, mIsCutout, true)
        } else {
            // 显示分享弹窗
            if (!shareDialog!!.isShowing) {
                shareDialog?.show()
                formatDialogStyle(shareDialog, isLand, mIsCutout, true)
            }
        }
    }

    /***
     * shence game end
     */
    private fun shenceGameEnd(isExit: Boolean) {
        try {
            if (isUploadShenceGameEnd) {
                LogUtils.e("已上报结束，不在后续上报")
                return
            }
            if (isExit) {
                // The flag is set before the payload is built, so an exception later in this block
                // still stops further reports.
                isUploadShenceGameEnd = true
            }
            val lobData = HashMap<String, Any>()
            lobData["game_id"] = game.code
            lobData["game_name"] = EventTracker.gameName(game)
            val shence = game.shence
            lobData["category_id"] = shence?.category_id ?: ""
            lobData["group_id"] = shence?.group_id ?: ""
            lobData["group_rank_position"] = shence?.group_rank_position ?: ""
            lobData["category_rank_position"] = shence?.category_rank_position ?: ""
            lobData["is_from_search"] = !TextUtils.isEmpty(shence?.search_query)
            lobData["search_query"] = shence?.search_query ?: ""
            lobData["game_orientation"] =
                if (game.screen == 0) "横屏" else "竖屏"
            lobData["current_page"] = shence?.current_page ?: ""
            lobData["previous_page"] = shence?.previous_page ?: ""
            lobData["activity_source"] = shence?.activity_source ?: ""
            // With a known H5 start this reports startTimeStamp - startNs, converted to ms. For
            // example, 1,500,000,000 ns gives 1500.
            if (startTimeStamp != 0L) {
                var H5StartDuration = startTimeStamp - startNs
                lobData["h5_load_duration"] =
                    TimeUnit.NANOSECONDS.toMillis(H5StartDuration) //从加载开始计算到加载完成的时长
            } else {
                //获取不到H5开始时间，则从页面创建开始计算
                lobData["h5_load_duration"] =
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            }
            // Milliseconds of play as counted by ElapsedTimer. It reports 0 if the game never
            // started.
            lobData["duration"] = timerUtil?.elapsed() ?: 0L
            lobData["multlang"] = shence?.multlang ?: ""
            lobData["adseq"] = shence?.adseq ?: ""
            lobData["channel"] = shence?.channel ?: ""
            lobData["tab_name"] = shence?.tab_name ?: ""
            lobData["category_number"] = shence?.category_number ?: 0
            lobData["group_number"] = shence?.group_number ?: 0
            lobData["game_type"] = "h5"

            // isExit true comes from onRelease and onDestroy, false from the background paths.
            if (isExit) {
                lobData["operation_type"] = "exit"
            } else {
                lobData["operation_type"] = "backstage"
            }
            EventTracker.trackEvent("GameEnd", lobData)
            LogUtils.e(
                game.code + " h5小游戏结束.. 是否关闭：" + isExit,
                lobData.toString(),
                "时长：" +
                        (timerUtil?.elapsed() ?: 0L)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /***
     * shence game start
     */
    fun shenceGameStart(game: GamesBean, isFirstStart: Boolean = true) {
        hasStarted = true
        val lobData = java.util.HashMap<String, Any>()
        lobData["game_id"] = game.code
        lobData["game_name"] = EventTracker.gameName(game)
        val shence = game.shence
        lobData["category_id"] = shence?.category_id ?: ""
        lobData["group_id"] = shence?.group_id ?: ""
        lobData["group_rank_position"] = shence?.group_rank_position ?: ""
        lobData["category_rank_position"] = shence?.category_rank_position ?: ""
        lobData["start_type"] = shence?.start_type ?: ""
        lobData["is_from_search"] = !TextUtils.isEmpty(shence?.search_query)
        lobData["search_query"] = shence?.search_query ?: ""
        lobData["game_orientation"] =
            if (game.screen == 0) "横屏" else "竖屏"
        lobData["current_page"] = shence?.current_page ?: ""
        lobData["previous_page"] = shence?.previous_page ?: ""
        lobData["activity_source"] = shence?.activity_source ?: ""
        lobData["multlang"] = shence?.multlang ?: ""
        lobData["adseq"] = shence?.adseq ?: ""
        lobData["channel"] = shence?.channel ?: ""
        lobData["tab_name"] = shence?.tab_name ?: ""
        lobData["category_number"] = shence?.category_number ?: 0
        lobData["group_number"] = shence?.group_number ?: 0
        lobData["game_type"] = "h5"
        if (isFirstStart) {
            lobData["operation_type"] = "foreground"
        } else {
            lobData["operation_type"] = "backstage"
        }

        EventTracker.trackEvent("GameStart", lobData)

        LogUtils.e(
            game.code + " h5小游戏加载完成.. 是否是首次打开" + isFirstStart,
            lobData.toString()
        )
        // The timer is created only once per activity. onRelease releases it but leaves the
        // reference in place, so a later start call would reuse that instance.
        if (timerUtil == null) {
            timerUtil = ElapsedTimer(1000L) { duration ->
                checkDuration(duration)
            }
        } else {
            timerUtil?.resume()
        }

        timerUtil?.start()
        isLoadFinished = true
    }

    /***
     * check game duration
     */
    private fun checkDuration(duration: Long) {
        try {
            val lobData = java.util.HashMap<String, Any>()
            lobData["game_id"] = game.code
            lobData["game_name"] = EventTracker.gameName(game)
            val shence = game.shence
            lobData["category_id"] = shence?.category_id ?: ""
            lobData["group_id"] = shence?.group_id ?: ""
            lobData["group_rank_position"] = shence?.group_rank_position ?: ""
            lobData["category_rank_position"] = shence?.category_rank_position ?: ""
            lobData["is_from_search"] = !TextUtils.isEmpty(shence?.search_query)
            lobData["search_query"] = shence?.search_query ?: ""
            lobData["game_orientation"] =
                if (game.screen == 0) "横屏" else "竖屏"
            lobData["current_page"] = shence?.current_page ?: ""
            lobData["previous_page"] = shence?.previous_page ?: ""
            lobData["activity_source"] = shence?.activity_source ?: ""
            // Same rule as in shenceGameEnd. A known H5 start gives a fixed value, otherwise the
            // time since onCreate up to this tick.
            if (startTimeStamp != 0L) {
                var H5StartDuration = startTimeStamp - startNs
                lobData["h5_load_duration"] =
                    TimeUnit.NANOSECONDS.toMillis(H5StartDuration) //从加载开始计算到加载完成的时长
            } else {
                //获取不到H5开始时间，则从页面创建开始计算
                lobData["h5_load_duration"] =
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            }
            lobData["duration"] = duration
            lobData["multlang"] = shence?.multlang ?: ""
            lobData["adseq"] = shence?.adseq ?: ""
            lobData["channel"] = shence?.channel ?: ""
            lobData["tab_name"] = shence?.tab_name ?: ""
            lobData["category_number"] = shence?.category_number ?: 0
            lobData["group_number"] = shence?.group_number ?: 0
            lobData["type"] = "h5"

            LocalDataStore.saveString(
                "game_end_shence_data", JsonUtils.toJson(lobData)
            )
            LogUtils.d(game.code + " h5小游戏 保存时长结束 duration:" + duration)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * JS bridge payment handlers. Every path should end in exactly one callback.respond. Order
     * data missing its keys is answered with an error.
     */
    fun registerPayPlugin(robustWebView: RobustWebView) {
        LogUtils.d("registerPay")
        //查询订单
        robustWebView.registerHandler(
            "queryOrder"
        ) { data, callback ->
            try {
                // A null or non-JSON payload throws here and ends in the catch, which answers "no
                // order_no".
                val jsonObject = JSONObject(data)
                // getString throws when the key is missing, so the empty check below only covers
                // an empty value. A missing key ends in the catch, which answers the same error.
                val orderNo = jsonObject.getString("order_no") ?: ""
                if (!TextUtils.isEmpty(orderNo)) {
                    queryOrder(orderNo, callback)
                } else {
                    callback.respond(JsonUtils.errorResult("no order_no").toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.respond(JsonUtils.errorResult("no order_no").toString())
            }
        }

        //创建订单
        robustWebView.registerHandler(
            "createOrder"
        ) { data, callback ->
            try {
                getPayMethod(object : PayMethodListener {
                    override fun error(msg: String) {
                        logWithTime("判断支持方式", " fail $msg")
                        callback.respond(JsonUtils.errorResult(msg).toString())
                    }

                    override fun success(payMethod: String) {
                        logWithTime("判断支持方式", " success：$payMethod")
                        val json = JSONObject(data)
                        createOrderByType(json, payMethod, callback)
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //获取支付方式
        robustWebView.registerHandler(
            "getPaymentMethod"
        ) { data, callback ->
            try {
                getPayMethod(object : PayMethodListener {
                    override fun error(msg: String) {
                        callback.respond(JsonUtils.errorResult(msg).toString())
                    }

                    override fun success(payMethod: String) {
                        val json = JsonUtils.successResult()
                        json.put(
                            "msg",
                            JSONObject()
                                .put("method", payMethod)
                        )
                        callback.respond(json.toString())
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /***
     * get pay type
     */
    private fun getPayMethod(listener: PayMethodListener) {
        if (TextUtils.isEmpty(LocalDataStore.getConfig().uid)) {
            ApiClient.fetchConfig().enqueue(object : Callback<ApiResponse<ConfigBean>> {
                override fun onFailure(call: Call<ApiResponse<ConfigBean>>, t: Throwable) {
                    LogUtils.e("AppRepository", "onFailure:" + t.message)
                    listener.error("request config failure")
                }

                override fun onResponse(
                    call: Call<ApiResponse<ConfigBean>>, response: Response<ApiResponse<ConfigBean>>
                ) {
                    try {
                        val data = response.body()?.data
                        LogUtils.d("AppRepository onResponse", data)
                        if (null != data) {
                            LocalDataStore.saveConfig(data)
                        }
                        if (null == data || TextUtils.isEmpty(data.uid)) {
                            listener.error("uid is not exist")
                        }else{
                            requestPayMethod(listener)
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        listener.error("uid is not exist")
                    }
                }
            })
        }else{
            requestPayMethod(listener)
        }
    }

    /**
     * True means do not show: either the dialog is already up or there are no hot games. Because
     * of the empty check, it does not consult the cache fallback in showMoreDialog.
     */
    fun isShowMoreDialog(): Boolean {
        return moreGoodsDialog?.isShowing == true || hotGames.isEmpty()
    }

    /**
     * Runs when a bottom dialog opened from an exit is dismissed. It shows the recommendation
     * dialog only if the switch is on, it is not already showing, games exist and this counts as a
     * first open. Otherwise it releases and finishes the activity.
     */
    private fun processMoreDialog() {

        val isFirst = if (isEveryTime) {
            true
        } else {
            LocalDataStore.consumeFirstOpenDetail(game.code)
        }
        if (isShowWanliuDialog && !isShowMoreDialog() && isFirst) {
            showMoreDialog()
        } else {
            onRelease()
            finish()
        }
    }

    /**
     * Sizes a bottom dialog's window. Attributes first set the full app width, or the shorter side
     * in landscape, with bottom-center gravity. setLayout then overrides the size: in portrait
     * both dimensions become MATCH_PARENT. In landscape the width is the shorter side for the
     * share menu and the longer side for other dialogs. Example, landscape 2400x1080: share gives
     * 1080, the detail dialog gives 2400.
     */
    private fun formatDialogStyle(
        sheetDialog: AppCompatDialog?,
        isLand: Boolean,
        isCutout: Boolean,
        isFromShare: Boolean = false
    ) {
        LogUtils.d("formatDialogStyle:", ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
        val layoutParams = sheetDialog?.window?.attributes
        layoutParams?.width = ScreenUtils.getAppScreenWidth()
        if (isLand) {
            layoutParams?.width =
                min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth())
        }
        layoutParams?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        sheetDialog?.window?.attributes = layoutParams
        val statusBarH = getStatusBarHeight(this)
        var heightMax = ScreenUtils.getAppScreenHeight()
        if (isLand) {
            heightMax =
                min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth())
        }

        if (!isLand) {
            sheetDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            if(isFromShare){
                heightMax = min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth())
                sheetDialog?.window?.setLayout(heightMax, ViewGroup.LayoutParams.MATCH_PARENT)
            }else{
                heightMax = max(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth())
                sheetDialog?.window?.setLayout(heightMax, ViewGroup.LayoutParams.MATCH_PARENT)
            }

        }
    }

    /**
     * Centers the dialog and stretches its window to the full app screen in both dimensions.
     */
    private fun formatRecomDialogStyle(sheetDialog: AppCompatDialog?, isLand: Boolean, isCutout: Boolean) {
        val layoutParams = sheetDialog?.window?.attributes
        layoutParams?.width = ScreenUtils.getAppScreenWidth()
        layoutParams?.height = ScreenUtils.getAppScreenHeight()
        layoutParams?.gravity = Gravity.CENTER
        sheetDialog?.window?.attributes = layoutParams
        sheetDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    fun dismissShareDialog() {
        shareDialog?.dismiss()
    }

    fun dismissMoreDialog() {
        moreGoodsDialog?.dismiss()
    }

    /**
     * Shows the game-detail sheet and always tracks GamedetailPopupExposure, even when the sheet
     * was already visible. isFromExit is captured by the dismiss listener when the dialog is
     * created. A later call that reuses the same instance cannot change whether dismissal leads to
     * processMoreDialog.
     */
    internal fun showBottomDialog(isLand: Boolean, isFromExit: Boolean = false) {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = RecommendBottomDialog(this, game)
            bottomSheetDialog?.setOnDismissListener {
                // Clearing the reference lets the next call build a new dialog, with a fresh
                // isFromExit capture.
                bottomSheetDialog = null
                if (isFromExit) {
                    processMoreDialog()
                }
            }
            bottomSheetDialog?.show()
            formatDialogStyle(bottomSheetDialog, isLand, mIsCutout)
        } else {
            if (!bottomSheetDialog!!.isShowing) {
                bottomSheetDialog?.show()
                formatDialogStyle(bottomSheetDialog, isLand, mIsCutout)
            }
        }
        val lobData = HashMap<String, Any>()
        lobData["game_id"] = game.code
        lobData["game_name"] = EventTracker.gameName(game)
        val shence = game.shence
        lobData["category_id"] = shence?.category_id ?: ""
        lobData["group_id"] = shence?.group_id ?: ""
        lobData["group_rank_position"] = shence?.group_rank_position ?: ""
        lobData["category_rank_position"] = shence?.category_rank_position ?: ""
        lobData["search_query"] = shence?.search_query ?: ""
        lobData["game_orientation"] =
            if (game.screen == 0) "横屏" else "竖屏"
        lobData["current_page"] = shence?.current_page ?: ""
        lobData["previous_page"] = shence?.previous_page ?: ""
        lobData["channel"] = shence?.channel ?: ""
        lobData["tab_name"] = shence?.tab_name ?: ""
        lobData["category_number"] = shence?.category_number ?: ""
        lobData["group_number"] = shence?.group_number ?: ""
        lobData["game_type"] = "h5"
        lobData["type"] = shence?.type ?: ""
        lobData["cate_name"] = shence?.tab_name ?: ""
        lobData["cate_id"] = shence?.category_id ?: ""
        // mark_name is added only when non-empty, so the event has no such key otherwise.
        if (!TextUtils.isEmpty(shence?.mark_name)) {
            lobData["mark_name"] = shence?.mark_name ?: ""
        }

        EventTracker.trackEvent("GamedetailPopupExposure", lobData)
        LogUtils.e("Game 详情页曝光..", lobData.toString())
    }

    /**
     * Returns true when the call showed the recommendation dialog instead of finishing, so the
     * caller should keep the page open. Example with the switch on, game loaded and hot games
     * present: the first call shows the dialog and returns true. A second call finds isShowMore
     * true, then releases, finishes and returns false. While loading, or with the switch off, it
     * always finishes.
     */
    fun close(isFromMenu: Boolean = false, isLoadFinished: Boolean = this.isLoadFinished): Boolean {
        if (isFromMenu) {
            val lobData = HashMap<String, Any>()
            lobData["game_id"] = game.code ?: ""
            lobData["game_name"] = EventTracker.gameName(game)
            lobData["type"] = if (hasStarted) "gameing" else "loading"
            EventTracker.trackEvent("menu_close_click", lobData)
        }
        if (isShowWanliuDialog && isLoadFinished) {
            // !hasStarted finishes directly, so a user leaving during loading never sees the
            // recommendation dialog.
            if (isShowMoreDialog() || isShowMore || !hasStarted) {
                isShowMore = false
                onRelease()
                finish()
                return false
            } else {
                showMoreDialog()
                isShowMore = true
                return true
            }
        } else {
            onRelease()
            finish()
            return false
        }
    }

    /**
     * Tracks menu_click and game_menu on entry. It returns without showing anything, and without
     * the exposure event, when neither hotGames nor the cached recommendations have games. The
     * dialog class depends on game.screen and the API level: screen 1 gets the grid dialog on API
     * 26 and above, and others get RecommendDialog; below API 26 both use RecommendListDialog, the
     * non-1 case with two extra flags.
     */
    fun showMoreDialog() {
        try {
            val lobData = HashMap<String, Any>()
            lobData["game_id"] = game.code ?: ""
            lobData["game_name"] = EventTracker.gameName(game)
            EventTracker.trackEvent("menu_click", lobData)
            EventTracker.trackEvent("game_menu")
            if (hotGames.isEmpty()) {
                val cachedGames = LocalDataStore.getPlayRecom()
                if (cachedGames.isNotEmpty()) {
                    hotGames = cachedGames
                } else {
                    return
                }
            }

            if (moreGoodsDialog == null) {
                moreGoodsDialog = if (game.screen == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        RecommendGridDialog(this, game, hotGames)
                    } else {
                        RecommendListDialog(this, game, hotGames)
                    }
                    //竖屏
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        RecommendDialog(this, game, hotGames)
                    } else {
                        RecommendListDialog(this, game, hotGames, false, true)
                    }
                    //横屏
                }
                // Resetting isShowMore here means a user-dismissed dialog lets the next close show
                // it again.
                moreGoodsDialog?.setOnDismissListener {
                    moreGoodsDialog = null
                    isShowMore = false
                }
                moreGoodsDialog?.show()

            } else {
                if (!moreGoodsDialog!!.isShowing) {
                    moreGoodsDialog?.show()
                }
            }
            // The card and target-game fields are sent blank. Only prev_game_id and prev_game_name
            // identify the current game.
            val exposureData = HashMap<String, Any>()
            exposureData["card_id"] = ""
            exposureData["game_id"] = ""
            exposureData["game_name"] = ""
            exposureData["game_position"] = ""
            exposureData["prev_game_id"] = game.code
            exposureData["prev_game_name"] = EventTracker.gameName(game)
            val shence = game.shence
            exposureData["current_page"] = shence?.current_page ?: ""
            exposureData["previous_page"] = shence?.previous_page ?: ""
            exposureData["channel"] = shence?.channel ?: ""
            exposureData["tab_name"] = shence?.tab_name ?: ""
            exposureData["category_number"] = shence?.category_number ?: 0
            exposureData["group_number"] = shence?.group_number ?: 0
            EventTracker.trackEvent("RecommendationGameExposure", exposureData)
            LogUtils.e("Game 推荐页曝光..", exposureData.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查询订单
     */
    private fun queryOrder(orderNo: String, callback: JsBridgeCallback) {
        logWithTime("请求查询订单开始：", " ")
        ApiClient.queryOrder(orderNo).enqueue(object : Callback<ApiResponse<OrderQueryBean>> {
            override fun onFailure(call: Call<ApiResponse<OrderQueryBean>>, t: Throwable) {
                LogUtils.e("queryOrder", "onFailure:" + t.message)
                logWithTime(
                    "请求查询订单结束：",
                    " 未知错误:" + t.message
                )
                callback.respond(JsonUtils.errorResult("network error").toString())
            }

            override fun onResponse(
                call: Call<ApiResponse<OrderQueryBean>>,
                response: Response<ApiResponse<OrderQueryBean>>
            ) {
                try {
                    val returnBean = response.body()?.data
                    val code = response.body()?.code
                    val msg = response.body()?.info
                    LogUtils.d("queryOrder onResponse", returnBean)
                    // Success requires code 1 and a non-empty pay_status. Anything else is
                    // passed back to H5 as an error with the server info text.
                    if (null != returnBean && code == 1 && !TextUtils.isEmpty(returnBean.pay_status)) {
                        logWithTime(
                            "请求查询订单结束：",
                            " 成功,状态:${returnBean.pay_status}"
                        )
                        val json = JsonUtils.successResult()
                        json.put("msg", JSONObject().put("state", returnBean.pay_status))
                        callback.respond(json.toString())
                    } else {
                        logWithTime("请求查询订单结束：", " 失败 code:$code msg:$msg ")
                        var json = JsonUtils.errorResult(msg?:"")
                        callback.respond(json.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.respond(JsonUtils.errorResult("unKnow error").toString())
                }
            }
        })
    }

    /**
     * Builds an OrderRequestBean from the H5 JSON and routes it by method: "1" is the checkout-URL
     * flow and "2" is Google billing. get* throws on missing keys, and the catch then answers H5
     * with an error.
     */
    internal fun createOrderByType(json: JSONObject?, payMethod: String, callback: JsBridgeCallback) {
        try {
            //创建订单
            val goods_id = json?.getString("goods_id")//（商品id，参考json示例）
            val goods_name = json?.getString("goods_name") ?: ""//（商品名称）
            val goods_desc = json?.getString("goods_desc") ?: "" //（商品描述
            val goods_sub_category = json?.getString("goods_sub_category") ?: ""
            val goods_category = json?.getString("goods_category") ?: ""
            val game_code = game.code
            val num = json?.getInt("num") ?: 1//（购买数量
            // The price is read as Double and narrowed to Float in the bean. The defaults of 1
            // apply only when json is null, since missing keys throw.
            val goods_price = json?.getDouble("goods_price") ?: 1//（商品价格
            val goods_type = json?.getInt("goods_type") ?: 1//（商品类型
            val goods_pic = json?.getString("goods_pic") ?: ""
            when (payMethod) {
                "1" -> {
                    // Only the checkout path validates fields. The Google path accepts a null
                    // goods_id as "" and empty names.
                    if (goods_id == null || TextUtils.isEmpty(goods_name)
                        || TextUtils.isEmpty("YOUR_MTP_MERCHANT_ID")
                        || TextUtils.isEmpty(goods_desc)
                        || TextUtils.isEmpty(goods_sub_category)
                    ) {
                        callback.respond(JsonUtils.errorResult("params is null").toString())
                        return
                    }
                    // The leading 1 or 2 matches the branch. onActivityResult later reads it back
                    // as info.type to label the payment channel.
                    val orderRequestBean = OrderRequestBean(
                        1,
                        "",
                        num,
                        goods_id,
                        goods_name,
                        goods_category,
                        goods_sub_category,
                        goods_price.toFloat(),
                        goods_type,
                        game_code,
                        goods_desc,
                        goods_pic,
                        "en"
                    )
                    createMtpOrder(orderRequestBean, callback)
                }
                "2" -> { //google
                    val orderRequestBean = OrderRequestBean(
                        2,
                        "",
                        num,
                        goods_id ?: "",
                        goods_name,
                        goods_category,
                        goods_sub_category,
                        goods_price.toFloat(),
                        goods_type,
                        game_code,
                        goods_desc,
                        goods_pic,
                        "en"
                    )
                    createGoogleOrder(orderRequestBean, callback)
                }
                else -> {
                    logWithTime("判断支持方式", " no support pay method")
                    callback.respond(JsonUtils.errorResult("no support pay method").toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.respond(JsonUtils.errorResult("params is null").toString())
        }

    }

    /**
     * 创建谷歌订单
     */
    private fun createGoogleOrder(orderRequest: OrderRequestBean, callback: JsBridgeCallback) {
        try {
            logWithTime("请求创建谷歌订单开始", " ")
            ApiClient.createOrder(orderRequest).enqueue(
                object : Callback<ApiResponse<OrderBean>> {
                    override fun onFailure(call: Call<ApiResponse<OrderBean>>, t: Throwable) {
                        LogUtils.e("createOrder", "onFailure:" + t.message)
                        logWithTime(
                            "请求创建谷歌订单结束：",
                            " 创建失败:" + t.message
                        )
                        callback.respond(JsonUtils.errorResult("network error").toString())
                    }

                    override fun onResponse(
                        call: Call<ApiResponse<OrderBean>>,
                        response: Response<ApiResponse<OrderBean>>
                    ) {
                        try {
                            val returnBean = response.body()?.data
                            val code = response.body()?.code
                            val msg = response.body()?.info
                            LogUtils.d("createOrder onResponse", returnBean)
                            if (null != returnBean && code == 1 && !TextUtils.isEmpty(returnBean.mch_order_no) && !TextUtils.isEmpty(
                                    returnBean.goods_id
                                )
                            ) {
                                logWithTime(
                                    "请求创建谷歌订单结束：",
                                    " 成功：" + returnBean.goods_id + "," + returnBean.mch_order_no
                                )
                                // Both !! hold because the condition above required both values to
                                // be non-empty.
                                orderRequest.gsOrderId = returnBean.mch_order_no!!
                                orderRequest.goods_id = returnBean.goods_id!!
                                payCallback = callback
                                PayActivity.startForResult(
                                    this@BaseMiniActivity,
                                    orderRequest,
                                    REQUEST_CODE_PAY
                                )
                            } else {
                                if (null==code || code != 1001) {
                                    logWithTime(
                                        "请求创建谷歌订单结束：",
                                        " 失败 code:$code msg:$msg"
                                    )
                                    callback.respond(JsonUtils.errorResult(msg?:"").toString())
                                } else {
                                    logWithTime(
                                        "请求创建谷歌订单结束：",
                                        " 失败 code:$code msg:$msg"
                                    )
                                    msg?.let {
                                        ToastUtils.showLong(it)
                                    }
                                    var json = JsonUtils.errorResult(msg?:"")
                                    json.put("code", 1001)
                                    callback.respond(json.toString())
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            logWithTime("请求创建谷歌订单结束：", " 未知错误")
                            callback.respond(JsonUtils.errorResult("unKnow error").toString())
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            callback.respond(JsonUtils.errorResult("unKnow error").toString())

        }
    }

    /**
     * 创建mtp订单
     */
    private fun createMtpOrder(orderRequest: OrderRequestBean, callback: JsBridgeCallback) {
        ApiClient.createOrder(orderRequest).enqueue(
            object : Callback<ApiResponse<OrderBean>> {
                override fun onFailure(call: Call<ApiResponse<OrderBean>>, t: Throwable) {
                    LogUtils.e("createMtpOrder", "onFailure:" + t.message)
                    logWithTime("createMtpOrder：", " 失败 ${t.message ?: ""}")
                    callback.respond(JsonUtils.emptyResult().toString())
                }

                override fun onResponse(
                    call: Call<ApiResponse<OrderBean>>,
                    response: Response<ApiResponse<OrderBean>>
                ) {
                    try {
                        val returnBean = response.body()?.data
                        val code = response.body()?.code
                        val msg = response.body()?.info
                        LogUtils.d("createMtpOrder onResponse", returnBean)
                        if (null != returnBean && code == 1 && !TextUtils.isEmpty(returnBean.checkout_url)) {
                            jumpH5(callback, returnBean.checkout_url ?: "")
                            val json = JsonUtils.successResult()
                            json.put("msg", JsonUtils.toJsonObject(returnBean))
                            callback.respond(json.toString())
                        } else {
                            if (null==code || code != 1001) {
                                logWithTime("createMtpOrder：", " 失败 code:$code msg:$msg")
                                callback.respond(
                                    JsonUtils.errorResult(
                                        response.body()?.info ?: ""
                                    ).toString()
                                )
                            } else {
                                logWithTime("createMtpOrder：", " 失败 code:$code msg:$msg")
                                msg?.let {
                                    ToastUtils.showLong(it)
                                }
                                var json = JsonUtils.errorResult(msg ?:"")
                                json.put("code", 1001)
                                callback.respond(json.toString())
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }


    /**
     * Opens the URL in UrlWebActivity with the title "Pay". A failure to start is only printed,
     * and the caller still answers success afterward.
     */
    private fun jumpH5(callback: JsBridgeCallback, url: String) {
        try {
            val bean = WebBean("Pay", url, false)
            val intent = Intent(this, UrlWebActivity::class.java)
            intent.putExtra(IntentKeys.ExtraKeys.getWebBeanKey(), bean)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }


    /**
     * Async result of the pay-method lookup. success may throw JSONException, which
     * requestPayMethod's catch turns into error("unKnow error").
     */
    interface PayMethodListener {
        fun error(msg: String)

        @Throws(JSONException::class)
        fun success(payMethod: String)
    }

    /**
     * Succeeds only when code is 1 and data.type is non-empty. The type string is passed on
     * unchanged to createOrderByType, which knows "1" and "2". Anything else calls error with the
     * server info or "".
     */
    private fun requestPayMethod(listener: PayMethodListener) {
        logWithTime("请求获取支付方式开始", " ")
        ApiClient.getPaymentMethod().enqueue(object : Callback<ApiResponse<PayMethodBean>> {
            override fun onFailure(call: Call<ApiResponse<PayMethodBean>>, t: Throwable) {
                LogUtils.e("getPaymentMethod", "onFailure:" + t.message)
                listener.error("request getPaymentMethod failure")
                logWithTime(
                    "请求获取支付方式结束：",
                    " 未知错误"
                )
            }

            override fun onResponse(
                call: Call<ApiResponse<PayMethodBean>>,
                response: Response<ApiResponse<PayMethodBean>>
            ) {
                try {
                    val data = response.body()?.data
                    val code = response.body()?.code
                    LogUtils.d("getPaymentMethod onResponse", data)
                    if (null == code || code != 1 || null == data || TextUtils.isEmpty(data.type)) {
                        logWithTime(
                            "请求获取支付方式结束：",
                            " 失败：没有获取到返回类型"
                        )
                        listener.error(response.body()?.info ?: "")
                    } else {
                        logWithTime(
                            "请求获取支付方式结束：",
                            " 成功：支付方式：${data.type}"
                        )
                        listener.success(data.type ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.error("unKnow error")
                }
            }

        })
    }

    fun setMarginTopEqualStatusBarHeight(view: View, isLand: Boolean) {
    }

    /**
     * Maps a recommended GoodsBean into a GamesBean by position, with nullable strings defaulting
     * to "". The slider list is joined with "|", so ["a.png","b.png"] becomes "a.png|b.png". also
     * sets game_name on the object returned by game.shence and passes that same object into the
     * new bean.
     */
    fun transformGameBean(item: GoodsBean): GamesBean {
        return GamesBean(
            item.name ?: "",
            item.logo ?: "",
            item.slider?.joinToString(separator = "|") ?: "",
            item.cover ?: "",
            "",
            item.remark ?: "",
            item.logo ?: "",
            item.remark ?: "",
            item.screen,
            0,
            item.code,
            0,
            item.follow,
            item.link ?: "",
            item.mark ?: ArrayList(),
            false,
            false,
            item.code,
            item.num_read,
            item.num_score,
            item.ytblink,
            game.shence?.also {
                it.game_name = item.name_en ?: ""
            }
        )

    }

    /**
     * Launches a new collector of gameInfo on every call, then requests the full detail when a
     * session exists, otherwise the basic info. If an earlier load already succeeded, the bottom
     * dialog opens right away instead of waiting.
     */
    fun showGoodsDetailPage(isLand: Boolean, game: GamesBean) {
        launchInActivity {
            gameViewModel.gameInfo.collect(
                GoodsDetailResponseCollector<String>(
                    isShowLoading = false,
                    message = "loading...",
                    isShowErrorToast = true,
                    isJudgeLogin = false,
                    activity = this@BaseMiniActivity,
                    isLand = isLand
                )
            )
        }
        if (LocalDataStore.hasSession()) {
            gameViewModel.loadDetail(game.code)
        } else {
            gameViewModel.loadProInfo(game.code)
        }

        if (isSuccessLoad) {
            showBottomDialog(isLand)
        }
    }

    fun isShowShareDialog(): Boolean {
        return false
    }

    /**
     * on app release
     */
    fun onRelease() {
        shenceGameEnd(true)
        timerUtil?.stop()
        timerUtil?.release()
        LocalDataStore.saveString(
            "game_end_shence_data", ""
        )
        try {
            this.webView?.release()
            WebViewCacheHolder.prepareWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        innerHandler.removeCallbacksAndMessages(null)

    }

    /**
     * isDisplayCutout has an empty default body, so implementers must provide only displayCutout.
     */
    interface CallBackCutout {
        fun displayCutout()
        fun isDisplayCutout(isCutout: Boolean) {}
    }

    /**
     * Posts to the decor view so window insets are read after it is attached. It always reports
     * whether insets exist. displayCutout is called only when a cutout exists and its top bounding
     * rect is non-empty.
     */
    @RequiresApi
    fun getNotchParams(callBack: CallBackCutout) {
        val decorView = getWindow().getDecorView()
        decorView.post(Runnable {
            var rect: Rect? = null //获取刘海区域，API 28+ 才提供了相应的API
            val displayCutout: DisplayCutout?

            val rootWindowInsets = decorView.rootWindowInsets
            callBack.isDisplayCutout(rootWindowInsets != null)
            if (rootWindowInsets != null) {
                displayCutout = rootWindowInsets.getDisplayCutout()
                if (displayCutout != null) {
                    rect =
                        Rect(
                            displayCutout.safeInsetLeft,
                            displayCutout.safeInsetTop,
                            displayCutout.safeInsetRight,
                            displayCutout.safeInsetBottom
                        )
                    val boundingRectTop = displayCutout.boundingRectTop
                    LogUtils.e("BOUND", rect)
                    LogUtils.e("BOUND getBounds:", boundingRectTop.top, boundingRectTop.bottom)
                    if (!boundingRectTop.isEmpty) {
                        callBack.displayCutout()
                    }
                }
            }
        })
    }

    /**
     * Only freezes timers. Nothing is reported until onStop or the app-state event.
     */
    override fun onPause() {
        super.onPause()

        EventTracker.pauseTimer()
        LogUtils.d("H5游戏页面暂停，计时器暂停")
        timerUtil?.pause()
    }

    /**
     * Skipped while AdManager reports an ad showing, so covering the page with an ad does not end
     * the session. Otherwise it runs the same sequence as pauseOrResume(true).
     */
    override fun onStop() {
        super.onStop()
        if (!AdManager.isAdShowing()) {
            LogUtils.d("H5游戏页面置于后台 上传本次游戏时长")
            hasPause = true
            timerUtil?.pause()
            shenceGameEnd(false)
            timerUtil?.stop()
        }
    }

    /**
     * Logs a screen_view and then takes the resume path. GameStart is re-sent only after a pause
     * that followed a start.
     */
    override fun onResume() {
        super.onResume()
        val lobDataGameDetailScreen = HashMap<String, Any>()
        lobDataGameDetailScreen["screen_name"] = "game_detail_page"
        lobDataGameDetailScreen["screen_class"] = "GameDetailActivity"
        EventTracker.trackEvent("screen_view", lobDataGameDetailScreen)
        pauseOrResume(false)
    }

    /**
     * shenceGameEnd(true) sends nothing when onRelease already reported the exit, because of
     * isUploadShenceGameEnd.
     */
    override fun onDestroy() {
        super.onDestroy()
        bottomSheetDialog?.dismiss()
        shenceGameEnd(true)
        timerUtil?.release()
    }

    /**
     * Handles only PayActivity's success and failure codes for REQUEST_CODE_PAY. The finally block
     * always answers payCallback: success with goods_id, order_id, buy_num and mch_order_no only
     * when the result is success and orderInfo parsed. Every other case answers emptyResult with
     * whatever fields were collected. A failure still tracks payment_success, with the "data"
     * extra as reason.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (PayActivity.failureResult == resultCode || PayActivity.successResult == resultCode) {
            var json = JSONObject()
            if (requestCode == REQUEST_CODE_PAY) {
                var success = false
                try {
                    var info = data?.getSerializableExtra("orderInfo")
                    if (info != null && info is OrderRequestBean) {
                        LogUtils.d("收到回调：", requestCode, resultCode, info)
                        json.put("goods_id", info.goods_id)
                        json.put("order_id", info.gsOrderId)
                        json.put("buy_num", info.buy_num)
                        if (resultCode == PayActivity.successResult) {
                            success = true
                            json.put("mch_order_no", info.mch_order_no)
                            // type 2 is labelled "google", and 1 or any other value "monetapay".
                            shencePaySuccess(
                                if (info.type == 1) {
                                    "monetapay"
                                } else if (info.type == 2) {
                                    "google"
                                } else {
                                    "monetapay"
                                }, info.goods_name, info.game_code
                            )
                        } else {
                            success = false
                            val msg = data?.getStringExtra("data")
                            shencePaySuccess(
                                if (info.type == 1) {
                                    "monetapay"
                                } else if (info.type == 2) {
                                    "google"
                                } else {
                                    "monetapay"
                                }, info.goods_name, info.game_code, msg
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (success) {
                        var sucJson = JsonUtils.successResult()
                        sucJson.put("msg", json)
                        payCallback?.respond(sucJson.toString())
                    } else {
                        var failureJson = JsonUtils.emptyResult()
                        failureJson.put("msg", json)
                        payCallback?.respond(failureJson.toString())
                    }

                }
            }
        }
    }

    fun shencePayRequest(
        eventName: String,
        type: String,
        name: String?,
        code: String?
    ) {
        try {
            val lobData = HashMap<String, Any>()
            lobData["type"] = type
            lobData["game_name"] = name ?: ""
            lobData["game_id"] = code ?: ""
            LogUtils.d("eventName:$eventName", "ad_type:$type", "name:$name", "code:$code")
            EventTracker.trackEvent(eventName, lobData)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Tracks payment_success for both outcomes. reason is added only when non-null, and its
     * default "" adds an empty reason key.
     */
    fun shencePaySuccess(
        type: String,
        name: String?,
        code: String?,
        reason: String? = ""
    ) {
        try {
            val lobData = HashMap<String, Any>()
            lobData["type"] = type
            lobData["game_name"] = name ?: ""
            lobData["game_id"] = code ?: ""
            reason?.let {
                lobData["reason"] = it
            }
            LogUtils.d("payment_success:", "ad_type:$type", "name:$name", "code:$code")
            EventTracker.trackEvent("payment_success", lobData)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    internal fun logWithTime(log: String, info: String) {
    }

    /**
     * Request code shared by PayActivity.startForResult and the onActivityResult check.
     */
    private val REQUEST_CODE_PAY = 20001
}
