package app.feedback

import app.api.FeedbackApi
import app.base.BaseRepository
import app.error.PrimaryApiClient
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
    private val api: FeedbackApi = PrimaryApiClient.createService(FeedbackApi::class.java)

    /** 返回接口服务实例。 */
    @JvmStatic
    fun getApi(): FeedbackApi = api

    suspend fun fetchNoticeA(espInfoType: String, type: String) = request { getApi().fetchNoticeA(espInfoType, type) }

    suspend fun fetchNoticeB(espInfoType: String, type: String) = request { getApi().fetchNoticeB(espInfoType, type) }

    suspend fun fetchNoticeC(espInfoType: String, type: String) = request { getApi().fetchNoticeC(espInfoType, type) }

    suspend fun fetchNoticeD(espInfoType: String, type: String) = request { getApi().fetchNoticeD(espInfoType, type) }

    /** 拉取/刷新code信息。 */
    suspend fun fetchCodeByPhone(phone: String) = request { getApi().fetchByType(phone, "3") }

    /** 读取/刷新status状态。 */
    suspend fun fetchStatus() = request { getApi().fetchStatus() }

    /** 读取/刷新defaults相关的数据状态。 */
    suspend fun fetchDefaults() = request { getApi().fetchDefaults(LocalDataStore.getConfig().uid ?: "") }

    /** 拉取/刷新byType信息。 */
    suspend fun fetchByType(type: String) = request { getApi().fetchByType(type, "2") }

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
        request { getApi().fetchRecords(LocalDataStore.getConfig().uid ?: "", requestId) }

    /** 读取/刷新detail相关的数据状态。 */
    suspend fun fetchDetail(id: String) =
        request { getApi().fetchDetail(LocalDataStore.getConfig().uid ?: "", id) }
}
