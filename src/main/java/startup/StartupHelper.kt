package startup

import android.app.Application
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer

/**
 * Runs the Jetpack App Startup initializers the app depends on: WorkManager, which the home-screen
 * widget schedules its refreshes with. An initializer that already ran is not run again.
 */
object StartupHelper {

    fun init(application: Application) {
        // Must run before any WorkManager.getInstance call, which throws until WorkManager has
        // been initialized.
        AppInitializer.getInstance(application).initializeComponent(WorkManagerInitializer::class.java)
    }
}
