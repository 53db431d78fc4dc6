/*
 * Starts the app process. onCreate sets up storage, logging and the static context in every
 * process, but stops early unless the process name equals the package name. In the main process it
 * goes on to set up analytics, ads, web view caches, event bus observers and three background
 * requests. Those requests fill the companion's shared fields (preHomeList, bannerList, the
 * loading flags) and post their results on LiveEventBus keys. Push setup runs only when other code
 * calls initPush. The locale is applied in attachBaseContext and again on configuration changes.
 */
package com.games.yikegames.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.games.yikegames.ad.AppOpenManager
import com.games.yikegames.iap.billing.BillingClientLifecycle
import com.games.yikegames.logic.model.Banner
import com.games.yikegames.logic.model.CategoryBean
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.IpInfo
import com.games.yikegames.logic.network.model.ApiResponse
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.uitl.MainAppLifeMonitor
import com.games.yikegames.widget.refresh.CustomFooter
import com.games.yikegames.widget.refresh.CustomHeader
import com.games.yikegames.widget.webview.WebViewCacheHolder
import com.games.yikegames.widget.webview.WebViewInterceptRequestProxy
import com.facebook.FacebookSdk
import com.jeremyliao.liveeventbus.LiveEventBus
import com.onesignal.OneSignal
import com.onesignal.notifications.IDisplayableNotification
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import ads.AdManager
import ads.DetailNavigator
import ads.EventTracker
import ads.GameListParser
import ads.InterstitialAdLoader
import ads.LanguageHelper
import ads.RewardAdLoader
import ads.ShareHelper
import app.feedback.ApiClient
import app.storage.GameCache
import app.storage.LocalDataStore
import startup.StartupHelper
import com.getkeepsafe.relinker.ReLinker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The Application is its own ViewModelStoreOwner, so appViewModelProvider can be built on the
 * application itself rather than on an activity; eventViewModel is obtained through it in
 * onCreate.
 */
class APP : Application(),ViewModelStoreOwner {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        /**
         * Assigned only on the main-process path of onCreate, so in any other process it stays
         * uninitialised and reading it throws.
         */
        lateinit var eventViewModel: EventViewModel
        var configBean: ConfigBean? = null
        var appIsOpened = false
        var uploadAppOpenFailure = false
        var uploadAppOpenNumberFailure = false
        var handler: Handler = Handler()
        lateinit var application: Application
        var appOpenManager: AppOpenManager? = null
        var spanCount = 4

        //预获取首页数据
        var preHomeList: List<CategoryBean>? = null

        //预获取标识
        var homeListIsLoading = false

        /**
         * Filled by the banner request in preInit only when the response carries non-null data; a
         * failure or a null body leaves any earlier list in place.
         */
        var bannerList: List<Banner>? = null
        /**
         * True from just before the banner request is enqueued until either of its callbacks runs.
         */
        var bannerIsLoading = false
        /**
         * Same pattern as bannerIsLoading, for the config request.
         */
        var configIsLoading = false

