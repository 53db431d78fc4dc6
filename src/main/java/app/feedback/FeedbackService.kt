package app.feedback

import app.error.PrimaryApiClient
import app.network.api.UserApi
import app.repository.BaseRepository
import app.storage.LocalDataStore
import com.games.yikegames.logic.model.FeedBackBean

/**
 * FeedbackService 类说明：
 * 负责封装 `FeedbackService` 相关的业务数据读取与协议调用能力。
 */
object FeedbackService : BaseRepository() {
    /**
     * Created once when the object is first touched; every call below shares this one service
     * instance.
     */
    private val api: UserApi = PrimaryApiClient.createService(UserApi::class.java)

    /** 返回接口服务实例。 */
    @JvmStatic
    fun getApi(): UserApi = api

    suspend fun fetchNoticeA(espInfoType: String, type: String) = request { getApi().bindEmail(espInfoType, type) }

    suspend fun fetchNoticeB(espInfoType: String, type: String) = request { getApi().loginWithEmail(espInfoType, type) }

    suspend fun fetchNoticeC(espInfoType: String, type: String) = request { getApi().loginWithFacebook(espInfoType, type) }

    suspend fun fetchNoticeD(espInfoType: String, type: String) = request { getApi().signUp(espInfoType, type) }

    /** 拉取/刷新code信息。 */
    suspend fun fetchCodeByPhone(phone: String) = request { getApi().login(phone, "3") }

    /** 读取/刷新status状态。 */
    suspend fun fetchStatus() = request { getApi().refreshToken() }

    /** 读取/刷新defaults相关的数据状态。 */
    suspend fun fetchDefaults() = request { getApi().getUserInfo(LocalDataStore.getConfig().uid ?: "") }

    /** 拉取/刷新byType信息。 */
    suspend fun fetchByType(type: String) = request { getApi().login(type, "2") }

    /** 提交/上报feedback结果。 */
    suspend fun submitFeedback(bean: FeedBackBean) =
        request {
            // Null fields of the bean are sent as empty strings, so the call always has all five
            // arguments.
            getApi().submitFeedback(
                LocalDataStore.getConfig().uid ?: "",
                bean.ctype ?: "",
                bean.contact ?: "",
                bean.content ?: "",
                bean.covers ?: ""
            )
        }

    /** 拉取/刷新records信息。 */
    suspend fun fetchRecords(requestId: String) =
        request { getApi().updateAvatar(LocalDataStore.getConfig().uid ?: "", requestId) }

    /** 读取/刷新detail相关的数据状态。 */
    suspend fun fetchDetail(id: String) =
        request { getApi().updateNickname(LocalDataStore.getConfig().uid ?: "", id) }
}
