package com.games.yikegames.widget.jsbridge

import android.app.Application
import android.os.Looper
import com.games.yikegames.widget.webview.RobustWebViewImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseWebViewTest {

    @Test
    fun pageCallWithJsonReachesItsHandlerAndTheAnswerGoesBackToThePage() {
        val robustWebView = RobustWebViewImpl(RuntimeEnvironment.getApplication(), false)
        var received: String? = null
        robustWebView.registerHandler("greet") { data, callback ->
            received = data
            callback.respond("hello " + JSONObject(data!!).getString("name"))
        }
        // Without the X5 core the X5 view runs on the system WebView.
        val systemWebView =
            (robustWebView.getWebView() as com.tencent.smtt.sdk.WebView).view as android.webkit.WebView
        val shadow = shadowOf(systemWebView)

        robustWebView.loadUrl("http://127.0.0.1/page.html")
        shadow.webViewClient.onPageFinished(systemWebView, "http://127.0.0.1/page.html")
        assertTrue(shadow.lastEvaluatedJavascript.contains("window.WebViewJavascriptBridge = {"))

        // The page's callHandler arrives on the WebView's JS thread.
        val bridge = shadow.getJavascriptInterface(BaseWebView.BRIDGE_INTERFACE) as BaseWebView.JsBridgeInterface
        val jsThread = Thread { bridge.callHandler("greet", """{"name":"yike"}""", "cb_1_1") }
        jsThread.start()
        jsThread.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("""{"name":"yike"}""", received)
        assertEquals(
            """WebViewJavascriptBridge._handleResponse("cb_1_1","hello yike");""",
            shadow.lastEvaluatedJavascript
        )
    }
}
