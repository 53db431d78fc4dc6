package app.viewmodel

import androidx.lifecycle.ViewModel
import ads.launchInViewModel
import app.error.PrimaryApiClient
import app.feedback.GamesRepository
import app.network.api.UserApi
import app.repository.BaseRepository
import com.games.yikegames.logic.model.FeedBackBean
import com.games.yikegames.logic.network.model.BaseResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Sign-in and feedback requests. Each answer goes to a replay = 1 shared flow; the screens'
 * collectors save the session (LocalDataStore) or report the result.
 */
class LoginViewModel : ViewModel() {

    private val _googleLogin = MutableSharedFlow<BaseResponse>(replay = 1)
    private val _facebookLogin = MutableSharedFlow<BaseResponse>(replay = 1)
    private val _feedback = MutableSharedFlow<BaseResponse>(replay = 1)

    fun googleLoginFlow(): SharedFlow<BaseResponse> = _googleLogin

    fun facebookLoginFlow(): SharedFlow<BaseResponse> = _facebookLogin

    fun feedbackFlow(): SharedFlow<BaseResponse> = _feedback

    fun googleLogin(idToken: String) {
        launchInViewModel {
            UserRepository.login(idToken, "google").collect { _googleLogin.tryEmit(it) }
        }
    }

    fun facebookLogin(accessToken: String) {
        launchInViewModel {
            UserRepository.login(accessToken, "facebook").collect { _facebookLogin.tryEmit(it) }
        }
    }

    fun submitFeedback(content: String, type: String, covers: String, contact: String) {
        launchInViewModel {
            GamesRepository.submitFeedback(
                FeedBackBean(ctype = type, contact = contact, content = content, covers = covers)
            ).collect { _feedback.tryEmit(it) }
        }
    }

    private object UserRepository : BaseRepository() {
        private val api: UserApi = PrimaryApiClient.createService(UserApi::class.java)

        fun login(accessToken: String, type: String) = request { api.login(accessToken, type) }
    }
}
