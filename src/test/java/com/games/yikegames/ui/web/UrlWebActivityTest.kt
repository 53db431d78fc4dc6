/*
 * Opens UrlWebActivity under Robolectric from the intent that IntentKeys.ExtraKeys.openWeb starts,
 * then acts as the page against the system WebView under the X5 view. openPage starts the app,
 * clears the login and builds the activity from that intent. callFromPage calls the bridge
 * interface as page script would and drains the main looper so the reply is posted; answerTo then
 * reads the reply from the last script evaluated on the WebView. The tests cover loading, title
 * and progress bar, the answers of several handlers, back navigation, and a login round trip.
 */
package com.games.yikegames.ui.web

import android.app.Activity
import android.os.Looper
import app.storage.LocalDataStore
import com.games.yikegames.ui.login.activity.LoginPreActivity
import android.view.View
import app.network.StandInServer
import com.games.yikegames.base.APP
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.widget.jsbridge.BaseWebView
import com.tencent.smtt.sdk.WebView
import intent.AdConfig
import intent.IntentKeys
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(application = APP::class)
class UrlWebActivityTest {

    /**
     * Clearing the login before the activity exists makes every isLogin answer start from logged
     * out. The activity is built from the exact intent openWeb started, so changes to how openWeb
     * packs the WebBean reach these tests.
     */
    private fun openPage(bean: WebBean): UrlWebActivity {
        val app = StandInServer.startApp()
        LocalDataStore.clearLogin()
        IntentKeys.ExtraKeys.openWeb(bean)
        // openWeb has to start the activity through this application context, or
        // nextStartedActivity is null here.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(UrlWebActivity::class.java, intent).setup().get()
    }

    /** The X5 view runs on the system WebView when the X5 core is absent. */
    private fun systemWebViewOf(activity: UrlWebActivity): android.webkit.WebView =
        (activity.binding.bottomFrame.getChildAt(0) as WebView).view as android.webkit.WebView

    /**
     * The object registered under BaseWebView.BRIDGE_INTERFACE is what page JavaScript reaches;
     * the cast fails if anything else is registered under that name.
     */
    private fun bridgeOf(web: ShadowWebView) =
        web.getJavascriptInterface(BaseWebView.BRIDGE_INTERFACE) as BaseWebView.JsBridgeInterface

    /** The answer last sent back to the page's callback [callbackId]. */
    private fun answerTo(web: ShadowWebView, callbackId: String): String {
        // Only the last evaluated script is checked, so any script run after the reply makes this
        // assertion fail.
        val script: String? = web.lastEvaluatedJavascript
        val prefix = "WebViewJavascriptBridge._handleResponse(\"$callbackId\","
        assertTrue("no answer to $callbackId: $script", script != null && script.startsWith(prefix))
        // Removing the prefix and the trailing ");" leaves a bare JSON value, and wrapping it as
        // {"a":...} lets JSONObject parse strings, numbers and objects alike. For example,
        // _handleResponse("cb_share","0"); yields "0", while an object reply comes back as its
        // JSON text for the caller to parse again.
        return JSONObject("{\"a\":" + script!!.removePrefix(prefix).removeSuffix(");") + "}").getString("a")
    }

    /** What the page's WebViewJavascriptBridge.callHandler does, and the answer the page gets. */
    private fun callFromPage(web: ShadowWebView, handler: String, data: String?): String {
        // The callback id is "cb_" plus the handler name, and answerTo later looks the reply up
        // under that id.
        bridgeOf(web).callHandler(handler, data, "cb_$handler")
        // The handler's reply is posted to the main looper, so it has not been evaluated until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return answerTo(web, "cb_$handler")
    }

    @Test
    fun pageFromTheServerLoadsWithItsTitleProgressAndBridge() {
        val url = StandInServer.server + "/game/about.html"
        val activity = openPage(WebBean("About us", url))
        val systemWebView = systemWebViewOf(activity)
        val web = shadowOf(systemWebView)

        assertEquals(url, web.lastLoadedUrl)
        assertEquals("About us", activity.binding.titleInclude.titleText.text.toString())
        // Calls the clients the activity set on the WebView directly, as the WebView would while
        // loading. A progress of 40 shows the bar at 40, and the finished page hides it.
        web.webChromeClient.onProgressChanged(systemWebView, 40)
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        assertEquals(40, activity.binding.progressBar.progress)
        web.webViewClient.onPageFinished(systemWebView, url)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)

        // openPage cleared the login, so isLogin answers false.
        val answer = JSONObject(callFromPage(web, "isLogin", null))
        assertFalse(answer.getBoolean("isLogin"))
    }

    @Test
    fun openWebPageWithoutAPageAnswersZeroAndOpensNothing() {
        val activity = openPage(WebBean("About us", StandInServer.server + "/game/about.html"))
        val web = shadowOf(systemWebViewOf(activity))

        // Data that is not JSON with a title and content answers "0" and starts nothing; a title
        // with a content URL answers "1" and opens another UrlWebActivity.
        assertEquals("0", callFromPage(web, "openWebPage", "not a page"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals("1", callFromPage(web, "openWebPage", """{"title":"Policy","content":"http://127.0.0.1/p.html"}"""))
        assertEquals(UrlWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun shareWithoutTextAnswersZero() {
        val activity = openPage(WebBean("About us", StandInServer.server + "/game/about.html"))
        val web = shadowOf(systemWebViewOf(activity))

        // Sharing with null data gives the answer "0".
        assertEquals("0", callFromPage(web, "share", null))
    }

    @Test
    fun adAskedByThePageWithNoAdLoadedAnswersNotReady() {
        val activity = openPage(WebBean("About us", StandInServer.server + "/game/about.html"))
        val web = shadowOf(systemWebViewOf(activity))
        // Ads are switched on, so the answer shows that no Rewarded ad for unit-1 has loaded: code
        // 0 and msg "Not Ready", with no activity started.
        AdConfig.setShowAppAd(true)
        val answer = JSONObject(callFromPage(web, "showAd", """{"adStyle":"Rewarded","adId":"unit-1"}"""))
        assertEquals(0, answer.getInt("code"))
        assertEquals("Not Ready", answer.getString("msg"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backButtonGoesBackThroughTheHistoryThenCloses() {
        val server = StandInServer.server
        val activity = openPage(WebBean("About us", "$server/game/about.html"))
        val web = shadowOf(systemWebViewOf(activity))
        // With two history entries the first click calls goBack once and leaves the WebView unable
        // to go back, so the second click finishes the activity.
        web.pushEntryToHistory("$server/game/about.html")
        web.pushEntryToHistory("$server/game/policy.html")

        activity.binding.titleInclude.backButton.performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.binding.titleInclude.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginAskedByThePageIsAnsweredWhenTheLoginScreenCloses() {
        val activity = openPage(WebBean("About us", StandInServer.server + "/game/about.html"))
        val web = shadowOf(systemWebViewOf(activity))

        // openLoginPage gives no answer yet. It starts LoginPreActivity for a result, and the
        // reply to cb_login comes only when that result is received.
        bridgeOf(web).callHandler("openLoginPage", null, "cb_login")
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginPreActivity::class.java.name, login.intent.component?.className)

        // The login screen stores the session and closes without a result code of its own.
        LocalDataStore.saveSession("token-1")
        // Even with RESULT_CANCELED the reply is built from the stored session: isLogin is true
        // and the token is "token-1".
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        val answer = JSONObject(answerTo(web, "cb_login"))
        assertTrue(answer.getBoolean("isLogin"))
        assertEquals("token-1", answer.getString("token"))
    }
}
