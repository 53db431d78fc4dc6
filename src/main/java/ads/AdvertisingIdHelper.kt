package ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Holds no state; each call asks Play services again.
 */
object AdvertisingIdHelper {

    /**
     * The Google advertising id, "" when the user reset it to none. Blocks while Play services
     * answers, and throws when they are missing; call it off the main thread.
     */
    fun getGaid(context: Context): String =
        AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
}
