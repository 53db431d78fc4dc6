/*
 * Drives LoginPreActivity against the running StandInServer. setUp waits for the uid that the
 * app's start saves, then clears that uid's server history, so each test begins with none. post
 * sends JSON straight to the server with the uid in the query. A test builds history by calling
 * game/getDetail and reads it back with game/getGameHistory. Pages are laid out by hand wherever a
 * row's views must exist, and are read through the adapter's data. The last three tests open the
 * sign-in dialog and check its buttons, its colour contrast, and a finished Google sign-in.
 */
package com.games.yikegames.ui.login.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginDialogFragment
import app.network.StandInServer
import app.network.StandInServer.awaitMain
import app.storage.LocalDataStore
import app.viewmodel.LoginViewModel
import com.blankj.utilcode.util.GsonUtils
import com.games.yikegames.R
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.ui.login.adapter.HistoryGameAdapter
import com.games.yikegames.ui.mine.activity.CateListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The mine page: the user's play history (local, then the stand-in server's), delete, mark tags, sign in. */
@RunWith(RobolectricTestRunner::class)
class LoginPreActivityTest {

    private lateinit var app: Application
    private lateinit var uid: String

    /** The app's start gives this device its uid from the server's config; its server history starts empty. */
    @Before
    fun deviceWithItsUid() {
        app = StandInServer.startApp()
        // takeIf turns an empty uid into null, so the wait goes on until a real one is saved.
        uid = await { LocalDataStore.getConfig().uid?.takeIf { it.isNotEmpty() } }
        post("game/delGameHistory", "uuid" to uid)
    }

    /** awaitMain with room for a slow machine. */
    private fun <T : Any> await(found: () -> T?): T {
        // An IllegalStateException from awaitMain restarts the wait up to three times. The fourth
        // try is not caught, so four waits run before that exception fails the test.
        repeat(3) {
            try {
                return awaitMain(found)
            } catch (e: IllegalStateException) {
            }
        }
        return awaitMain(found)
    }

