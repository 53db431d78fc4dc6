package app.network

import android.app.Application
import android.os.Looper
import app.storage.GameCache
import app.storage.LocalDataStore
import com.blankj.utilcode.util.Utils
import com.games.yikegames.base.APP
import com.tencent.mmkv.MMKV
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/**
 * The stand-in API server, started once on a free port, with the app's server setting pointed
 * at it before the app's clients are built; and the app's stores set up as APP.onCreate does.
 */
object StandInServer {
    /** The server StandInServerListener started for the run, or one started here without it. */
    val server: String by lazy {
        // If the listener already set the property, that server is reused, so APP and every test
        // share one.
        System.getProperty(ServerUrl.PROPERTY)
            ?: ApiServer.start(0, File(ApiServer.DEFAULT_DATA)).url().also {
                System.setProperty(ServerUrl.PROPERTY, it)
            }
    }

    fun startApp(): Application {
        server
        val app = RuntimeEnvironment.getApplication()
        APP.context = app
        // Cleared so each test starts without a config left by another.
        APP.configBean = null
        Utils.init(app)
        MMKV.initialize(app)
        GameCache.init()
        LocalDataStore.initKv()
        return app
    }

    /** Runs the main looper until found gives a value. */
    fun <T : Any> awaitMain(found: () -> T?): T {
        // Each pass runs queued main-thread work, then sleeps 10 ms so server answers can arrive.
        // After 15 s the check fails the test.
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no answer within 15 s" }
            Thread.sleep(10)
        }
    }
}
