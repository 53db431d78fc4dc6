/*
 * Decides whether a response code or the stored expiry time means the session has ended, and if so
 * opens the login entry screen.
 */
package app.error

import app.storage.LocalDataStore
import com.games.yikegames.ui.login.activity.LoginPreActivity
import com.youth.banner.util.LogUtils

abstract class AuthGuard {
    companion object AuthGuardHelper {
        fun handleUnauthorized(code: Int): Boolean {
            if (isSessionInvalid(code)) {
                LoginPreActivity.start()
                return true
            }
            return false
        }

        /**
         * True for code 401, or when a positive stored expiry in seconds has been reached, e.g.
         * expiry 1000 and now 1000 s; an expiry of zero or less skips the time check.
         */
        fun isSessionInvalid(code: Int): Boolean {
            return when {
                code == 401 -> true
                LocalDataStore.getExpire() > 0 && System.currentTimeMillis() / 1000 >= LocalDataStore.getExpire() -> {
                    LogUtils.d("\u5230\u4e86\u8fc7\u671f\u65f6\u95f4\uff1a \uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01")
                    true
                }
                else -> false
            }
        }
    }
}
