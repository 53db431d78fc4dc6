/*
 * Base activity for data-binding screens that host a JS-bridge WebView. setContentView inflates
 * and binds the layout, applies the immersive status bar, then runs the subclass's initView and
 * initData. onCreate collects the app-wide loading and toast flows, so every screen shows the
 * shared dialog and toasts. registerHttpClientPlugin and registerCommonPlugin attach named
 * handlers to a RobustWebView, letting page script make HTTP calls through a cached OkHttp client,
 * load and show ads in two banner containers, read session, device and screen values, and
 * navigate. Handlers that open another activity for a result store the JS callback in a field, and
 * onActivityResult answers it later by request code.
 */
package com.games.yikegames.base

import ads.AdManager
import ads.EventTracker
import ads.JsonUtils
import ads.LanguageHelper
import ads.ShareHelper
import ads.StoreLauncher
import ads.launchInActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.network.ServerUrl
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.games.yikegames.logic.model.AdObject
import com.games.yikegames.logic.model.EventBean
import com.games.yikegames.logic.model.GamesBean
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.ui.activity.AdActivity
import com.games.yikegames.ui.login.activity.LoginPreActivity
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.ui.mine.activity.SettingActivity
import com.games.yikegames.ui.web.UrlWebActivity
import com.games.yikegames.widget.jsbridge.JsBridgeCallback
import com.games.yikegames.widget.webview.RobustWebView
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.gyf.immersionbar.ImmersionBar
import dialog.LoadingDialog
import intent.AdConfig
import app.error.RequestSignInterceptor
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import results.AdResult
import app.storage.GameCache
import app.storage.LocalDataStore
import java.io.File
import java.io.IOException

/**
 * Activity 基类
 */
