package push

import com.onesignal.OneSignal

/** The debug page's way to name this user to OneSignal. */
object PushHelper {

    /** OneSignal 4 named the user with setExternalUserId; in OneSignal 5 that is login. */
    fun setExternalUserId(externalId: String) {
        // The given id is passed to OneSignal unchanged, without checks.
        OneSignal.login(externalId)
    }
}
