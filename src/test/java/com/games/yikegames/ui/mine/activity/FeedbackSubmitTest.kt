/*
 * Fills in each feedback screen through its views, attaches two gallery pictures, and then asks
 * the server from StandInServer what it stored for this device's user. pickImage answers the
 * screen's picker through the shadow content resolver and waits for the image counter to rise.
 * submitAndAwaitSuccessPage waits for the success screen, and kept and assertKeptWithTwoImages
 * read the stored feedback back over HTTP. submitThroughTypeList serves both the settings entry
 * and the game-menu entry, which differ only in the intent that opens the type list. Image
 * permission is granted before a screen is built, except in the test of the permission request.
 */
package com.games.yikegames.ui.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServer
import app.network.StandInServer.awaitMain
import app.storage.LocalDataStore
import com.games.yikegames.R
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowToast

/** Each feedback flow filled in through its views, with two images picked from the gallery. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSubmitTest {

    /**
     * Started once for each test instance, before any screen is built.
     */
    private val app = StandInServer.startApp()

    /** The feedback the stand-in server keeps for this device's user. */
    private fun kept(content: String): JSONObject? {
        // A null uid is sent as an empty string.
        val uid = LocalDataStore.getConfig().uid ?: ""
        // The uid is URL-encoded and passed as the uuid query parameter.
        val url = StandInServer.server + "/standin/feedback?uuid=" + Uri.encode(uid)
        // Blocks on the call; use closes the response once the body has been read.
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        val list = JSONObject(body).getJSONArray("data")
        // If the same content was kept more than once, the last match wins; null when nothing
        // matches.
        return (0 until list.length()).map { list.getJSONObject(it) }.lastOrNull { it.getString("content") == content }
    }

    /**
     * Taps the add tile, and the gallery hands back a picture, which the screen uploads. Without a
     * path, the gallery's row lacks the DATA column and the screen copies the picture's content.
     */
    private fun pickImage(screen: Activity, grid: RecyclerView, counter: TextView, name: String, withPath: Boolean = true) {
        // The counter reads as picked/limit, so "1/4" gives 1.
        val count = counter.text.toString().substringBefore('/').toInt()
        // The last position in the grid is the add tile.
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
        // With the permission granted, the tap starts the picker for a result rather than asking
        // for permission.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // The gallery's answer names the picture's file in its DATA column.
        val file = File(app.cacheDir, "picture-$name.jpg").apply { writeText("picture $name") }
        val picture = Uri.parse("content://gallery.test/images/$name")
        shadowOf(app.contentResolver).setCursor(picture, object : BaseCursor() {
            override fun moveToFirst() = true
            // DATA maps to column 0 only when withPath is set; every other column, and DATA
            // without a path, reports -1 as absent.
            override fun getColumnIndex(columnName: String) = if (withPath && columnName == MediaStore.Images.Media.DATA) 0 else -1
            // Index 0 yields the file path; any other index throws.
            override fun getString(columnIndex: Int) = listOf(file.path)[columnIndex]
            // A no-op, so the screen can close the cursor without error.
            override fun close() {}
        })
        // This stream serves the copy the screen makes when no path is given.
        shadowOf(app.contentResolver).registerInputStream(picture, file.inputStream())
        val picked = System.nanoTime()
        // Delivers the picture's content URI as the picker's result.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The upload runs off the main thread: the pick doesn't hold it up.
        assertTrue(System.nanoTime() - picked < 1_000_000_000)
        // Waits until the count before the slash has risen by one, for example from "1/4" to
        // "2/4".
        awaitMain { counter.text.toString().takeIf { it.startsWith("${count + 1}/") } }
    }

    /** The next screen of that class started since the last look, passing over the gallery pickers. */
    private fun started(screen: Class<*>): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }

    private fun submitAndAwaitSuccessPage(submit: TextView) {
        submit.performClick()
        awaitMain {
            // Each try moves the clock 200 ms on, so delayed work that follows the upload runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            started(FeedBackSubmitSuccessActivity::class.java)
        }
    }

    private fun assertKeptWithTwoImages(content: String, ctype: String) {
        // Throws if the server kept nothing with this content.
        val feedback = kept(content)!!
        assertEquals(ctype, feedback.getString("ctype"))
        // The stored covers field is a single comma-separated string of image URLs.
        val covers = feedback.getString("covers").split(",")
        assertEquals(2, covers.size)
        // Each URL must point under the server's file path, so both pictures were uploaded before
        // the send.
        covers.forEach { assertTrue(it, it.startsWith(StandInServer.server + "/game/files/")) }
    }

    @Test
    fun generalFeedbackRefusesABadContactThenSendsWithBothImages() {
        // Granted before the screen is built, so the add tile opens the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.historyRecycler)!!
        val counter = screen.findViewById<TextView>(R.id.historyText)!!
        pickImage(screen, grid, counter, "1")
        // The second picture goes through the copy path, so both ways of reading a picture are
        // used.
        pickImage(screen, grid, counter, "2", withPath = false)
        // Two of the four slots are now used.
        assertEquals("2/4", counter.text.toString())
        screen.findViewById<EditText>(R.id.inviteCode)!!.setText("The game froze after level two")
        val contact = screen.findViewById<EditText>(R.id.nameInput)!!
        val submit = screen.findViewById<TextView>(R.id.logoutButton)!!

        contact.setText("not a contact")
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter a valid phone number or email address", ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // The refused send left nothing on the server for this content.
        assertNull(kept("The game froze after level two"))

        contact.setText("+6281234567890")
        submitAndAwaitSuccessPage(submit)
        // General feedback is stored with ctype 1.
        assertKeptWithTwoImages("The game froze after level two", "1")
    }

    /** The type list's rows and the submit screen they open, as the settings page or the game menu enters them. */
    private fun submitThroughTypeList(typeList: Intent, row: Int, content: String, agree: Boolean) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val list = Robolectric.buildActivity(FeedBackTypeListActivity::class.java, typeList).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_list)!!
        // Tapping a row opens the submit screen for that type.
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The !! fails the test if the row started no submit screen.
        val screen = Robolectric.buildActivity(FeedBackSubmitActivity::class.java, started(FeedBackSubmitActivity::class.java)!!).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.images)!!
        val counter = screen.findViewById<TextView>(R.id.too_short)!!
        pickImage(screen, grid, counter, "${row}a")
        pickImage(screen, grid, counter, "${row}b", withPath = false)
        screen.findViewById<EditText>(R.id.image_box)!!.setText(content)
        screen.findViewById<EditText>(R.id.choice_serial)!!.setText("player@example.com")
        // Only the game-menu path ticks this box.
        if (agree) screen.findViewById<CheckBox>(R.id.choice_4_button)!!.isChecked = true
        submitAndAwaitSuccessPage(screen.findViewById(R.id.choice_3_button)!!)
    }

    @Test
    fun withoutTheMediaPermissionTheAddTileAsksForIt() {
        // No permission is granted in this test.
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().findViewById<TextView>(R.id.setting_function)!!.performClick()
        val list = Robolectric.buildActivity(FeedBackTypeListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        list.findViewById<RecyclerView>(R.id.recycler_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(FeedBackSubmitActivity::class.java, started(FeedBackSubmitActivity::class.java)!!).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.images)!!
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
        val asked = shadowOf(screen).lastRequestedPermission!!.requestedPermissions.toList()
        // The list comparison means both image permissions are asked for, in this order.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), asked)
    }

    @Test
    fun aFunctionTypeFromTheListIsSentWithItsCodeAndBothImages() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<TextView>(R.id.setting_function)!!.performClick()
        // Row 1 of the list opened from settings is sent as ctype 8.
        submitThroughTypeList(shadowOf(app).nextStartedActivity, 1, "Search should find games by tag", false)
        assertKeptWithTwoImages("Search should find games by tag", "8")
    }

    @Test
    fun aComplaintAboutTheGameBeingPlayedIsSentFromTheGameMenuEntry() {
        // A plain activity that start is called from.
        val game = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The icon URL and the game name are passed to the applet screen.
        FeedBackAppletActivity.start(game, "https://icons.example/g1.png", "Jelly Jump")
        val applet = Robolectric.buildActivity(FeedBackAppletActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Jelly Jump", applet.findViewById<TextView>(R.id.feedback_app_name)!!.text.toString())
        applet.findViewById<TextView>(R.id.feedback_problem)!!.performClick()
        val typeList = shadowOf(app).nextStartedActivity
        // The name is carried on to the type list as appName.
        assertEquals("Jelly Jump", typeList.getStringExtra("appName"))
        submitThroughTypeList(typeList, 1, "It will not install on my phone", true)
        // Row 1 opened from the game menu is sent as ctype 16, not 8 as from settings, so the code
        // a row sends depends on how the list was opened.
        assertKeptWithTwoImages("It will not install on my phone", "16")
    }
}
