package com.games.yikegames.widget.jsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LogUtils
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * X5 WebView with a JS bridge. The page calls
 * `WebViewJavascriptBridge.callHandler(name, data, function (answer) {...})`; the call reaches the
 * [BridgeHandler] registered under that name on the main thread, and the handler's answer is sent
 * back to that page function.
 */
open class BaseWebView(context: Context, attributeSet: AttributeSet? = null) :
    WebView(context, attributeSet) {

    private val messageHandlers = HashMap<String, BridgeHandler>()

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Registered in the constructor: the native object only appears in pages loaded after this
        // call.
        addJavascriptInterface(JsBridgeInterface(), BRIDGE_INTERFACE)
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler?) {
        // A null handler is ignored; a later registration under the same name replaces the earlier
        // one.
        if (handler != null) {
            messageHandlers[handlerName] = handler
        }
    }

    /**
     * Defines window.WebViewJavascriptBridge in the current page (once per page) and fires
     * WebViewJavascriptBridgeReady on its document.
     */
    fun injectBridge() {
        evaluateJavascript(BRIDGE_SCRIPT, null)
    }

    private fun dispatch(handlerName: String, data: String?, callbackId: String?) {
        val handler = messageHandlers[handlerName]
        // An unknown name is only logged; the page's callback for that call is never answered.
        if (handler == null) {
            LogUtils.e("JsBridge: no handler", handlerName)
            return
        }
        handler.handler(data) { answer -> sendResponse(callbackId, answer) }
    }

    private fun sendResponse(callbackId: String?, data: String?) {
        // An empty id means the page passed no callback.
        if (callbackId.isNullOrEmpty()) return
        // quote turns both values into quoted JS strings; a null answer reaches the page as an
        // empty string.
        val script = "WebViewJavascriptBridge._handleResponse(" +
                JSONObject.quote(callbackId) + "," + JSONObject.quote(data ?: "") + ");"
        // evaluateJavascript runs only on the main thread; handlers may answer from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null)
        } else {
            mainHandler.post { evaluateJavascript(script, null) }
        }
    }

    /**
     * The native end that the injected script calls; it runs on the WebView's JS thread and hands
     * each call on to the main thread.
     */
    inner class JsBridgeInterface {
        @JavascriptInterface
        fun callHandler(handlerName: String, data: String?, callbackId: String?) {
            // Posted, not called: this runs on the WebView's JS thread, while handlers expect the
            // main thread.
            mainHandler.post { dispatch(handlerName, data, callbackId) }
        }
    }

    companion object {
        const val BRIDGE_INTERFACE = "JsBridgeNative"

        /**
         * Kotlin fills in $BRIDGE_INTERFACE, so the script calls the object added in init; objects
         * are sent as JSON text, undefined as null.
         */
        private const val BRIDGE_SCRIPT = """(function () {
            if (window.WebViewJavascriptBridge) { return; }
            var callbacks = {};
            var uniqueId = 1;
            window.WebViewJavascriptBridge = {
                callHandler: function (handlerName, data, responseCallback) {
                    var callbackId = '';
                    if (typeof data === 'function') { responseCallback = data; data = null; }
                    if (responseCallback) {
                        callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
                        callbacks[callbackId] = responseCallback;
                    }
                    if (data !== undefined && data !== null && typeof data !== 'string') {
                        data = JSON.stringify(data);
                    }
                    window.$BRIDGE_INTERFACE.callHandler(handlerName,
                        data === undefined ? null : data, callbackId);
                },
                _handleResponse: function (callbackId, data) {
                    var callback = callbacks[callbackId];
                    if (callback) {
                        delete callbacks[callbackId];
                        callback(data);
                    }
                }
            };
            var readyEvent = document.createEvent('Events');
            readyEvent.initEvent('WebViewJavascriptBridgeReady');
            readyEvent.bridge = window.WebViewJavascriptBridge;
            document.dispatchEvent(readyEvent);
        })();"""
    }
}
