package com.games.yikegames.widget.webview

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.games.yikegames.widget.jsbridge.BridgeHandler

/**
 * @des webView实现化
 */
interface RobustWebView {

    /**
     * 添加宿主Activity
     * @param lifecycleOwner @NonNull LifecycleOwner
     */
    fun addHostLifecycleObserver(lifecycleOwner: LifecycleOwner)

    /**
     * 判断webView是否有返回页面
     * @return Boolean
     */
    fun canGoBack(): Boolean

    /**
     * 清除webView缓存
     */
    fun clearCache()

    /**
     * 获取webView视图
     * @return ViewGroup
     */
    fun getWebView(): ViewGroup

    /**
     * webView返回动作
     */
    fun goBack()

    /**
     * 加载web url
     * @param url String
     */
    fun loadUrl(url: String)


    /**
     * Prepares the view ahead of the first loadUrl call.
     */
    fun preLoad()


    /**
     * 注册处理js
     */
    fun registerHandler(handlerName: String, handler: BridgeHandler?)


    /**
     * 资源释放
     */
    fun release()


    /**
     * 刷新
     */
    fun reload()

    /**
     * 删除宿主Activity
     * @param lifecycleOwner LifecycleOwner
     */
    fun removeHostLifecycleObserver(lifecycleOwner: LifecycleOwner)


    /**
     * webView的一些监听
     *
     * @param webViewListener WebViewListener?
     */
    fun webViewListener(webViewListener: WebViewListener?)
}
