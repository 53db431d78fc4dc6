package push

import android.content.Context
import com.onesignal.OneSignal
import com.onesignal.inAppMessages.IInAppMessagesManager
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager

/** The app's way to OneSignal 5: the calls APP makes to set push up. */
object PushSdk {

    fun init(context: Context, appId: String) {
        OneSignal.initWithContext(context, appId)
    }

    fun getUser(): IUserManager = OneSignal.User

    fun getNotifications(): INotificationsManager = OneSignal.Notifications

    fun getInAppMessages(): IInAppMessagesManager = OneSignal.InAppMessages

    fun setConsentGiven(given: Boolean) {
        OneSignal.consentGiven = given
    }
}
