package app.viewmodel

import androidx.lifecycle.ViewModel
import ads.launchInViewModel
import app.feedback.UserRepository
import com.games.yikegames.logic.model.FeedBackBean
import com.games.yikegames.logic.network.model.BaseResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Sign-in and feedback requests through UserRepository (UserApi). Each answer goes to a
 * replay = 1 shared flow; the screens' collectors save the session (LocalDataStore) or report the
 * result.
 */
class LoginViewModel : ViewModel() {

    /**
     * With replay = 1, a collector that subscribes after the answer, such as after a rotation,
     * still gets the last state. It also gets that state again on every new subscription.
     */
    private val _googleLogin = MutableSharedFlow<BaseResponse>(replay = 1)
    private val _facebookLogin = MutableSharedFlow<BaseResponse>(replay = 1)
    private val _feedback = MutableSharedFlow<BaseResponse>(replay = 1)

    fun googleLoginFlow(): SharedFlow<BaseResponse> = _googleLogin

    fun facebookLoginFlow(): SharedFlow<BaseResponse> = _facebookLogin

    fun feedbackFlow(): SharedFlow<BaseResponse> = _feedback

    /** game/login with the Google id token (login type "2"). */
    fun googleLogin(idToken: String) {
        launchInViewModel {
            // Each call starts its own collection. Two requests in flight emit their states
            // interleaved into the same flow.
            UserRepository.googleLogin(idToken).collect { _googleLogin.emit(it) }
        }
    }

    /** game/login with the Facebook access token (login type "3"). */
    fun facebookLogin(accessToken: String) {
        launchInViewModel {
            // Every state is forwarded in order: StartResponse, the result, then
            // CompletionResponse.
            UserRepository.facebookLogin(accessToken).collect { _facebookLogin.emit(it) }
        }
    }

    /** game/feedback for the user's uid; covers is the comma-joined list of uploaded image URLs. */
    fun submitFeedback(contact: String, type: String, covers: String, content: String) {
        launchInViewModel {
            // Only these four fields are set here; FeedBackBean's other properties keep their
            // defaults.
            UserRepository.submitFeedback(
                FeedBackBean(ctype = type, contact = contact, content = content, covers = covers)
            ).collect { _feedback.emit(it) }
        }
    }
}
