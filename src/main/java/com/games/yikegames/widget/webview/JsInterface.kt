/*
 * Exposes showToastByAndroid to page JavaScript, and it only logs the string it receives.
 */
package com.games.yikegames.widget.webview

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LogUtils

class JsInterface {

    @JavascriptInterface
    fun showToastByAndroid(log: String) {
        LogUtils.e("showToastByAndroid:$log")
    }
}
