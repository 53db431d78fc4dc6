/*
 * Gets one device location and reports it once through a LocationCallback. requestLocation first
 * checks that GPS or network is enabled, and fails at once if neither is. It then tries cached
 * fixes: the most accurate last-known location among the enabled providers, or else the last-known
 * fix of the low-power coarse provider the system suggests. Only when no cached fix exists does it
 * register gpsListener and/or networkListener. The first live fix calls stopUpdates, which removes
 * both listeners, before the fix is passed on. The callback sits in the listener field, so a
 * second request redirects pending live updates to the new callback.
 */
package ads

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.blankj.utilcode.util.LogUtils

class LocationHelper {

    /**
     * onLocation runs inside requestLocation when a cached fix is found; otherwise it comes later
     * from a live update on the registering thread's Looper.
     */
    interface LocationCallback {
        fun onLocation(location: Location)
        fun onFailure()
    }

    private var locationManager: LocationManager? = null
    private var provider: String? = null
    private var listener: LocationCallback? = null

    // ---- 请求定位入口
    fun requestLocation(context: Context, locationListener: LocationCallback) {
        try {
            this.listener = locationListener
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Only enabled providers are listed, and the list can also hold others such as
            // passive, which the last-known scan reads too.
            val providers = locationManager?.getProviders(true)
            when {
                providers?.contains(LocationManager.GPS_PROVIDER) == true -> {
                    provider = LocationManager.GPS_PROVIDER
                    LogUtils.v("TAG", "定位方式GPS")
                }
                providers?.contains(LocationManager.NETWORK_PROVIDER) == true -> {
                    provider = LocationManager.NETWORK_PROVIDER
                    LogUtils.v("TAG", "定位方式Network")
                }
                else -> {
                    locationListener.onFailure()
                    return
                }
            }

            if (provider != null) {
                // 1. 优先取最后一次已知位置（最快）
                var bestLocation: Location? = null
                providers?.forEach { prov ->
                    val loc = locationManager?.getLastKnownLocation(prov)
                    if (loc != null) {
                        if (bestLocation == null ||
                            (loc.accuracy < bestLocation!!.accuracy)) {
                            bestLocation = loc
                        }
                    }
                }

                // 2. 如果没有缓存，再走系统“最合适的 provider”
                if (bestLocation == null) {
                    val criteria = Criteria().apply {
                        accuracy = Criteria.ACCURACY_COARSE
                        isAltitudeRequired = false
                        isBearingRequired = false
                        isCostAllowed = true
                        powerRequirement = Criteria.POWER_LOW
                    }
                    val fallbackProvider = locationManager?.getBestProvider(criteria, true)
                    if (!fallbackProvider.isNullOrEmpty()) {
                        bestLocation = locationManager?.getLastKnownLocation(fallbackProvider)
                    }
                }

                // Only a SecurityException is caught; missing permission ends in onFailure.
                if (bestLocation != null ) {
                    locationListener.onLocation(bestLocation!!)
                }
                else {
                    // 3. 都没有 -> 请求实时定位, on the enabled providers only: a disabled one would
                    // answer onFailure at once while the other still delivers onLocation.
                    if (providers?.contains(LocationManager.GPS_PROVIDER) == true) {
                        // Updates come at most every 600 ms and after 1 m of movement. This
                        // overload uses the calling thread's Looper, so requestLocation must run
                        // on a thread that has one, such as the main thread.
                        locationManager?.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            600,
                            1f,
                            gpsListener
                        )
                    }
                    if (providers?.contains(LocationManager.NETWORK_PROVIDER) == true) {
                        locationManager?.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            600,
                            1f,
                            networkListener
                        )
                    }
                }
            }

        } catch (e: SecurityException) {
            e.printStackTrace()
            // Removes a listener registered before the exception, for example GPS registered just
            // before the network request threw.
            stopUpdates()
            locationListener.onFailure()
        }
    }

    private val gpsListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Stopping before reporting means only the first fix from either provider reaches the
            // callback.
            stopUpdates()
            listener?.onLocation(location)
        }

        override fun onProviderDisabled(provider: String) {
            super.onProviderDisabled(provider)
            listener?.onFailure()
        }

        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
        }
    }

    private val networkListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            stopUpdates()
            listener?.onLocation(location)
        }

        override fun onProviderDisabled(provider: String) {
            super.onProviderDisabled(provider)
            listener?.onFailure()
        }

        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
        }
    }

    // ---- 停止定位
    fun stopUpdates() {
        // locationManager stays null until the first requestLocation, so calling this earlier does
        // nothing.
        if (locationManager != null) {
            locationManager?.removeUpdates(gpsListener)
            locationManager?.removeUpdates(networkListener)
        }
    }
}
