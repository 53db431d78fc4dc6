/*
 * Checks what a LocationHelper.LocationCallback hears from requestLocation, recorded as words in
 * heard. With only the network provider enabled, one simulated network fix yields a single
 * onLocation. A context whose location service throws SecurityException makes the caller hear
 * onFailure instead.
 */
package ads

import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the caller of requestLocation hears: one location or one failure. */
@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this list starts empty in each.
     */
    private val heard = mutableListOf<String>()
    private val caller = object : LocationHelper.LocationCallback {
        override fun onLocation(location: Location) { heard += "location" }
        override fun onFailure() { heard += "failure" }
    }

    @Test
    fun withOnlyTheNetworkOnTheCallerHearsItsFixAlone() {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        // GPS is off and network is on, so only the network provider can answer.
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        LocationHelper().requestLocation(app, caller)
        // The fix is posted after the request and idle delivers it; a single "location" also shows
        // that no failure fired.
        manager.simulateLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("location"), heard)
    }

    @Test
    fun locationRefusedForWantOfPermissionIsAFailure() {
        // What the system answers an app without the location permission.
        val refused = object : ContextWrapper(app) {
            // Every other service comes from the app as usual.
            override fun getSystemService(name: String): Any? =
                if (name == Context.LOCATION_SERVICE) throw SecurityException("no location permission")
                else super.getSystemService(name)
        }
        LocationHelper().requestLocation(refused, caller)
        // Checked straight after the call, with no looper step, so the failure is reported
        // synchronously.
        assertEquals(listOf("failure"), heard)
    }
}
