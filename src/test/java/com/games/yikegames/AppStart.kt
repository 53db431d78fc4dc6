package com.games.yikegames

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServer.awaitMain
import com.games.yikegames.ui.main.activity.MainActivity
import com.games.yikegames.ui.start.activity.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app (the README's start command runs this class alone: its name is not a test name, so
 * `mvn test` leaves it out): the launcher under APP, then the home screen it opens, filled from the
 * stand-in server that the test run starts. Prints the screen's texts and saves it as
 * target/home-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}, server: ${System.getProperty("yike.server")}")
        // The launcher comes from the manifest. The !! fails the run if the package declares none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Launcher: ${launcher.component?.className}")
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        // Straight on, or after the app-open ad's time when the ad is due and fails to load.
        val next = awaitMain {
            // awaitMain retries this block until it returns non-null; each pass moves the main
            // looper's clock on by a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(app).nextStartedActivity
        }

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        val list = main.findViewById<RecyclerView>(R.id.home_page_recycler_view)!!
        // More than one item means the server's rows have arrived.
        awaitMain { list.adapter?.itemCount?.takeIf { it > 1 } }
        // The splash image's time, then the images from the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // 30 × 100 ms of real time lets loads off the main thread finish; idling after each runs
        // the callbacks they post.
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val root = main.window.decorView
        println("Screen: ${main.javaClass.name}")
        texts(root).forEach { println("  $it") }
        // The size follows the qualifiers: w411dp at xxhdpi (3× density) gives a 1233 px wide
        // bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/home-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath} (${root.width}x${root.height})")
    }

    /**
     * Hidden views and everything under them are skipped. A TextView with blank text falls back to
     * its hint, and a blank hint adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.hint?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