        var ipInfo: IpInfo? = null
    }

    /**
     * Nothing is cached here; each call goes back to BillingClientLifecycle.getInstance with this
     * application.
     */
    fun getBillingClientLifecycle(): BillingClientLifecycle = BillingClientLifecycle.getInstance(this)

    //初始化下刷新
    init {
        // The instance initializer runs when the Application object is constructed, so these
        // defaults are registered before onCreate and before any activity can inflate a
        // SmartRefreshLayout; each layout then gets a CustomHeader and CustomFooter built on its
        // own context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            CustomHeader(
                context
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            CustomFooter(
                context
            )
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    private fun getCurProcessName(context: Context): String? {
        // Scans the running processes for the entry whose pid matches this one. If the lookup
        // throws (a null process list included) or nothing matches, the result is an empty string,
        // which onCreate treats as a non-main process.
        try {
            val pid = android.os.Process.myPid()
            val mActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in mActivityManager.runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/games/yikegames/base/APP;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // application and context are set before the process check, so they are available in every
        // process.
        application = this
        context = applicationContext
        // Storage comes first because GameCache and LocalDataStore are initialised inside
        // initMMKV, and the LocalDataStore calls later in this method come after its initKv.
        initMMKV(this)

        LogUtils.getConfig().setLog2FileSwitch(false) //是否写入文件
        LogUtils.getConfig().setLogSwitch(false) //是否打印日志
        LogUtils.getConfig().setConsoleSwitch(false) //是否打印到控制台

        //是否主进程
        if (packageName != getCurProcessName(this)) {
            // Secondary processes, and any case where the name lookup returns empty, stop here.
            // They have storage and the static context, but no analytics, ads, event bus observers
            // or preloading.
            LogUtils.d("非本进程不进行初始化", getCurProcessName(this))
            return
        }
        MainAppLifeMonitor.register(this)
        // Reading appViewModelProvider here builds it lazily; by onCreate the base context is
        // attached, which the factory needs.
        eventViewModel = appViewModelProvider[EventViewModel::class.java]

        Utils.init(this)
        // The manifest's FacebookInitProvider starts the SDK on a device; a host that creates no
        // providers gets it here, before the sign-in dialog asks for LoginManager.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(this)
        if ("google".lowercase() == "google") {
        }

        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)

        //预获取Ad
        InterstitialAdLoader.instance().preload()
        // Together with the interstitial preload above, the loaders start fetching now so that an
        // ad may be ready by the time a screen asks for one.
        RewardAdLoader.instance().preload()
        WebViewCacheHolder.init(this)
        WebViewInterceptRequestProxy.init(this);
        //构造广告工厂
        AdManager.init(this)

        // The observers use observeForever, so they stay attached for the life of the process
        // without a lifecycle owner.
        initEventBus()
        LocalDataStore.saveTriggerAdTime()
        StartupHelper.init(this)
        // preInit only enqueues requests and returns at once. Screens may read preHomeList or
        // bannerList before they are filled, and should check the loading flags or listen on the
        // event bus keys.
        preInit()
    }

    /**
     * Built on first use with AndroidViewModelFactory, so view models whose constructor takes an
     * Application can be created.
     */
    private val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(
            this,  ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        )
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    /**
     * 初始化MMKV
     */
    private fun initMMKV(context: Application) {
        // The first attempt uses MMKV's default directory. If it throws, a second attempt names
        // filesDir + "/mmkv" and has ReLinker load MMKV's native library. If both fail, the
        // exception is only printed and GameCache.init and LocalDataStore.initKv still run.
        try {
            MMKV.initialize(context)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                MMKV.initialize(
                    context,
                    context.filesDir.absolutePath + "/mmkv",
                ) { libName -> ReLinker.loadLibrary(this, libName) }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        MMKV.setLogLevel(MMKVLogLevel.LevelNone) //不打印log
        GameCache.init()
        LocalDataStore.initKv()
    }

    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

    /**
     * The base context is wrapped in the saved locale before it is attached, so resources resolved
     * through this application use that language; a null base is passed through unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        if (base == null) {
            super.attachBaseContext(base)
        } else {
            super.attachBaseContext(LanguageHelper.wrap(base, LanguageHelper.currentLocale(base)))
        }
        // MultiDex is installed after the base context is attached, because installing reads
        // application info through it.
        MultiDex.install(this)
        // The locale and country are read through this now-attached context and handed together to
        // applyLocale.
        val saved = LanguageHelper.currentLocale(this)
        val country = LanguageHelper.getCountry(this)
        LanguageHelper.applyLocale(saved, country)
    }



    private fun initEventBus() {
        // A finished MREC page reports both a finish and a close to AdManager, with empty strings
        // for both string arguments; the posted value is ignored.
        LiveEventBus.get<String>("event_mrec_finish_page").observeForever { s ->
            AdManager.onPageFinished(this,"","")
            AdManager.onPageClosed(this,"","")
        }

        // The posted string goes straight to EventTracker.showUnityGame.
        LiveEventBus.get<String>("event_unity_game_show_page").observeForever { s ->
            EventTracker.showUnityGame(s)
        }

        // The game menu's share, whichever screen is below the game.
        LiveEventBus.get<String>("event_share_link").observeForever {
            // A missing share_content becomes an empty string before sharing.
            ShareHelper.share(this, LocalDataStore.getConfig().share_content ?: "")
        }

        LiveEventBus.get<String>("event_close_mini").observeForever { s ->

        }
        LiveEventBus.get<String>("event_mini_menu_exit").observeForever {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                },
                500
            )
        }
        // Looks up the failed mini game's code in the cached game map stored under appid_game_info
        // and sends app_refresh_show. With no cache or an empty code, game_id and game_name stay
        // empty but the event is still sent.
        LiveEventBus.get<String>("event_load_mini_page_failure").observeForever { miniCode ->
            var gameId = ""
            var gameName = ""
            try {
                val string = LocalDataStore.getString("appid_game_info", "")
                var gamesByCode: LruCache<String, GamesBean>? = null
                if (!TextUtils.isEmpty(string)) {
                    gamesByCode = GameListParser.parseGameCache(string)
                }
                if (gamesByCode != null && !TextUtils.isEmpty(miniCode)) {
                    val gamesBean: GamesBean? = gamesByCode[miniCode]
                    // game_id comes from the cached entry's code field, not from the posted value,
                    // so a code absent from the cache yields an empty id and game name.
                    gameId = gamesBean?.code ?: ""
                    gameName = EventTracker.gameName(gamesBean) ?: ""
                }
                val attributes = HashMap<String, String>()
                //刷新类型
                attributes["refresh_type"] = "finclip"
                //游戏id
                attributes["game_id"] = gameId
                //游戏名称
                attributes["game_name"] = gameName
                //app的游戏类型
                attributes["type"] = "finclip"
                EventTracker.trackEvent("app_refresh_show",attributes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Does the same lookup and builds the same attributes as the failure handler, but sends
        // app_refresh_click and then reopens the game.
        LiveEventBus.get<String>("event_reload_mini").observeForever { s ->
            try {
                var gameId = ""
                var gameName = ""

                val string = LocalDataStore.getString("appid_game_info", "")
                var gamesByCode: LruCache<String, GamesBean>? = null
                if (!TextUtils.isEmpty(string)) {
                    gamesByCode = GameListParser.parseGameCache(string)
                }
                var gamesBean: GamesBean? = null
                if (gamesByCode != null && !TextUtils.isEmpty(s)) {
                    gamesBean = gamesByCode[s]
                    gameId = gamesBean?.code ?: ""
                    gameName = EventTracker.gameName(gamesBean) ?: ""
                }
                val attributes = HashMap<String, String>()
                //刷新类型
                attributes["refresh_type"] = "finclip"
                //游戏id
                attributes["game_id"] = gameId
                //游戏名称
                attributes["game_name"] = gameName
                //app的游戏类型
                attributes["type"] = "finclip"
                EventTracker.trackEvent("app_refresh_click",attributes)
                // s!! throws when the posted value is null, and the catch below prints it, so the
                // click is already tracked but no navigation happens. An uncached code still
                // navigates, with an empty second argument and a null bean.
                DetailNavigator.navigateToGame(s!!, gamesBean?.code ?: "",gamesBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化一些关键信息
     */
    private fun preInit() {
        // The outer catch only covers building and enqueueing the calls. Exceptions in each
        // onResponse are caught by that callback's own try block.
        try {
            // Each loading flag is raised before its request is enqueued and lowered in both its
            // success and failure callbacks.
            homeListIsLoading = true
            //预获取首页数据
            ApiClient.getHomeList(1, 10).enqueue(
                object : Callback<ApiResponse<List<CategoryBean>>> {
                    override fun onFailure(
                        call: Call<ApiResponse<List<CategoryBean>>>,
                        t: Throwable
                    ) {
                        // A failure posts false on event_fetch_cate_result and leaves any earlier
                        // preHomeList untouched.
                        homeListIsLoading = false
                        LiveEventBus.get<Boolean>("event_fetch_cate_result").post(false)
                        LogUtils.e("预获取首页数据 失败", "onFailure:" + t.message)
                        EventTracker.reportError("getHomeList",t)
                        LogUtils.d("app_request_finish")
                    }

                    override fun onResponse(
                        call: Call<ApiResponse<List<CategoryBean>>>,
                        response: Response<ApiResponse<List<CategoryBean>>>
                    ) {
                        LogUtils.e("预获取首页数据成功")
                        try {
                            homeListIsLoading = false
                            val data = response.body()?.data
                            // A null body or null data keeps the previous list, so the result
                            // posted below is true whenever a list exists. An empty but non-null
                            // list also counts as success, unlike the banner check.
                            if (data != null) {
                                preHomeList = data
                            }
                            if (preHomeList != null) {
                                LiveEventBus.get<Boolean>("event_fetch_cate_result").post(true)
                            }else {
                                LiveEventBus.get<Boolean>("event_fetch_cate_result").post(false)
                            }
                            // Retrofit routes non-2xx responses to onResponse with a null body, so
                            // reportSuccess is sent for HTTP error codes too.
                            EventTracker.reportSuccess("getHomeList")
                            LogUtils.d("app_request_finish")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            configIsLoading = true
            ApiClient.getConfig().enqueue(
                object : Callback<ApiResponse<ConfigBean>> {
                    override fun onFailure(
                        call: Call<ApiResponse<ConfigBean>>,
                        t: Throwable
                    ) {
                        configIsLoading = false
                        LogUtils.e("预获取配置信息失败", "onFailure:" + t.message)
                        EventTracker.reportError("config",t)
                    }

                    override fun onResponse(
                        call: Call<ApiResponse<ConfigBean>>,
                        response: Response<ApiResponse<ConfigBean>>
                    ) {
                        try {
                            configIsLoading = false
                            val data = response.body()?.data
                            LogUtils.d("预获取配置信息成功 onResponse", data)
                            // The config is saved before it is posted, so an event_app_config
                            // observer that reads LocalDataStore.getConfig sees the new values;
                            // nothing is posted when data is null.
                            if (data != null) {
                                LocalDataStore.saveConfig(data)
                                LiveEventBus.get<ConfigBean>("event_app_config").post(data)
                            }
                            EventTracker.reportSuccess("config")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            bannerIsLoading = true
            ApiClient.getBanners().enqueue(
                object : Callback<ApiResponse<List<Banner>>> {
                    override fun onFailure(
                        call: Call<ApiResponse<List<Banner>>>,
                        t: Throwable
                    ) {
                        bannerIsLoading = false
                        LogUtils.e("预获取banner失败", "onFailure:" + t.message)
                        //为banner设置状态
                        LiveEventBus.get<Boolean>("FETCH_BANNER_LOAD_RESULT").post(false)
                    }

                    override fun onResponse(
                        call: Call<ApiResponse<List<Banner>>>,
                        response: Response<ApiResponse<List<Banner>>>
                    ) {
                        try {
                            bannerIsLoading = false
                            val data = response.body()?.data
                            LogUtils.d("预获取banner成功 onResponse", data)
                            if (data != null) {
                                bannerList = data
                            }
                            // An empty banner list posts false. The check reads bannerList rather
                            // than this response, so null data still posts true if an earlier list
                            // was non-empty.
                            if (bannerList?.isNotEmpty() == true) {
                                //为banner设置状态
                                LiveEventBus.get<Boolean>("FETCH_BANNER_LOAD_RESULT")
                                    .post(true)
                            } else {
                                //为banner设置状态
                                LiveEventBus.get<Boolean>("FETCH_BANNER_LOAD_RESULT")
                                    .post(false)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Push is not set up in onCreate; a caller has to invoke initPush. The subscription opt-in
     * comes after initOneSignal, so OneSignal is already initialised when User is read.
     */
    fun initPush() {
        LogUtils.d("initOneSignal")

        initOneSignal()
        OneSignal.User.pushSubscription.optIn()

    }

    /**
     * Initialises OneSignal with this application, then registers the click and foreground display
     * listeners, grants consent and adds the app version as an in-app message trigger.
     */
    private fun initOneSignal() {
        // One-signal配置
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

        //推送点击监听
        OneSignal.Notifications.addClickListener(pushClickListener)
        // This listener fires for notifications about to be shown while the app is in the
        // foreground, so exposure is tracked only in that case.
        OneSignal.Notifications.addForegroundLifecycleListener(object : INotificationLifecycleListener {
            override fun onWillDisplay(event: INotificationWillDisplayEvent) {
                //推送曝光，开始渲染
                shencePushExposure(event.notification)
            }
        })
        OneSignal.consentGiven = true

        //当前app版本
        OneSignal.InAppMessages.addTrigger("current_app_version", AppUtils.getAppVersionName())

    }

    /** A tapped notification is tracked, then the game it names (its data's "code") opens. */
    internal val pushClickListener = object : INotificationClickListener {
        override fun onClick(event: INotificationClickEvent) {
            //推送click点击
            shencePushClick(event.notification)
            openPushDetail(event.notification)
        }
    }

    /**
     * Opens MainActivity on the notification's game, with the same "/page/detail?code=" data that
     * the debug page's test notification carries; a notification without a code opens nothing.
     */
    private fun openPushDetail(notification: INotification) {
        // optString gives an empty string for a missing key, and additionalData may be null, so
        // both cases stop at the isNullOrEmpty check.
        val code = notification.additionalData?.optString("code")
        if (code.isNullOrEmpty()) return
        val intent = Intent(this, MainActivity::class.java).apply {
            // For example, code abc123 gives the data /page/detail?code=abc123; the code is
            // inserted as is.
            data = Uri.parse("/page/detail?code=$code")
            // NEW_TASK is needed because the activity is started from the application rather than
            // from an activity; CLEAR_TASK drops the existing task so MainActivity starts fresh on
            // this data.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    /**
     * 推送点击
     */
    private fun shencePushClick(notification: INotification) {
        // A missing id, title or body becomes an empty string. Any exception while tracking is
        // printed and does not stop openPushDetail, which onClick runs next.
        try {
            val attributes = HashMap<String, String>()
            //消息id
            attributes["push_id"] = notification.notificationId ?: ""
            //消息标题
            attributes["push_title"] = notification.title ?: ""
            //消息内容
            attributes["push_content"] = notification.body ?: ""
            EventTracker.trackEvent("PushClick", attributes)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 推送曝光
     */
    private fun shencePushExposure(notification: IDisplayableNotification) {
        // Builds the same three attributes as the click event and sends them as PushExposure.
        try {
            val attributes = HashMap<String, String>()
            //消息id
            attributes["push_id"] = notification.notificationId ?: ""
            //消息标题
            attributes["push_title"] = notification.title ?: ""
            //消息内容
            attributes["push_content"] = notification.body ?: ""

            EventTracker.trackEvent("PushExposure", attributes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The wrapped context returned here is dropped. What lasts is whatever LanguageHelper.wrap
        // does to this app's own configuration.
        val language = LocalDataStore.getLanguage()

        LanguageHelper.wrap(this, language)
    }


}
