/*
 * Callbacks for a RobustWebView's page lifecycle: load start, progress, title, finish and failure,
 * plus whether an error prompt is shown. Every method has an empty default body, so implementers
 * override only the events they need.
 */
package com.games.yikegames.widget.webview

interface WebViewListener {

    /**
     * 页面开始加载
     */
    fun onPageStarted(webView: RobustWebView, url: String) {}

    /**
     * 页面加载完成
     */
    fun onPageFinished(webView: RobustWebView, url: String) {}

    /**
     * 页面加载异常
     */
    fun onPageError(
        webView: RobustWebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {}

    /**
     * 页面加载进度
     */
    fun onProgressChanged(webView: RobustWebView, progress: Int) {}

    /**
     * 显示页面标题
     */
    fun onReceivedTitle(webView: RobustWebView, title: String) {}

    /**
     * 页面是否显示异常提示
     */
    fun onPageShowError(webView: RobustWebView, url: String, isShow: Boolean) {}
}
