package com.games.yikegames.ui.program.activity

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.ApiClient
import app.network.StandInServer
import app.network.StandInServer.awaitMain
import app.storage.GameCache
import app.storage.LocalDataStore
import com.blankj.utilcode.util.GsonUtils
import com.games.yikegames.logic.model.GamesBean
import com.jeremyliao.liveeventbus.ipc.receiver.LebIpcReceiver
import com.games.yikegames.R
import com.games.yikegames.base.BaseMiniActivity
import com.games.yikegames.base.GoodsDetailResponseCollector
import com.games.yikegames.logic.network.base.RequestException
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.ui.activity.PayActivity
import com.games.yikegames.ui.main.activity.MainActivity
import com.tencent.smtt.sdk.WebView
import com.games.yikegames.logic.model.WebBean
import com.games.yikegames.ui.web.UrlWebActivity
import com.games.yikegames.widget.jsbridge.BaseWebView
import intent.IntentKeys
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.shadows.ShadowToast

/** A game tapped in the app opens in its mini-game screen, from the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
class MiniProgramActivityTest {

    /**
     * Robolectric's application; activities started through it are queued on its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read again on each use, so the expected game addresses follow the server's base address.
     */
    private val server get() = StandInServer.server

    @Before
    fun serverConfig() {
        StandInServer.startApp()
        // What APP's start fetches: the screens read the retain switch from it when built.
        LocalDataStore.saveConfig(ApiClient.getConfig().execute().body()!!.data!!)
    }

    /**
     * Visible text, depth first, in child order. A TextView that is not shown adds nothing, so a
     * row holding a visible "A" and a gone "B" gives ["A"].
     */
    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Exactly 1080 wide and at most 20000 high, then placed at the origin, so that a RecyclerView
     * creates a child view for each row it has room for.
     */
    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    /**
     * Takes started intents off the queue up to the first game screen, whichever of the two it is;
     * when the queue runs dry, firstOrNull gives null and the wait goes on.
     */
    private fun nextScreen(): Intent = awaitMain {
        generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className?.contains("MiniProgramActivity") == true }
    }

    /**
     * The X5 WebView wraps a platform WebView here; Robolectric shadows that inner view, and its
     * shadow holds the loaded URL, the client and the bridge.
     */
    private fun systemWebViewOf(screen: BaseMiniActivity<*>): android.webkit.WebView =
        (screen.webView!!.getWebView() as WebView).view as android.webkit.WebView

    /** Opens the home screen's game [name] and its screen; the page has loaded. */
    private fun openFromHome(name: String): OneMiniProgramActivity {
        // The home list must hold more than five rows before it is laid out and searched.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.home_page_recycler_view)!!
        awaitMain { list.adapter?.itemCount?.takeIf { it > 5 } }
        layOut(list)
        // The first innerList in the laid-out home list; the game must be in it and laid out as a
        // visible child.
        val games = list.findViewById<RecyclerView>(R.id.innerList)!!
        (0 until games.childCount).map { games.getChildAt(it) }.first { name in texts(it) }.performClick()
        // The tap starts the game screen, which may come after other starts in the queue.
        val intent = nextScreen()
        assertEquals(OneMiniProgramActivity::class.java.name, intent.component?.className)
        // The screen is built from that exact intent, so it reads the game the home row put in it.
        return Robolectric.buildActivity(OneMiniProgramActivity::class.java, intent).setup().get()
    }

    /**
     * The shadow WebView never finishes a page by itself, so the client's onPageFinished is called
     * directly, as the real view would after a load.
     */
    private fun finishLoading(screen: BaseMiniActivity<*>, url: String) {
        val web = systemWebViewOf(screen)
        shadowOf(web).webViewClient.onPageFinished(web, url)
    }

    @Test
    fun aPortraitGameTappedOnTheHomeScreenLoadsItsPageInThePortraitScreen() {
        val screen = openFromHome("Block Stack")
        // The portrait screen loads the game's page from the server's play path by code: g1001 for
        // Block Stack.
        assertEquals("$server/game/play/g1001.html", shadowOf(systemWebViewOf(screen)).lastLoadedUrl)
        assertEquals("Block Stack", screen.binding.subtitleText.text.toString())
        // The loading cover stays shown, since nothing has reported the page done.
        assertEquals(View.VISIBLE, screen.binding.clGameLoad.visibility)
    }

    @Test
    fun gamesOpenedFromHomeAreKeptInTheLocalPlayRecordNewestFirst() {
        openFromHome("Block Stack")
        openFromHome("Jewel Swap")
        // Each game opened goes to the front of the record; only the first two entries are
        // checked, so earlier entries may follow.
        assertEquals(listOf("g1002", "g1001"), LocalDataStore.getPlayRecordList().map { it.code }.take(2))
    }

    @Test
    fun aLandscapeGameOpensTheLandscapeScreen() {
        // A link passed to the home screen as its url extra opens the game with that code without
        // any tap.
        val link = Intent(app, MainActivity::class.java).putExtra("url", "/page/detail?code=g1004")
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val intent = nextScreen()
        // g1004 opens the landscape screen rather than the portrait one.
        assertEquals(ThreeMiniProgramActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(ThreeMiniProgramActivity::class.java, intent).setup().get()
        assertEquals("$server/game/play/g1004.html", shadowOf(systemWebViewOf(screen)).lastLoadedUrl)
        assertEquals("Sky Runner", screen.findViewById<TextView>(R.id.titleText)!!.text.toString())
    }

    /** Real text measuring, so that a name too wide for its cell shows cut. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun backingOutOfAStartedGameShowsTheServersRecommendations() {
        // The recommendations are fetched once the page is done; the test waits until some have
        // arrived.
        val screen = openFromHome("Block Stack")
        finishLoading(screen, "$server/game/play/g1001.html")
        awaitMain { screen.hotGames.takeIf { it.isNotEmpty() } }

        // Back is sent to the screen directly; while the dialog stays open, the screen must not
        // finish.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(screen.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog laid out on the phone's screen: three names a row, each shown whole.
        val metrics = app.resources.displayMetrics
        val window = dialog.window!!.decorView
        window.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Same category first (Jewel Swap, Word Grid), then the most played of the rest.
        val shown = texts(list)
        assertEquals(listOf("Jewel Swap", "Word Grid"), shown.take(2))
        // The shown names must be a prefix of hotGames in the same order: as many as fit, none out
        // of order.
        assertEquals(screen.hotGames.map { it.name }.take(shown.size), shown)
        for (i in 0 until list.childCount) {
            val name = list.getChildAt(i).findViewById<TextView>(R.id.text1)!!
            // The last line drawn is the last one the text has, or the line at maxLines if that
            // comes first. For example, with 3 lines and maxLines 2, it is line index 1.
            val lastLine = minOf(name.layout.lineCount, name.maxLines) - 1
            // That line must end at the text's length. A cut name ends its last drawn line early,
            // and the message shows which name it was.
            assertEquals(name.text.toString(), name.text.length, name.layout.getLineEnd(lastLine))
        }
        // A list longer than the room left scrolls, and the buttons stay whole in the window below it.
        assertTrue(screen.hotGames.size > list.childCount && list.canScrollVertically(1))
        val exit = dialog.findViewById<View>(R.id.container2)!!
        // Adds the top of the exit view and of each parent up to the decor view, then adds its
        // height. For example, a top of 40 in a parent placed at 900 with a height of 120 ends at
        // 1060.
        val exitBottom = generateSequence(exit) { it.parent as? View }.takeWhile { it !== window }.sumOf { it.top } + exit.height
        assertTrue("Exit ends at $exitBottom", exitBottom <= window.height)

        exit.performClick()
        // The exit button ends the game screen.
        assertTrue(screen.isFinishing)
    }

    /** Opens the capsule's menu and taps the entry with that label. */
    private fun tapMenuEntry(screen: OneMiniProgramActivity, label: Int) {
        // The capsule's first child opens the menu, which the screen keeps as shareDialog.
        screen.binding.capsule.getChildAt(0).performClick()
        val items = screen.shareDialog!!.findViewById<RecyclerView>(R.id.emptyView)!!
        layOut(items)
        (0 until items.childCount).map { items.getChildAt(it) }
            .first { texts(it) == listOf(app.getString(label)) }.performClick()
        // Lets work the entry posted to the main looper run before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenuReloadsTheGameAndOpensFeedbackOnTheGame() {
        val screen = openFromHome("Block Stack")
        val web = systemWebViewOf(screen)

        tapMenuEntry(screen, R.string.text_game_refresh)
        // Reload is asked of the WebView exactly once.
        assertEquals(1, shadowOf(web).reloadInvocations)

        tapMenuEntry(screen, R.string.text_feedback)
        // The feedback screen is started from the menu; the test waits for it, as it may be
        // started after a posted step.
        val feedback = awaitMain { shadowOf(app).nextStartedActivity }
        assertEquals("com.games.yikegames.ui.mine.activity.FeedBackAppletActivity", feedback.component?.className)
        // The game's title goes with it as appName.
        assertEquals("Block Stack", feedback.getStringExtra("appName"))
    }

    @Test
    fun aGameStartedByItsDesktopShortcutSharesTheConfigsTextFromItsMenu() {
        // What a pinned shortcut starts (createDesktopShortcut), with no home screen below it.
        val game = GamesBean(game_title = "Block Stack", screen = 1, id = "g1001", code = "g1001",
            compressed = "$server/game/play/g1001.html", game_type = emptyList())
        // The game comes as JSON under the game key, as a shortcut's intent would carry it.
        val shortcut = Intent(app, OneMiniProgramActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra(IntentKeys.gameKey(), GsonUtils.toJson(game))
        // Built straight from that intent, with no home screen before it.
        val screen = Robolectric.buildActivity(OneMiniProgramActivity::class.java, shortcut).setup().get()

        tapMenuEntry(screen, R.string.text_share_link)
        // Android hands the menu's in-app broadcast to LiveEventBus's receiver, which the library
        // registers once per process: on the first test's application here, so a later test hands
        // it over itself.
        if (shadowOf(app).registeredReceivers.none { it.broadcastReceiver is LebIpcReceiver }) {
            // Every broadcast with that action sent so far is delivered, in the order sent.
            shadowOf(app).broadcastIntents.filter { it.action == "intent.action.ACTION_LEB_IPC" }
                .forEach { LebIpcReceiver().onReceive(app, it) }
        }
        val chooser = awaitMain {
            // Takes started intents off the queue until the system chooser shows up.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        // The chooser wraps the real share intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the stored config's share_content, not anything from the game.
        assertEquals(LocalDataStore.getConfig().share_content, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun bothGameScreensStartedWithoutTheGameShowTheCurrentGame() {
        // Only the current game is stored; the intents below carry no game.
        GameCache.saveCurrentGame(GamesBean(game_title = "Block Stack", screen = 1, id = "g1001", code = "g1001",
            compressed = "$server/game/play/g1001.html", game_type = emptyList()))

        val one = Robolectric.buildActivity(OneMiniProgramActivity::class.java, Intent(app, OneMiniProgramActivity::class.java)).setup().get()
        // Both screens fall back to the stored game and show its title.
        assertEquals("Block Stack", one.binding.subtitleText.text.toString())
        val three = Robolectric.buildActivity(ThreeMiniProgramActivity::class.java, Intent(app, ThreeMiniProgramActivity::class.java)).setup().get()
        assertEquals("Block Stack", three.binding.subtitleText.text.toString())
    }

    @Test
    fun addToDesktopPinsTheGameOnlyWhileFewerThanFourShortcutsArePinned() {
        val screen = openFromHome("Block Stack")
        // The platform's ShortcutManager, which Robolectric shadows and lets pins be placed
        // directly.
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        // Pins one shortcut per id, with that id as its label.
        fun pin(vararg ids: String) = ids.forEach {
            shortcuts.requestPinShortcut(
                ShortcutInfo.Builder(app, it).setShortLabel(it).setIntent(Intent(Intent.ACTION_VIEW)).build(), null
            )
        }
        fun addFromMenu() = tapMenuEntry(screen, R.string.text_add_desktop)

        // Four pins are already there before the menu entry is used.
        pin("a", "b", "c", "d")
        addFromMenu()
        // Still only the four ids; the menu left the game unpinned.
        assertEquals(listOf("a", "b", "c", "d"), shortcuts.pinnedShortcuts.map { it.id }.sorted())

        // Drops the shadow's pinned shortcuts, so the next count starts from nothing.
        ShadowShortcutManager.reset()
        pin("a", "b", "c")
        addFromMenu()
        // With three pinned, the game is pinned under its code, g1001.
        val pinned = shortcuts.pinnedShortcuts.first { it.id == "g1001" }
        assertEquals(OneMiniProgramActivity::class.java.name, pinned.intent?.component?.className)
        // Three plus the game make four.
        assertEquals(4, shortcuts.pinnedShortcuts.size)
    }

    /** What the game page's bridge call gets back, once the app has answered it. */
    private var calls = 0

    /**
     * Sends the call and waits for the app's answer to it.
     */
    private fun callFromPage(screen: BaseMiniActivity<*>, handler: String, data: String): JSONObject =
        answerTo(screen, sendFromPage(screen, handler, data))

    /**
     * Calls the app's bridge interface the way the page script would, with a fresh callback id
     * such as cb_createOrder_1. JUnit makes a new test instance for each test, so the count starts
     * over each time.
     */
    private fun sendFromPage(screen: BaseMiniActivity<*>, handler: String, data: String): String {
        val web = shadowOf(systemWebViewOf(screen))
        val callbackId = "cb_${handler}_${++calls}"
        (web.getJavascriptInterface(BaseWebView.BRIDGE_INTERFACE) as BaseWebView.JsBridgeInterface)
            .callHandler(handler, data, callbackId)
        return callbackId
    }

    /**
     * Waits until the last script the app evaluated answers this callback id. Only the latest
     * script is seen, so an answer already replaced by a newer evaluation would not be found.
     */
    private fun answerTo(screen: BaseMiniActivity<*>, callbackId: String): JSONObject {
        val web = shadowOf(systemWebViewOf(screen))
        val prefix = "WebViewJavascriptBridge._handleResponse(\"$callbackId\","
        val script = awaitMain { web.lastEvaluatedJavascript?.takeIf { it.startsWith(prefix) } }
        // What follows the prefix is a JSON string literal, such as "{\"code\":0}". Wrapping it as
        // the value of key a lets JSONObject undo its escapes, and getString gives the inner JSON
        // text.
        val answer = JSONObject("{\"a\":" + script.removePrefix(prefix).removeSuffix(");") + "}").getString("a")
        return JSONObject(answer)
    }

    @Test
    fun aPurchaseByCheckoutOpensTheCheckoutPageAndTheOrderIsQueriedFromTheServer() {
        val screen = openFromHome("Block Stack")
        // A complete order; msg holds the order the server created.
        val order = callFromPage(
            screen, "createOrder",
            """{"goods_id":"gem_100","goods_name":"100 gems","goods_desc":"A bag of gems","goods_category":"gems",
               "goods_sub_category":"bag","num":1,"goods_price":0.99,"goods_type":1,"goods_pic":""}"""
        ).getJSONObject("msg")
        val orderNo = order.getString("mch_order_no")

        // Read from the screen's own shadow, since the screen starts the checkout itself.
        val checkout = shadowOf(screen).nextStartedActivity
        assertEquals(UrlWebActivity::class.java.name, checkout.component?.className)
        val page = checkout.getSerializableExtra(IntentKeys.ExtraKeys.getWebBeanKey()) as WebBean
        // The checkout page opened is the address the server sent with the order.
        assertEquals(order.getString("checkout_url"), page.content)
        // That address ends with the new order's number.
        assertTrue(page.content!!.endsWith("order_no=$orderNo"))

        val state = callFromPage(screen, "queryOrder", """{"order_no":"$orderNo"}""")
        // The server reports the new order in state "0".
        assertEquals("0", state.getJSONObject("msg").getString("state"))
        val unknown = callFromPage(screen, "queryOrder", """{"order_no":"YK-none"}""")
        // An unknown number comes back with msg as a plain message, not an object.
        assertEquals("order not found", unknown.getString("msg"))
    }

    @Test
    fun aPurchaseThroughGooglePlayRunsThePayScreenAndThePageGetsItsUnpaidAnswer() {
        val screen = openFromHome("Block Stack")
        // The server answers this user's payment method with Google Play ("2").
        LocalDataStore.saveConfig(LocalDataStore.getConfig().also { it.uid = "u-google-play" })
        // Only sent here: the answer comes after the pay screen returns.
        val callbackId = sendFromPage(
            screen, "createOrder",
            """{"goods_id":"coins_100","goods_name":"100 coins","goods_desc":"","goods_category":"coins",
               "goods_sub_category":"bag","num":1,"goods_price":0.99,"goods_type":1,"goods_pic":""}"""
        )
        // Waits until the game screen has started the pay screen for a result.
        val started = awaitMain {
            shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.component?.className == PayActivity::class.java.name }
        }

        // No Play Store here: the pay screen ends with the library's unpaid answer.
        val pay = Robolectric.buildActivity(PayActivity::class.java, started.intent).setup().get()
        // Gives the pay screen 300 ms of main looper time to end itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(pay.isFinishing)
        assertEquals(PayActivity.failureResult, shadowOf(pay).resultCode)
        // Delivers the pay screen's result code and intent back to the game screen as its activity
        // result; this is what makes the app answer the page.
        shadowOf(screen).receiveResult(started.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)

        val answer = answerTo(screen, callbackId)
        // The answer still has code 0 and echoes the goods id, yet carries no merchant order
        // number, since no order was made on the server.
        assertEquals(0, answer.optInt("code"))
        assertEquals("coins_100", answer.getJSONObject("msg").getString("goods_id"))
        assertFalse(answer.getJSONObject("msg").has("mch_order_no"))
    }

    @Test
    fun anOrderMissingItsGoodsFieldsIsAnsweredWithAnError() {
        val screen = openFromHome("Block Stack")
        // Only goods_id is sent; getInt below throws unless the answer has a code field.
        val answer = callFromPage(screen, "createOrder", """{"goods_id":"gem_100"}""")
        assertEquals(0, answer.getInt("code"))
    }

    @Test
    fun aFailedDetailLoadThatAsksForErrorToastsShowsTheFailure() {
        val screen = openFromHome("Block Stack")
        // A 404 failure carrying the message "Game not found".
        val failure = FailureResponse("Game not found", 404, RequestException(404, "Game not found"))
        // emit is a suspending call, so runBlocking runs it to its end on the test thread; the
        // screen is passed as the collector's context.
        runBlocking { GoodsDetailResponseCollector<String>(false, "", true, false, screen, false).emit(failure) }
        // Runs the main looper work that shows the toast.
        shadowOf(Looper.getMainLooper()).idle()
        // ToastUtils shows its text in a view of its own.
        assertEquals("Game not found", ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }
}