abstract class BaseActivity<DB : ViewDataBinding>(
    @LayoutRes contentLayoutResId: Int = 0
) : AppCompatActivity(contentLayoutResId) {
    /**
     * rootView
     */
    lateinit var rootView: View

    /**
     * ViewBinding
     */
    lateinit var binding: DB

    /**
     * Created lazily by showDialog and reused for the life of the activity. hideDialog cancels it
     * but keeps the instance.
     */
    private var loadDialog: LoadingDialog? = null
    /**
     * Holds the JS callback of the latest showAd call. onActivityResult answers it with the ad
     * screen's result. Each showAd call overwrites it, so only the most recent caller gets an ad
     * result.
     */
    private var callback: JsBridgeCallback? = null
    private var rewardFunction: JsBridgeCallback? = null
    private var interstitialFunction: JsBridgeCallback? = null
    /**
     * Set by openLoginPage only when there is no session. It is answered from onActivityResult
     * once the login screen returns.
     */
    private var loginCallBackFunction: JsBridgeCallback? = null

    /**
     * Makes a LOGIN_REQUEST_CODE result reach JS only when openLoginPage started the login screen.
     * It is reset on the first such result, so a later result does not answer twice.
     */
    private var isFromLogin: Boolean = false
    /**
     * These codes route ad-screen results in onActivityResult. They must stay distinct from each
     * other and from LOGIN_REQUEST_CODE (1001), or one result would be handled as another.
     */
    private val REQUEST_CODE_REWARDED = 2001
    private val REQUEST_CODE_INTERSTITIAL = 2002

    /**
     * The observers start after super.onCreate, so every subclass gets them without calling
     * anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initLoadingObserver()
        initToastObserver()
    }

    /**
     * 初始化加载弹窗
     */
    private fun initLoadingObserver() {
        // Each emission with isShow true shows the shared dialog with its message as cancelable.
        // Any other emission cancels the dialog.
        launchInActivity {
            APP.eventViewModel.loadingFlow.collect {
                if (it.isShow) {
                    showDialog(it.message, true)
                } else {
                    hideDialog()
                }
            }
        }
    }

    /**
     * 初始化Toast弹窗
     */
    private fun initToastObserver() {
        // Null or empty messages are dropped, so emitting "" shows no toast.
        launchInActivity {
            APP.eventViewModel.toastFlow.collect {
                if (it != null && it.isNotEmpty()) {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    /**
     * Runs before onCreate, so the stored language applies before any layout is inflated or string
     * resource is read.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LocalDataStore.getLanguage()))
    }

    /**
     * 设置密码显示/隐藏
     */
    fun etShowOrHide(editText: EditText, imageView: ImageView) {
        // The icon's selected state is the only toggle state. Selected means the text is shown
        // plainly; for example, an unselected icon tapped once becomes selected and the password
        // turns visible.
        imageView.isSelected = !imageView.isSelected
        editText.transformationMethod = if (imageView.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        editText.setSelection(editText.text.toString().length)//将光标移至文字末尾
    }

    /**
     * 关闭转场动画
     */
    fun finishTransition() {
        LogUtils.e("关闭")
        // Plays the reverse shared-element transition when one exists, otherwise finishes
        // normally.
        finishAfterTransition()
    }

    /**
     * json转map
     */
    fun getMap(jsonStr: String): HashMap<String, Any> {
        // The copy is shallow: for {"a":1,"b":{"c":2}}, "a" maps to 1 and "b" maps to a
        // JSONObject. Malformed or empty input fails in the JSONObject constructor, so the result
        // is an empty map rather than an exception.
        val map = HashMap<String, Any>()
        try {
            val `object` = JSONObject(jsonStr)
            val keys: Iterator<String> = `object`.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = `object`.get(key)
                map[key] = value
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return map
    }

    /**
     * 隐藏弹窗
     */
    fun hideDialog() {
        if (loadDialog != null) loadDialog?.cancel()
    }

    /**
     * 初始化
     */
    open fun init() {
        // Called from setContentView after binding is assigned, so initView can use binding. An
        // exception in initView is logged and swallowed, which also skips initData and leaves the
        // screen partly set up.
        try {
            initView()
            initData()
        } catch (e: Exception) {
            LogUtils.e("Initializing failure")
            e.printStackTrace()
        }
    }


    /**
     * Declared to throw JSONException so subclasses can parse JSON without their own try, because
     * init catches it.
     */
    @Throws(JSONException::class)
    protected abstract fun initView()
    protected abstract fun initData()

    /************************** OkHttp ****************************/
    /**
     * 获取拦截器
     */
    private fun getChuckerInterceptor(application: Application): Interceptor {
        // Records at most 250000 bytes of each body and reads response bodies even when the caller
        // does not.
        val builder = ChuckerInterceptor.Builder(application)
            .collector(ChuckerCollector(application))
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
        return builder.build()
    }

    /**
     * 懒加载构建 OkHttpClient，带磁盘缓存
     */
    private val okHttpClient by lazy {
        // Built once per activity instance, on the first networkRequest. Chucker is a network
        // interceptor and RequestSignInterceptor an application interceptor, so Chucker records
        // each request after RequestSignInterceptor has run.
        val builder = OkHttpClient.Builder()
            .cache(
                Cache(
                    // 使用 application 的 cacheDir
                    directory = File(application.cacheDir, "H5WebView"),
                    maxSize = 100L * 1024L * 1024L  // 100MiB 缓存大小
                )
            )
        // 添加 Chucker 网络拦截器与请求拦截器
        builder.addNetworkInterceptor(getChuckerInterceptor(application))
            .addInterceptor(RequestSignInterceptor())
        builder.build()
    }

    /**
     * 通用网络请求处理器
     */
    fun registerHttpClientPlugin(robustWebView: RobustWebView) {
        // 通用网络请求接口
        robustWebView.registerHandler("networkRequest") { param, callback ->
            try {
                // The param must be a JSON object with "url", "contentType" and "params" string
                // values. A missing key makes get throw, and a JSON null fails the String cast.
                // Either error reaches the outer catch, which replies "".
                val map = JSONObject(param)
                // Resolution examples: "/game/list" is appended to the fixed server base as is,
                // "game/list" gets a "/" inserted first, and anything starting with "http"
                // (including "https") is used unchanged.
                var baseUrl = map.get("url") as String?
                val type = map.get("contentType") as String?
                val jsonRaw = (map.get("params") as String?) ?: ""
                //空的或者不是链接都用服务器固定的
                if (baseUrl == null || !baseUrl.startsWith("http")) {
                    //如果是/预格式的url，直接拼接服务器地址
                    if(baseUrl != null  && baseUrl.startsWith("/")){
                        baseUrl = ServerUrl.of("https://api.service.example" + baseUrl)
                    }else{
                        baseUrl = ServerUrl.of("https://api.service.example/" + baseUrl)
                    }
                }
                val request: Request

                // 根据请求类型构建不同的 Request
                if ("application/json" == type) {
                    //json请求
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    // The raw params text is sent verbatim as the body; it is not parsed or
                    // checked here.
                    val body = RequestBody.create(mediaType, jsonRaw)
                    request = Request.Builder().url(baseUrl).post(body).build()
                } else {
                    //默认是表单提交
                    val paramsMap = getMap(jsonRaw)

                    val requestBuilder = Request.Builder()
                    val builder = okhttp3.FormBody.Builder()
                    for ((key, value) in paramsMap) {
                        // value can be anything from JSON, use safe toString()
                        builder.add(key, "$value")
                    }
                    request = requestBuilder.url(baseUrl).post(builder.build()).build()
                }

                // 异步请求
                FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        try {
                            // Every transport failure is reported as status 404 whatever the
                            // cause, for example {"status":404,"data":{"data":"timeout"}}.
                            val resultMap = JSONObject()
                            resultMap.put("status", 404)
                            resultMap.put("data", JSONObject().apply { put("data", e.message) })

                            runOnUiThread {
                                callback.respond(resultMap.toString())
                            }
                        } catch (e1: Exception) {
                            runOnUiThread {
                                callback.respond("")
                            }
                            e1.printStackTrace()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val resultMap = JSONObject()
                            // status carries the real HTTP code, including 4xx and 5xx. The body
                            // must be a JSON object: an array, HTML or an empty body throws in
                            // JSONObject, and the reply becomes "".
                            resultMap.put("status", response.code)
                            val dataStr = response.body?.string() ?: ""
                            resultMap.put("data", JSONObject(dataStr))

                            runOnUiThread {
                                callback.respond(resultMap.toString())
                            }
                        } catch (e: Exception) {
                            runOnUiThread {
                                callback.respond("")
                            }
                            e.printStackTrace()
                        }
                    }
                })
            } catch (e: Exception) {
                // This catch runs on the calling thread before any request is sent, so it replies
                // directly without runOnUiThread.
                e.printStackTrace()
                callback.respond("")
            }
        }
    }

    /************************** 广告 ****************************/
    /**
     * 注册通用插件
     */
    fun registerCommonPlugin(
        robustWebView: RobustWebView,
        topBannerView: FrameLayout,
        bottomBannerView: FrameLayout
    ) {
        // 加载广告
        robustWebView.registerHandler("loadAd") { param, callback ->
            try {
                // When ads are disabled, loadAd replies failed with an empty message and loads
                // nothing.
                LogUtils.d("registerHandler loadAd", param)
                val map = JSONObject(param)
                val adStyle = map.optString("adStyle")
                // optString returns "" for an absent key, so adId and scenarioId are "" rather
                // than null when JS omits them.
                var adId = map.optString("adId") ?: ""
                var scenarioId = map.optString("scenarioId") ?: ""
                if (!AdConfig.isAdEnabled()) {
                    //广告没开启
                    callback.respond(AdResult.failed(adId, ""))
                    return@registerHandler
                }
                try {
                    // A blank scenarioId falls back to the current game's code. If reading the
                    // cache throws, the error is logged and the passed value is kept.
                    val currentGame: GamesBean? = GameCache.getCurrentGame()
                    //JS传过来的scenarioId为空
                    if (TextUtils.isEmpty(scenarioId) && currentGame != null) {
                        //用当前游戏的code
                        scenarioId = currentGame.code
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Styles are matched ignoring case. "Rewarded" also loads through AdManager.loadAd
                // with an InterstitialCallback. Only the loaded and failed events answer JS; show,
                // click and close are ignored here because showAd's result arrives through
                // onActivityResult.
                if ("Interstitial".equals(adStyle, true) ||
                    "Rewarded".equals(adStyle, true)
                ) {
                    if (adId.isNullOrEmpty()) {
                        adId = ""
                    }
                    AdManager.loadAd(this, adId, scenarioId, object : AdManager.InterstitialCallback {
                        override fun onAdLoaded(code: Int, message: String) {
                            callback.respond(AdResult.loaded(adId, message))
                        }

                        override fun onAdLoadFailed(errorCode: Int, message: String) {
                            callback.respond(AdResult.failed(adId, message))
                        }

                        override fun onInterstitialAdClicked() {}

                        override fun onInterstitialAdShow(message: JSONObject) {}

                        override fun onInterstitialAdClose(adObject: AdObject) {}

                        override fun onInterstitialAdVideoError() {}
                    })
                } else if ("Banner".equals(adStyle, true)) {
                    if (adId.isNullOrEmpty()) {
                        adId = ""
                    }
                    val result = JSONObject()
                    result.put("result", adId)
                    result.put("code", 1)
                    callback.respond(result.toString())
                }
            } catch (e: Exception) {
                // A non-JSON param lands here, is logged and gets no reply.
                e.printStackTrace()
            }
        }

        // 判断广告是否准备就绪
        robustWebView.registerHandler("adIsReady") { param, callback ->
            try {
                LogUtils.d("registerHandler adIsReady", param)
                // With ads disabled, every style reports not ready.
                if (!AdConfig.isAdEnabled()) {
                    //广告没开启
                    callback.respond(AdResult.notReady())
                    return@registerHandler
                }
                val map = JSONObject(param)
                val adStyle = map.optString("adStyle")

                if ("Interstitial".equals(adStyle, true) ||
                    "Rewarded".equals(adStyle, true)
                ) {
                    // Rewarded readiness is also judged by the interstitial state.
                    if (AdManager.isInterstitialLoaded()) {
                        LogUtils.d("Interstitial adIsReady true")
                        callback.respond(AdResult.ok())
                    } else {
                        LogUtils.d("Interstitial adIsReady false")
                        callback.respond(AdResult.notReady())
                    }
                } else {
                    // Banner and any other style always report not ready here.
                    LogUtils.e("adIsReady 样式 未知")
                    callback.respond(AdResult.notReady())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 展示广告
        robustWebView.registerHandler("showAd") { param, callback ->
            try {
                LogUtils.d("registerHandler showAd", param)
                if (!AdConfig.isAdEnabled()) {
                    //广告没开启
                    callback.respond(AdResult.notReady())
                    return@registerHandler
                }
                val map = JSONObject(param)
                val adStyle = map.optString("adStyle")
                var adId = map.optString("adId") ?: ""
                var scenarioId = map.optString("scenarioId") ?: ""
                // Stored before any check, so the field changes even when the ad then turns out
                // not to be ready.
                this.callback = callback
                try {
                    val currentGame: GamesBean? = GameCache.getCurrentGame()
                    // JS 传过来的 scenarioId 为空时，用当前游戏的 code
                    if (TextUtils.isEmpty(scenarioId) && currentGame != null) {
                        //用当前游戏的code
                        scenarioId = currentGame.code
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if ("Interstitial".equals(adStyle, true) ||
                    "Rewarded".equals(adStyle, true)
                ) {
                    // Posted to the UI thread. When an ad is loaded, the JS reply comes later from
                    // onActivityResult via the callback field. When none is loaded, the reply is
                    // an immediate failed "Not Ready".
                    runOnUiThread {
                        if (adId.isNullOrEmpty()) {
                            adId = ""
                        }
                        if (AdManager.isInterstitialLoaded()) {
                            // The Rewarded style is launched through startInterstitial with
                            // REQUEST_CODE_INTERSTITIAL as well.
                            AdActivity.startInterstitial(this, adId, scenarioId, REQUEST_CODE_INTERSTITIAL)
                        } else {
                            LogUtils.e("Interstitial is not ready")
                            callback.respond(AdResult.failed(adId, "Not Ready"))
                        }
                    }
                } else if ("Banner".equals(adStyle, true)) {
                    runOnUiThread {
                        if (adId.isNullOrEmpty()) {
                            adId = ""
                        }
                        // 展示 Banner 广告
                        // 获取显示位置
                        when (map.optString("position") ?: "") {
                            "top" -> AdManager.showBanner(this, adId, scenarioId, topBannerView)
                            "bottom" -> AdManager.showBanner(this, adId, scenarioId, bottomBannerView)
                            "both" -> {
                                AdManager.showBanner(this, adId, scenarioId, topBannerView)
                                AdManager.showBanner(this, adId, scenarioId, bottomBannerView)
                            }
                            else -> {
                                //清空view
                                topBannerView.removeAllViews()
                                bottomBannerView.removeAllViews()
                                //隐藏view
                                topBannerView.isVisible = false
                                bottomBannerView.isVisible = false
                            }
                        }
                    }
                    // ok is sent right after posting the work, before the banner is shown. It does
                    // not tell whether the banner loads.
                    callback.respond(AdResult.ok())
                } else if ("SmallBanner".equals(adStyle, true)) {
                    runOnUiThread {
                        if (adId.isNullOrEmpty()) {
                            adId = ""
                        }
                        // 展示 SmallBanner 广告
                        // 获取显示位置
                        when (map.optString("position") ?: "") {
                            "top" -> AdManager.showSmallBanner(this, adId, scenarioId, topBannerView)
                            "bottom" -> AdManager.showSmallBanner(this, adId, scenarioId, bottomBannerView)
                            "both" -> {
                                AdManager.showSmallBanner(this, adId, scenarioId, topBannerView)
                                AdManager.showSmallBanner(this, adId, scenarioId, bottomBannerView)
                            }
                            else -> {
                                topBannerView.removeAllViews()
                                bottomBannerView.removeAllViews()
                                topBannerView.isVisible = false
                                bottomBannerView.isVisible = false
                            }
                        }
                    }
                    callback.respond(AdResult.ok())
                }else {
                    // An unknown style gets notReady here, whereas loadAd sends nothing for it.
                    callback.respond(AdResult.notReady())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 隐藏顶部Banner广告
        robustWebView.registerHandler("hideTopBanner") { param, callback ->
            // 移除所有顶部广告视图
            topBannerView.removeAllViews()
            // Only the views are removed and the container keeps its visibility, unlike showAd's
            // fallback branch, which also hides it.
            callback.respond(AdResult.ok())
        }

        // 隐藏底部Banner广告
        robustWebView.registerHandler("hideBottomBanner") { param, callback ->
            // 移除所有底部广告视图
            bottomBannerView.removeAllViews()
            callback.respond(AdResult.ok())
        }

        // 隐藏所有Banner广告
        robustWebView.registerHandler("hideBanner") { param, callback ->
            LogUtils.d("hideBanner")
            // 移除所有顶部和底部广告视图
            topBannerView.removeAllViews()
            // Both containers are emptied, but their visibility is left unchanged.
            bottomBannerView.removeAllViews()
            callback.respond(AdResult.ok())
        }

        // 获取应用版本号
        robustWebView.registerHandler("versionCode") { param, callback ->
            callback.respond(AppUtils.getAppVersionCode().toString())
        }

        // 获取应用版本名
        robustWebView.registerHandler("versionName") { param, callback ->
            callback.respond(AppUtils.getAppVersionName())
        }

        // 获取授权token
        robustWebView.registerHandler("getToken") { param, callback ->
            try {
                // 获取当前设置中的token
                callback.respond(if (LocalDataStore.hasSession()) LocalDataStore.getSession() else "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 获取deviceId
        robustWebView.registerHandler("deviceId") { param, callback ->
            try {
                // 获取当前设备 Id
                callback.respond(DeviceUtils.getUniqueDeviceId())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 获取uId
        robustWebView.registerHandler("uId") { param, callback ->
            try {
                // The uid comes from the stored config. If reading it throws, JS gets no reply.
                callback.respond(LocalDataStore.getConfig().uid)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 展示Toast信息
        robustWebView.registerHandler("toast") { param, callback ->
            try {
                // The param text is shown as a long toast, then "" is sent as an acknowledgement.
                ToastUtils.showLong(param)
                callback.respond("")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 获取状态栏高度
        robustWebView.registerHandler("getStatusBarHeight") { param, callback ->
            try {
                // The height is sent as a decimal string.
                callback.respond(StoreLauncher.getStatusBarHeight(APP.context).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 获取屏幕高度
        robustWebView.registerHandler("getAppScreenHeight") { param, callback ->
            callback.respond(ScreenUtils.getAppScreenHeight().toString())
        }
        // 获取屏幕宽度
        robustWebView.registerHandler("getAppScreenWidth") { param, callback ->
            callback.respond(ScreenUtils.getAppScreenWidth().toString())
        }
        // 获取屏幕高度
        robustWebView.registerHandler("getScreenHeight") { param, callback ->
            callback.respond(ScreenUtils.getScreenHeight().toString())
        }
        // 获取屏幕宽度
        robustWebView.registerHandler("getScreenWidth") { param, callback ->
            callback.respond(ScreenUtils.getScreenWidth().toString())
        }

        // A null param throws on the !! assertion. It is caught and logged, and this handler sends
        // no reply.
        robustWebView.registerHandler("share") { param, callback ->
            try {
                ShareHelper.share(this, param!!)
                callback.respond("1")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 打开登录页，已登录则直接返回登录信息
        robustWebView.registerHandler("openLoginPage") { param, callback ->
            EventTracker.trackEvent("clickavatar")
            // With a session, the handler replies at once with isLogin, avatar and name. Without
            // one, it stores the callback and opens the login screen, and onActivityResult replies
            // later with the token added.
            if (LocalDataStore.hasSession()) {
                val loginInfo = JSONObject()
                loginInfo.put("isLogin", LocalDataStore.hasSession())
                loginInfo.put("avatar", LocalDataStore.getUserAvatar())
                loginInfo.put("name", LocalDataStore.getUsername())
                callback.respond(loginInfo.toString())
            } else {
                loginCallBackFunction = callback
                isFromLogin = true
                // Uses LOGIN_REQUEST_CODE (1001), which onActivityResult checks together with
                // isFromLogin.
                startActivityForResult(Intent(APP.context, LoginPreActivity::class.java), LOGIN_REQUEST_CODE)
            }
        }

        // 打开网页
        robustWebView.registerHandler("openWebPage") { param, callback ->
            try {
                // If the param cannot be parsed into a WebBean, the handler replies "0" and stops.
                val bean = JsonUtils.fromJson(param, WebBean::class.java)
                    ?: //参数不合法
                    return@registerHandler callback.respond("0")
                //用webActivity处理吧
                UrlWebActivity.start(this, bean)
                callback.respond("1")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 跳转链接到外浏览器
        robustWebView.registerHandler("openLink") { param, callback ->
            try {
                // The param is parsed as a URI for an external viewer. Any exception while
                // starting it is answered with "0".
                ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(param)))
                callback.respond("1")
            } catch (e: Exception) {
                callback.respond("0")
                e.printStackTrace()
            }
        }

        // 跳转设置页
        robustWebView.registerHandler("openSettingPage") { param, callback ->
            try {
                // 判断用户是否已登录
                if (LocalDataStore.hasSession()) {
                    // Settings opens from the top activity, which may be a different activity from
                    // this one.
                    val context: Activity = ActivityUtils.getTopActivity()
                    // 跳转到设置页面
                    SettingActivity.start(context)
                } else {
                    // 跳转到登录页面
                    LoginPreActivity.start()
                }
                // "1" means a screen was started, not that the user is logged in.
                callback.respond("1")
            } catch (e: Exception) {
                callback.respond("0")
                e.printStackTrace()
            }
        }

        // 跳转分享
        robustWebView.registerHandler("share") { param, callback ->
            try {
                ShareHelper.share(this, param!!)
                callback.respond("1")
            } catch (e: Exception) {
                callback.respond("0")
                e.printStackTrace()
            }
        }

        // 跳转首页
        robustWebView.registerHandler("main") { param, callback ->
            callback.respond("1")
            // JS is answered before navigation. MainActivity opens with "1", the transition
            // animation is suppressed, and this activity finishes.
            MainActivity.open(this, "1")
            // 取消转场动画
            overridePendingTransition(0, 0);
            finish()
        }

        // 跳转前一页面
        robustWebView.registerHandler("back") { param, callback ->
            callback.respond("1")
            // "1" finishes this activity directly. Any other value goes through onBackPressed, so
            // back handling in subclasses or the dispatcher still applies.
            if ("1" == param) {
                finish()
            } else {
                onBackPressed()
            }
        }

        // 判断登录
        robustWebView.registerHandler("isLogin") { param, callback ->
            val loginInfo = JSONObject()
            // Avatar and name are read even when there is no session. No token is included, unlike
            // the reply after login.
            loginInfo.put("isLogin", LocalDataStore.hasSession())
            loginInfo.put("avatar", LocalDataStore.getUserAvatar())
            loginInfo.put("name", LocalDataStore.getUsername())
            callback.respond(loginInfo.toString())
        }

        // 获取当前应用语言
        robustWebView.registerHandler("getLanguage") { param, callback ->
            callback.respond(LocalDataStore.getLanguage())
        }

        // 事件统计
        robustWebView.registerHandler("logEvent") { param, callback ->
            try {
                // A param that does not start with "{" (ignoring leading whitespace) is used as
                // the event id, for example "level_up". Anything else, including null, goes to the
                // JSON branch; there a null eventId becomes "" and null params become an empty
                // map.
                if (param != null && !param.trimStart().startsWith("{")) {
                    EventTracker.trackEvent(param)
                } else {
                    JsonUtils.fromJson(param, EventBean::class.java)?.apply {
                        EventTracker.trackEvent(eventId ?: "", params ?: emptyMap())
                    }
                }
                callback.respond("1")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 展示激励广告
     */
    private fun showRewardedAd(adId: String, scenarioId: String, callback: JsBridgeCallback) {
        // Opens the rewarded ad screen only when a rewarded ad is loaded; otherwise it replies
        // failed "Not Ready" on the given callback. A launched ad's result later arrives in
        // onActivityResult under REQUEST_CODE_REWARDED and goes to the callback field, not to this
        // parameter.
        var id = adId
        if (id.isNullOrEmpty()) {
            id = ""
        }
        if (AdManager.isRewardedLoaded()) {
            AdActivity.startRewarded(this, id, scenarioId, REQUEST_CODE_REWARDED)
        } else {
            LogUtils.e("Rewarded is not ready")
            callback.respond(AdResult.failed(id, "Not Ready"))
        }
    }

    /**
     * 获取返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The login and ad branches use separate try blocks, so an error while building the login
        // reply does not stop ad results from being delivered.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // The reply is sent even if the user leaves without logging in, in which case isLogin
            // is false. loginCallBackFunction is not cleared here.
            if (requestCode == LOGIN_REQUEST_CODE && isFromLogin) {
                isFromLogin = false
                val jsonObject = JSONObject()
                jsonObject.put("isLogin", LocalDataStore.hasSession())
                jsonObject.put("avatar", LocalDataStore.getUserAvatar())
                jsonObject.put("name", LocalDataStore.getUsername())
                jsonObject.put("token", LocalDataStore.getSession())
                loginCallBackFunction?.respond(jsonObject.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // 检查请求码和结果码是否匹配
            if (requestCode == REQUEST_CODE_REWARDED || requestCode == REQUEST_CODE_INTERSTITIAL) {
                // 获取返回的数据
                val resultData = data?.getStringExtra("data")
                // A reply is sent only when the intent carries a "data" string and resultCode
                // equals one of AdActivity's two codes. Any other code, or a missing extra, leaves
                // JS unanswered. Rewarded and interstitial results both go to the same callback
                // field.
                resultData?.let {
                    // 根据数据标记处理不同的结果
                    if (resultCode == AdActivity.resultCodeFail) {
                        // 调用回调函数响应数据
                        callback?.respond(it)
                        LogUtils.d("BaseActivity RESULT_CODE_FAIL")
                    } else if (resultCode == AdActivity.resultCodeSuccess) {
                        // 调用回调函数响应数据
                        callback?.respond(it)
                        LogUtils.d("BaseActivity RESULT_CODE_SUCCESS")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A nonzero constructor layout id also arrives here, because ComponentActivity calls
     * setContentView with it during super.onCreate; that is before the loading and toast observers
     * start.
     */
    override fun setContentView(layoutResId: Int) {
        // The layout is inflated with no parent, so rootView is the layout's own root and is what
        // gets bound.
        this.rootView = layoutInflater.inflate(layoutResId, null)
        setContentView(rootView)
        // bind returns null for a layout that is not a data-binding layout, and the !! then
        // throws.
        binding = DataBindingUtil.bind<DB>(this.rootView)!!

        // 初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        // Runs last, so initView sees binding, rootView and the status bar setup already in place.
        init()
    }





    /**
     * Shared by openLoginPage when it starts the login screen and by onActivityResult when it
     * matches the result.
     */
    private var LOGIN_REQUEST_CODE = 1001

    /**
     * 显示弹窗
     */
    fun showDialog() {
        // The default dialog cannot be dismissed by the user.
        showDialog("Loading...", false)
    }

    /**
     * 显示弹窗
     */
    fun showDialog(msg: String, isCancel: Boolean) {
        // One dialog per activity. Each call resets its message and cancelable flag before showing
        // it.
        if (loadDialog == null) {
            loadDialog = LoadingDialog(this)
        }
        loadDialog?.message(msg)?.cancelable(isCancel)
        loadDialog?.show()
    }
}
