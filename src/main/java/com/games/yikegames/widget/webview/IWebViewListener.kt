package com.games.yikegames.widget.webview

import android.view.View

interface IWebViewListener {
    /**
     * Every callback has an empty default, so implementers override only the ones they need.
     */
    fun onPageError(webView: View, errorCode: Int, description: String?, failingUrl: String?) {}
    /**
     * Notify the host application that a page has started loading. This method
     * is called once for each main frame load so a page with iframes or
     * framesets will call onPageStarted one time for the main frame. This also
     * means that onPageStarted will not be called when the contents of an
     * embedded frame changes, i.e. clicking a link whose target is an iframe.
     *
     * @param webView The WebView that is initiating the callback.
     * @param url The url of the page.
     */
    fun onPageStarted(webView: View, url: String) {}

    /**
     * Notify the host application that a page has finished loading. This method
     * is called only for main frame. When onPageFinished() is called, the
     * rendering picture may not be updated yet. To get the notification for the
     * new Picture, use [WebView.PictureListener.onNewPicture].
     *
     * @param webView The WebView that is initiating the callback.
     * @param url The url of the page.
     */
    fun onPageFinished(webView: View, url: String) {}
    /**
     * Reports whether the error view should be shown or hidden for the given url.
     */
    fun onPageShowError(webView: View, url: String, isShow: Boolean) {}

    /**
     * Get the progress of the page.
     *
     * @param webView view
     * @param progress percent of progress.
     */
    fun onProgressChanged(webView: View, progress: Int) {}

    /**
     * Notify the host application that the current page's title has changed.
     *
     * @param webView The WebView that is initiating the callback.
     * @param title A String containing the new title of the document.
     */
    fun onReceivedTitle(webView: View, title: String) {}
}
