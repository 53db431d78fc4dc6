/*
 * Implements RobustWebView by passing each call on to one GPWebView, which init creates with
 * useCache passed through. Every method uses safe calls on gpWebView, so they do nothing while it
 * is null, except getWebView, which throws. webViewListener wraps the caller's WebViewListener in
 * an IWebViewListener installed on the GPWebView. Each callback is forwarded with this wrapper
 * rather than the raw view.
 */
package com.games.yikegames.widget.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.widget.jsbridge.BridgeHandler

class RobustWebViewImpl(var context: Context, useCache: Boolean = true) : RobustWebView {
    private var gpWebView: GPWebView? = null

    init {
        val toLowerCase = "google".lowercase()
        if ("google" != toLowerCase){
        }

        LogUtils.d("GPWebView init")
        // The view is built on the given context's application context, not on the context itself.
        gpWebView = GPWebView(context.applicationContext, useCache = useCache)
    }

    override fun addHostLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        gpWebView?.addHostLifecycleObserver(lifecycleOwner)
    }

    override fun canGoBack(): Boolean {
        // Reports false when no view exists.
        return gpWebView?.canGoBack() ?: false
    }

    override fun clearCache() {
        // The cache is cleared with true, and then the history is dropped as well.
        gpWebView?.clearCache(true)
        gpWebView?.clearHistory()
    }

    override fun getWebView(): ViewGroup {
        if (gpWebView == null) {
            // This throws instead of returning null because callers rely on a non-null ViewGroup.
            throw NullPointerException("请先实例化")
        }
        return gpWebView!!
    }

    override fun goBack() {
        gpWebView?.goBack()
    }

    override fun loadUrl(url: String) {
        gpWebView?.loadUrl(url)
    }

    override fun preLoad() {
        gpWebView?.preLoad()
    }

    override fun registerHandler(handlerName: String, handler: BridgeHandler?) {
        gpWebView?.registerHandler(handlerName, handler)
    }

    /**
     * The order matters: loading a blank page first replaces the current content before the cache
     * and history are cleared and the child views are removed.
     */
    override fun release() {
        // 将webView当前的url设置为空白页
        gpWebView?.loadUrl("about:blank")
        // 清除缓存和历史
        clearCache()

        // 移除所有子视图
        gpWebView?.removeAllViews()
    }

    override fun reload() {
        gpWebView?.reload()
    }

    override fun removeHostLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        gpWebView?.removeHostLifecycleObserver(lifecycleOwner)
    }

    override fun webViewListener(webViewListener: WebViewListener?) {
        // Each call replaces the previous listener. A null argument still installs a wrapper,
        // whose callbacks then do nothing.
        gpWebView?.gpWebViewListener = object : IWebViewListener {
            override fun onPageError(
                webView: View,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onPageError(webView, errorCode, description, failingUrl)
                // Every callback passes this wrapper, not the inner view, so listeners see the
                // RobustWebView.
                webViewListener?.onPageError(this@RobustWebViewImpl, errorCode, description, failingUrl)
            }

            override fun onPageFinished(webView: View, url: String) {
                super.onPageFinished(webView, url)
                webViewListener?.onPageFinished(this@RobustWebViewImpl, url)
            }

            override fun onPageShowError(webView: View, url: String, isShow: Boolean) {
                super.onPageShowError(webView, url, isShow)
                webViewListener?.onPageShowError(this@RobustWebViewImpl, url, isShow)
            }

            override fun onPageStarted(webView: View, url: String) {
                super.onPageStarted(webView, url)
                webViewListener?.onPageStarted(this@RobustWebViewImpl, url)
            }

            override fun onProgressChanged(webView: View, progress: Int) {
                super.onProgressChanged(webView, progress)
                webViewListener?.onProgressChanged(this@RobustWebViewImpl, progress)
            }

            override fun onReceivedTitle(webView: View, title: String) {
                super.onReceivedTitle(webView, title)
                webViewListener?.onReceivedTitle(this@RobustWebViewImpl, title)
            }
        }
    }
}
