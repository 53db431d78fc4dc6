/*
 * Wraps each UserApi endpoint in BaseRepository.request, so each function returns a cold Flow. The
 * request is made only when the flow is collected, and the flow emits start, result and completion
 * states. Calls that act on the current user read the uid from LocalDataStore's stored config at
 * collection time, and send an empty string when none is stored.
 */
package app.feedback

import app.error.PrimaryApiClient
import app.network.api.UserApi
import app.repository.BaseRepository
import app.storage.LocalDataStore
import com.games.yikegames.logic.model.FeedBackBean

/**
 * UserRepository 类说明：
 * 负责封装 `UserApi` 相关的业务数据读取与协议调用能力。
 */
object UserRepository : BaseRepository() {
    /**
     * Created when the object is first used, unlike ApiClient's lazy service.
     */
    private val api: UserApi = PrimaryApiClient.createService(UserApi::class.java)

    /** 返回接口服务实例。 */
    @JvmStatic
    fun getApi(): UserApi = api

    /**
     * Each collection of the returned flow sends the request again.
     */
    suspend fun bindEmail(email: String, password: String) = request { getApi().bindEmail(email, password) }

    suspend fun loginWithEmail(email: String, password: String) = request { getApi().loginWithEmail(email, password) }

    suspend fun loginWithFacebook(name: String, id: String) = request { getApi().loginWithFacebook(name, id) }

    suspend fun signUp(email: String, password: String) = request { getApi().signUp(email, password) }

    /** game/login with a Facebook access token (login type "3"). */
    suspend fun facebookLogin(accessToken: String) = request { getApi().login(accessToken, "3") }

    /** 刷新token。 */
    suspend fun refreshToken() = request { getApi().refreshToken() }

    /** 读取当前用户信息。 */
    suspend fun fetchUserInfo() = request { getApi().getUserInfo(LocalDataStore.getConfig().uid ?: "") }

    /** game/login with a Google id token (login type "2"). */
    suspend fun googleLogin(idToken: String) = request { getApi().login(idToken, "2") }

    /** 提交/上报feedback结果。 */
    suspend fun submitFeedback(bean: FeedBackBean) =
        request {
            // Null fields of the bean are sent as empty strings, so every form field is always
            // present in the request.
            getApi().submitFeedback(
                LocalDataStore.getConfig().uid ?: "",
                bean.ctype ?: "",
                bean.contact ?: "",
                bean.content ?: "",
                bean.covers ?: ""
            )
        }

    /** 修改头像。 */
    suspend fun updateAvatar(avatar: String) =
        request { getApi().updateAvatar(LocalDataStore.getConfig().uid ?: "", avatar) }

    /** 修改昵称。 */
    suspend fun updateNickname(nickname: String) =
        request { getApi().updateNickname(LocalDataStore.getConfig().uid ?: "", nickname) }
}
