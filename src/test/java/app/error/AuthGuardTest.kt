/*
 * Checks AuthGuard.handleUnauthorized against the app's sign-in state. StandInServer.startApp sets
 * up the app and its stores. A real request made without a session gives a FailureResponse whose
 * code must send the user to LoginPreActivity, and the saved expiry, in seconds, decides what code
 * 0 does.
 */
package app.error

import app.feedback.UserRepository
import app.network.StandInServer
import app.storage.LocalDataStore
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.ui.login.activity.LoginPreActivity
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An unauthorised or expired answer sends the user to sign in; other failures do not. */
@RunWith(RobolectricTestRunner::class)
class AuthGuardTest {

    @Test
    fun anUnauthorisedAnswerFromTheServerOpensSignIn() {
        val app = StandInServer.startApp()
        // Binding an e-mail needs a session the server knows.
        val failure = runBlocking { UserRepository.bindEmail("a@b.example", "pw").filterIsInstance<FailureResponse>().first() }

        // A failure with no code is passed on as 1; a true result means sign-in was opened.
        assertTrue(AuthGuard.handleUnauthorized(failure.code ?: 1))
        assertEquals(LoginPreActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun anExpiredSessionOpensSignInWhateverTheCodeAndAValidOneDoesNot() {
        val app = StandInServer.startApp()
        // With the expiry an hour ahead, code 0 is not handled and no activity starts.
        LocalDataStore.saveExpire(System.currentTimeMillis() / 1000 + 3600)
        assertFalse(AuthGuard.handleUnauthorized(0))
        assertNull(shadowOf(app).nextStartedActivity)

        // With the expiry a second past, even code 0 now opens sign-in.
        LocalDataStore.saveExpire(System.currentTimeMillis() / 1000 - 1)
        assertTrue(AuthGuard.handleUnauthorized(0))
        assertEquals(LoginPreActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
