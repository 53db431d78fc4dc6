package com.games.yikegames.widget.jsbridge

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Puts the page side of the bridge into each page once it has loaded, so that the page's
 * WebViewJavascriptBridge.callHandler reaches the handlers of [webView].
 */
open class JsBridgeWebViewClient(private val webView: BaseWebView) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every finished load; on a page that already has the bridge, the script does
        // nothing.
        webView.injectBridge()
    }
}