    private fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
        // The pairs become one flat JSON object of strings, and a repeated key keeps its last
        // value.
        val body = JSONObject(fields.toMap()).toString().toRequestBody("application/json".toMediaType())
        // The uid goes in the query as well as in the body's uuid field.
        val request = Request.Builder().url("${StandInServer.server}/$path?uid=$uid").post(body).build()
        // use closes the response after its body has been read.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Games the server holds in this user's history, newest first (opening a game puts it there). */
    private fun serverHistory(): List<String> {
        val list = post("game/getGameHistory", "uuid" to uid, "page" to "1", "limit" to "20")
            .getJSONObject("data").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it).getString("code") }
    }

    private fun shownGames(page: LoginPreActivity): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.main_recycler_view)!!
        // Reads the adapter's names, not its codes; a missing name becomes an empty string.
        return (list.adapter as HistoryGameAdapter).data.map { it.name.orEmpty() }
    }

    /**
     * Exact 1080 by 1920 measure and layout make the RecyclerView bind its rows, so
     * findViewHolderForAdapterPosition can return them.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun openPage(): LoginPreActivity = Robolectric.buildActivity(LoginPreActivity::class.java).setup().get()

    @Test
    fun theServersHistoryReplacesTheLocalOne() {
        // The local record g1003 exists only on the device. The two detail calls put g1001 and
        // then g1004 on the server, so the server's history, newest first, is g1004 then g1001.
        LocalDataStore.savePlayRecord(GsonUtils.fromJson("{\"code\":\"g1003\",\"name\":\"Word Grid\"}", GoodsBean::class.java))
        post("game/getDetail", "code" to "g1001")
        post("game/getDetail", "code" to "g1004")

        val page = openPage()
        // The server's first page becomes the local record and heads the list.
        await { LocalDataStore.getPlayRecordList().map { it.code }.takeIf { it == listOf("g1004", "g1001") } }
        // Sky Runner is g1004 and Block Stack is g1001, in the server's order, with the local Word
        // Grid gone.
        assertEquals(listOf("Sky Runner", "Block Stack"), await { shownGames(page).take(2).takeIf { it.size == 2 } })
        // The count_text view shows the user's uid after "ID: ".
        assertEquals("ID: $uid", page.findViewById<TextView>(R.id.count_text)!!.text.toString())
    }

    @Test
    fun withoutAUidOnlyTheLocalHistoryShows() {
        // An empty config leaves no uid, so the page has no user to ask the server about.
        LocalDataStore.saveConfig(GsonUtils.fromJson("{}", ConfigBean::class.java))
        LocalDataStore.savePlayRecord(GsonUtils.fromJson("{\"code\":\"g1003\",\"name\":\"Word Grid\"}", GoodsBean::class.java))

        val page = openPage()
        await { shownGames(page).takeIf { it.isNotEmpty() } }
        // A second of idling lets any late load land before the exact comparison.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf("Word Grid"), shownGames(page))

        // A pull to refresh asks nothing of the server, and its spinner stops.
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        // Without a uid the refresh must end by itself; two idle seconds must bring the state back
        // to None.
        refresh.autoRefresh()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun aClosedPageNoLongerReloadsTheHistoryThatAGameSaves() {
        LocalDataStore.saveConfig(GsonUtils.fromJson("{}", ConfigBean::class.java))
        LocalDataStore.savePlayRecord(GsonUtils.fromJson("{\"code\":\"g1003\",\"name\":\"Word Grid\"}", GoodsBean::class.java))
        // The controller is kept, so the destroyed page's activity and adapter can still be read
        // at the end.
        val closed = Robolectric.buildActivity(LoginPreActivity::class.java).setup()
        await { shownGames(closed.get()).takeIf { it.isNotEmpty() } }
        closed.pause().stop().destroy()
        val open = openPage()
        await { shownGames(open).takeIf { it.isNotEmpty() } }

        // The open page must reload to two games, while the closed one must stay at one.
        LocalDataStore.savePlayRecord(GsonUtils.fromJson("{\"code\":\"g1004\",\"name\":\"Sky Runner\"}", GoodsBean::class.java))
        await { shownGames(open).takeIf { it.size == 2 } }
        // The sleep and idle give any stray reload on the closed page time to post and run before
        // the check.
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("Word Grid"), shownGames(closed.get()))
    }

    @Test
    fun deletingARecordRemovesItOnTheServerAndOnThePage() {
        // The two detail calls make the server history g1004 then g1001.
        post("game/getDetail", "code" to "g1001")
        post("game/getDetail", "code" to "g1004")
        val page = openPage()
        await { shownGames(page).takeIf { it.size == 2 } }
        val list = page.findViewById<RecyclerView>(R.id.main_recycler_view)!!
        layOut(page.window.decorView)

        // Row 0 is g1004. Its fl_more button opens a popup window, and delete_button in that popup
        // removes the game.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fl_more)!!.performClick()
        val menu = shadowOf(app).latestPopupWindow
        menu.contentView.findViewById<View>(R.id.delete_button)!!.performClick()

        await { shownGames(page).takeIf { it == listOf("Block Stack") } }
        // Both the server and the local record keep only g1001.
        assertEquals(listOf("g1001"), serverHistory())
        assertEquals(listOf("g1001"), LocalDataStore.getPlayRecordList().map { it.code })
    }

    @Test
    fun aMarkTagOpensTheGamesWithThatMark() {
        post("game/getDetail", "code" to "g1004")
        val page = openPage()
        await { shownGames(page).takeIf { it.size == 1 } }
        layOut(page.window.decorView)
        val row = page.findViewById<RecyclerView>(R.id.main_recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val tag = row.findViewById<TextView>(R.id.markTag2)!!
        // g1004's second mark tag reads "recommend"; tapping it starts CateListActivity for that
        // mark.
        assertEquals("recommend", tag.text.toString())
        tag.performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(CateListActivity::class.java.name, next.component?.className)
        val marked = Robolectric.buildActivity(CateListActivity::class.java, next).setup().get()
        val games = marked.findViewById<RecyclerView>(R.id.cate_list)!!
        val names = await {
            (games.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
                .map { (it as GoodsBean).name }.takeIf { it.isNotEmpty() }
        }
        // The first three games carrying the mark are listed, and g1001's Block Stack is not among
        // them.
        assertEquals(listOf("Sky Runner", "Tank Arena", "Fruit Farm"), names.take(3))
        assertTrue(names.none { it == "Block Stack" })
    }

    /** Taps the page's "Sign in"; the dialog it shows. */
    private fun openSignIn(page: LoginPreActivity): LoginDialogFragment {
        page.findViewById<TextView>(R.id.price_text)!!.performClick()
        // Idling lets the dialog's fragment transaction commit. single throws if there is no
        // LoginDialogFragment, or more than one.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return page.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().single()
    }

    /** ToastUtils shows its text in a view of its own. */
    private fun toastText(): String? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // If ShadowToast has no text of its own, the message view inside the latest toast is read
        // instead.
        return ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun eachSignInButtonStartsItsSdksScreenAndACancelledAnswerSaysSo() {
        val page = openPage()
        val dialog = openSignIn(page)

        dialog.binding.layoutTwo.performClick()
        val google = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.component?.className)
        // A cancelled result with empty data makes the Google path show "Login error", while the
        // Facebook path below shows "Cancel login" for a null intent.
        shadowOf(page).receiveResult(google.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals("Login error", toastText())

        dialog.binding.layoutOne.performClick()
        val facebook = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", facebook.intent.component?.className)
        shadowOf(page).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Cancel login", toastText())
    }

    @Test
    fun theSignInDialogsLabelsAndTermsLinksReadOnItsPanel() {
        val page = openPage()
        openSignIn(page)
        // The cast expects the header's background to be a plain ColorDrawable; its colour is the
        // panel all the texts are measured against.
        val panel = (page.findViewById<View>(R.id.llHeader)!!.background as ColorDrawable).color
        val labels = listOf(R.id.tvFollow, R.id.tvFavourite, R.id.tvDownload).map { page.findViewById<TextView>(it)!! }
        assertEquals(listOf("Continue with Google", "Continue with Facebook"), labels.take(2).map { it.text.toString() })
        val terms = labels[2].text as Spanned
        val links = terms.getSpans(0, terms.length, ClickableSpan::class.java)
        assertEquals(listOf("Terms of Service", "Privacy Policy"),
            links.map { terms.subSequence(terms.getSpanStart(it), terms.getSpanEnd(it)).toString() })
        // A link's colour is read by letting its ClickableSpan paint a fresh TextPaint.
        val colours = labels.map { it.currentTextColor } + links.map { TextPaint().also(it::updateDrawState).color }
        for (colour in colours) {
            // 4.5 to 1 is WCAG's minimum contrast for normal-size text; a failing colour is named
            // in hex in the message.
            assertTrue(Integer.toHexString(colour), ColorUtils.calculateContrast(colour, panel) >= 4.5)
        }
    }

    @Test
    fun aSignInAnswerSavesTheSessionAndThePageShowsTheUser() {
        val page = openPage()
        val signIn = page.findViewById<TextView>(R.id.price_text)!!
        assertTrue(signIn.isShown)
        val dialog = openSignIn(page)

        // The token the Google sign-in would hand over, sent as the dialog sends it.
        ViewModelProvider(dialog)[LoginViewModel::class.java]
            .googleLogin("google-id-token-1")

        // Waits until no LoginDialogFragment is still added. takeIf turns false into null, so the
        // wait continues while the dialog is open.
        await { page.supportFragmentManager.fragments.none { it is LoginDialogFragment && it.isAdded }.takeIf { it } }
        // The sign-in answer leaves a stored session whose login type is google and whose username
        // begins with "Player ".
        assertTrue(LocalDataStore.hasSession())
        assertEquals("google", LocalDataStore.getLoginType())
        assertTrue(LocalDataStore.getUsername().startsWith("Player "))
        await { page.findViewById<TextView>(R.id.name_text)!!.text.toString().takeIf { it.startsWith("Player ") } }
        // Once signed in, the page hides the sign-in view it showed at the start.
        assertFalse(signIn.isShown)
    }
}
