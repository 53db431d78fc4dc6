/*
 * Wraps the Tencent smtt WebView with preset settings, a page client and a chrome client, and
 * reports page start, progress, title, finish and errors to an optional IWebViewListener. The page
 * client clears a shared loadError flag when a page starts. It sets the flag on main-frame
 * failures that match no AdConfig.blockedHosts() entry, or on titles containing "error", and hands
 * the flag to onPageShowError when the page finishes. With useCache, requests are first offered to
 * GPWebViewRequestProxy. A weakly held handler can repeat a localStorage snapshot into
 * WebStorageStore every five seconds.
 */
package com.games.yikegames.widget.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.games.yikegames.widget.jsbridge.BaseWebView
import com.games.yikegames.widget.jsbridge.JsBridgeWebViewClient
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import intent.AdConfig
import org.json.JSONObject
import r2.WebStorageStore
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap

/** 封装WebView */
open class GPWebView(
    context: Context,
    attributeSet: AttributeSet? = null,
    val useCache: Boolean = true
) : BaseWebView(context, attributeSet) {

    /**
     * Lazily resolved, so context is read only on first use; the folder is cacheDir/webView and is
     * the parent of the cache paths below.
     */
    private val baseCacheDir: File by lazy {
        File(context.cacheDir, "webView")
    }

    /**
     * Absolute path of webView/databaseCache, handed to WebSettings.databasePath in
     * initWebViewSettings.
     */
    private val databaseCachePath: String by lazy {
        File(baseCacheDir, "databaseCache").absolutePath
    }

    private val appCachePath: String by lazy {
        File(baseCacheDir, "appCache").absolutePath
    }

    var gpWebViewListener: IWebViewListener? = null

    /**
     * Shared by both clients: cleared by onPageStarted and loadUrl, set by main-frame errors or an
     * error-like title, and read in onPageFinished.
     */
    private var loadError = false

    /**
     * Set to the wall-clock millisecond time in onPageStarted.
     */
    private var startTime = 0L

    /**
     * 宿主生命周期
     */
    var hostLifecycleOwner: LifecycleOwner? = null

    /**
     * host 生命周期
     */
    private val lifeObserver = object : DefaultLifecycleObserver {
        // Host destroy detaches the view from its parent through release(); pause and resume
        // forward to the WebView's own onPause and onResume.
        override fun onDestroy(owner: LifecycleOwner) {
            onHostDestroy()
        }

        override fun onPause(owner: LifecycleOwner) {
            onHostPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            onHostResume()
        }
    }

    /**
     * Returns the context itself when it is a LifecycleOwner, otherwise unwraps exactly one
     * MutableContextWrapper level; any other context, or a wrapper around a non-owner, yields
     * null.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        if (context is LifecycleOwner) {
            return context
        } else if (context is MutableContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is LifecycleOwner) {
                return baseContext
            }
        }
        return null
    }

    /**
     * Runs once from init before any load; enables JavaScript, DOM storage and databases stored
     * under databaseCachePath, turns zoom off, and lets http content load inside https pages in
     * compatibility mode.
     */
    private fun initWebViewSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true

            // 缩放相关
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false

            // 文件访问
            allowFileAccess = true
            allowContentAccess = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            databasePath = databaseCachePath
            // 缓存相关
            cacheMode = WebSettings.LOAD_DEFAULT

            setJavaScriptCanOpenWindowsAutomatically(true)

            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Cookies, including third-party ones for this view, are accepted; flush persists the
        // cookie store.
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
            flush()
        }

        // Sets the file, DOM storage, JavaScript and database flags again after the cookie setup;
        // getSettings() here returns the same settings object as the receiver.
        webView.settings.apply {
            allowFileAccess = true
            getSettings().domStorageEnabled = true

            javaScriptEnabled = true
            databaseEnabled = true
        }
    }

    /**
     * Passes this view to JsBridgeWebViewClient; the overrides other than onReceivedSslError call
     * super first, so the bridge keeps its own handling.
     */
    private val mWebViewClient = object : JsBridgeWebViewClient(this) {


        // Reports the finish, then the loadError value gathered since onPageStarted; a null url is
        // sent as an empty string.
        override fun onPageFinished(webView: WebView, url: String?) {
            super.onPageFinished(webView, url)
            LogUtils.e("onPageFinished", url, TimeUtils.getNowString())
            gpWebViewListener?.onPageFinished(this@GPWebView, url ?: "")
            gpWebViewListener?.onPageShowError(this@GPWebView, url ?: "", loadError)

        }

        // Starting a page clears loadError, so an error from the previous page never leaks into
        // this page's onPageShowError.
        override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            LogUtils.e("onPageStarted", url, TimeUtils.getNowString())
            startTime = System.currentTimeMillis()
            loadError = false
            gpWebViewListener?.onPageStarted(this@GPWebView, url ?: "")
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            try {
                LogUtils.e(
                    "onReceivedError",
                    error?.errorCode ?: 0,
                    request?.url ?: "",
                    TimeUtils.getNowString()
                )
                var ok = false
                val url: String? = request?.url?.toString()
                // A request counts as blocked when its URL contains any entry of
                // AdConfig.blockedHosts() as a substring; such a URL is ignored even if it fails.
                AdConfig.blockedHosts().forEach {
                    if (!url.isNullOrEmpty() && url?.contains(it) == true) {
                        ok = true
                    }
                }
                // Only main-frame failures that are not blocked mark the page as failed;
                // subresource errors are just logged.
                if (ok.not() && request != null && request.isForMainFrame) {
                    loadError = true
                    gpWebViewListener?.onPageError(
                        this@GPWebView,
                        error?.errorCode ?: 0,
                        error?.description.toString(),
                        request?.url.toString()
                    )
                }
            } catch ( e: Exception) {
                // Any exception while matching or notifying is printed and swallowed, so the
                // client callback does not throw.
                e.printStackTrace()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // With no current URL the SSL request is cancelled at once; otherwise the user decides
            // through a dialog whose buttons call proceed or cancel.
            val url = view?.url ?: ""
            if (url.isEmpty()) {
                handler?.cancel()
            } else {
                val context = view?.context
                // The dialog needs a live Activity; if the context is not an Activity, or it is
                // finishing, no dialog is shown and the handler gets neither call.
                if (context is Activity) {
                    if (!context.isFinishing) {
                        val builder = AlertDialog.Builder(context)
                        var message = "SSL Certificate error."
                        message += " Do you want to continue anyway?"
                        builder.setTitle("SSL Certificate Error")
                        builder.setMessage(message)
                        builder.setPositiveButton("continue",
                            DialogInterface.OnClickListener { dialog, which ->
                                handler?.proceed()
                            })
                        builder.setNegativeButton("cancel",
                            DialogInterface.OnClickListener { dialog, which ->
                                handler?.cancel()
                            })
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }

        override fun shouldInterceptRequest(webView: WebView, url: String): WebResourceResponse? {
            return super.shouldInterceptRequest(webView, url)
        }

        override fun shouldInterceptRequest(
            webView: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // With useCache false the proxy is bypassed; otherwise a null response from
            // GPWebViewRequestProxy falls back to default loading.
            if (useCache.not()) {
                return super.shouldInterceptRequest(webView, request)
            }
            return GPWebViewRequestProxy.shouldInterceptRequest(request)
                ?: super.shouldInterceptRequest(webView, request)
        }
    }

    /**
     * Last URL passed to loadUrl, including about:blank from preLoad.
     */
    private var load_url = ""

    /**
     * Schedules itself again through a LOOP message five seconds later, then on the view's queue
     * runs a script that copies every localStorage key and value into one object. The callback
     * receives that object as a JSON string and saves it in WebStorageStore under the url.
     * Example: storage holding a = "1" arrives as {"a":"1"}.
     */
    private fun saveLocalStorage(url: String?) {
        val message = Message.obtain().also {
            it.what = InnerHandler.LOOP
            it.obj = url
        }
        innerHandler.sendMessageDelayed(message, 5000)
        post {
            evaluateJavascript(
                """var local=window.localStorage;
                var result={};
                for (var i = 0; i < local.length; i++) {
                    result[local.key(i)]=local.getItem(local.key(i));
                }
                result
                """, object : ValueCallback<String> {
                    override fun onReceiveValue(p0: String?) {
                        WebStorageStore.store.save(url, p0)
                        LogUtils.d("p0:$p0")
                    }
                }
            )
        }
    }

    /**
     * One handler per view; it must be initialised before saveLocalStorage can post to it.
     */
    private var innerHandler = InnerHandler(this@GPWebView)

    /**
     * Handler() with no looper binds to the looper of the thread that constructs the view.
     */
    private class InnerHandler(webView: GPWebView) : Handler() {
        companion object {
            const val LOOP = 1001
        }

        // Held weakly, so pending delayed messages do not keep the view alive; once the view is
        // collected, LOOP messages are dropped and the loop stops.
        private val weak = WeakReference<GPWebView>(webView)
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            val view = weak.get() ?: return
            when (msg.what) {
                LOOP -> {
                    try {
                        // A null or non-String obj throws here and is caught, so that message
                        // schedules nothing further.
                        val url = msg.obj as String
                        view.saveLocalStorage(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                else -> {

                }
            }
        }
    }

    /**
     * Posted to the view's queue so the scripts run after pending work; each entry becomes one
     * setItem call, so an empty map runs nothing. Example: the key a"b is written as "a\"b".
     */
    private fun setLocalStorage(data: HashMap<String, String>) {
        post {
            for (entry in data.entries) {
                // keys and values are quoted as JS string literals
                val script =
                    "window.localStorage.setItem(${JSONObject.quote(entry.key)},${JSONObject.quote(entry.value)});"
                evaluateJavascript(script, null)
            }
        }
    }

    /**
     * 判断是否能返回, 返回True, 关闭当前页面
     */
    fun toGoBack(): Boolean =
        if (canGoBack()) {
            // When history exists it goes back and returns false, so the caller keeps the page
            // open; true means there is nothing to go back to.
            goBack()
            false
        } else true

    /**
     * JS alerts, confirms and prompts are only logged before default handling; progress and title
     * go to the listener.
     */
    private val mWebChromeClient = object : WebChromeClient() {
        override fun onJsAlert(
            webView: WebView, url: String?, message: String?, result: JsResult
        ): Boolean {
            LogUtils.e("onJsAlert: $webView $message")
            return super.onJsAlert(webView, url, message, result)
        }

        override fun onJsConfirm(
            webView: WebView, url: String?, message: String?, result: JsResult
        ): Boolean {
            LogUtils.e("onJsConfirm: $url $message")
            return super.onJsConfirm(webView, url, message, result)
        }

        override fun onJsPrompt(
            webView: WebView, url: String?, message: String?, defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            LogUtils.e(
                "onJsPrompt: $url $message $defaultValue"
            )
            return super.onJsPrompt(webView, url, message, defaultValue, result)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            gpWebViewListener?.onProgressChanged(this@GPWebView, newProgress)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onReceivedTitle(webView: WebView, title: String?) {
            super.onReceivedTitle(webView, title)
            gpWebViewListener?.onReceivedTitle(this@GPWebView, title ?: "")
            // The title is checked case-insensitively, so "Page Error" or "404 ERROR" sets
            // loadError, which onPageFinished later reports.
            if (title.isNullOrEmpty().not()) {
                title?.lowercase()?.run {
                    if (contains("error")) {
                        loadError = true
                    }
                }
            }
        }

    }

    /**
     * Clients are assigned before the settings are applied; downloads are only logged, not
     * started.
     */
    init {
        webViewClient = mWebViewClient
        webChromeClient = mWebChromeClient
        initWebViewSettings(this)
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            LogUtils.e(
                "setDownloadListener: $url \n" +
                        "$userAgent \n  $contentDisposition \n $mimetype \n $contentLength"
            )
        }
    }

    fun addHostLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        LogUtils.d("addLifecycleObserver")
    }

    fun removeHostLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        LogUtils.d("removeLifecycleObserver")
    }

    fun toLoadUrl(url: String, cookie: String) {
        // The cookie is set for the target url and flushed before loading, so the first request
        // carries it.
        val instance = CookieManager.getInstance()
        instance?.setCookie(url, cookie)
        instance?.flush()
        loadUrl(url)
    }

    private fun onHostDestroy() {
        LogUtils.d("onHostDestroy")
        release()
    }

    private fun onHostPause() {
        LogUtils.d("onHostPause")
        onPause()
    }

    private fun onHostResume() {
        LogUtils.d("onHostResume")
        onResume()
    }

    /**
     * Only clears the owner and removes the view from a ViewGroup parent; the WebView itself is
     * not destroyed here.
     */
    private fun release() {
        hostLifecycleOwner = null
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }

    override fun loadUrl(url: String) {
        // Cleared before loading, so a reused view does not carry the last page's error.
        loadError = false
        super.loadUrl(url)
        LogUtils.d("loadUrl:", url)
        load_url = url
        if ("about:blank" != url) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("onAttachedToWindow : $context")
    }


    /**
     * 预加载webview空白界面
     */
    fun preLoad() {
        // Loads about:blank so the engine is started before a real URL arrives.
        loadUrl("about:blank")
    }

    private fun initWebViewSettingsExtension(webView: WebView) {
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Each touch event is first handed to DetectTouchUtils with the "com.tencent" tag, then
        // dispatched normally.
        DetectTouchUtils.viewOnTouch("com.tencent", this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ok = true
        if (ok.not()) {
            setMeasuredDimension(0, 0)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
