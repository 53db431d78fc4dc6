/*
 * Keeps a small stack of prebuilt RobustWebView instances. init stores the Application and calls
 * prepareWebView, which schedules one creation on the current thread's idle queue while the stack
 * is below the limit. acquireWebViewInternal pops a cached view and rebinds its context, or builds
 * a new one when the stack is empty. The application field is lateinit, so init must run before a
 * view is acquired from an empty stack.
 */
package com.games.yikegames.widget.webview

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import java.util.Stack

/**
 * @des webView的缓存
 */
object WebViewCacheHolder{
    private val webViewCacheStack = Stack<RobustWebView>()
    /**
     * The limit is the core count capped at three: 8 cores give 3, and 2 cores give 2.
     */
    private var CACHED_WEB_VIEW_MAX_NUM = Math.min(Runtime.getRuntime().availableProcessors(), 3)
    private val lock = ByteArray(0)
    private lateinit var application: Application
    private fun createWebView(context: Context): RobustWebView{
        return RobustWebViewImpl(context)
    }

    /**
     * 取初始化webview
     * @param context Context
     */
    fun acquireWebViewInternal(context: Context): RobustWebView {
        synchronized(lock){ return if (webViewCacheStack.isNotEmpty()){
                val webView = webViewCacheStack.pop()
                try {
                    // 重置webView的上下文
                    if (webView.getWebView().context is MutableContextWrapper){
                        (webView.getWebView().context as MutableContextWrapper).baseContext = context
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                webView
            } else createWebView(MutableContextWrapper(application))
        }
    }



    /**
     * 初始化
     */
    fun init(application: Application) {
        this.application = application
        prepareWebView()
    }


    /**
     * 准备好要用的webView
     */
    fun prepareWebView() {
        if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
            // Looper.myQueue needs a Looper on the calling thread.
            Looper.myQueue().addIdleHandler {
                LogUtils.d("WebViewCacheStack Size: ${webViewCacheStack.size}")
                // The size is checked again because the stack may have changed before the queue
                // went idle.
                if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
                    webViewCacheStack.push(createWebView(MutableContextWrapper(application)))
                }
                // Returning false removes the idle handler after one run, so each call adds at
                // most one view.
                false
            }
        }
    }
}
