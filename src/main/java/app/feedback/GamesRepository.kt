package app.feedback

import app.network.api.GameApi
import app.error.PrimaryApiClient
import app.repository.BaseRepository
import app.storage.GameCache
import app.storage.LocalDataStore
import com.games.yikegames.logic.model.FeedBackBean

object GamesRepository : BaseRepository() {
    /**
     * Built once, when the object is first accessed, by PrimaryApiClient.createService for the
     * GameApi interface.
     */
    private val api: GameApi = PrimaryApiClient.createService(GameApi::class.java)

    @JvmStatic
    fun getApi(): GameApi = api

    /**
     * All seven strings are forwarded unchanged and in the same order as the parameters.
     */
    suspend fun addDevice(code: String, gaid: String, time: String, device: String, deviceId: String, longitude: String, latitude: String) =
        request { api.addDevice(code, gaid, time, device, deviceId, longitude, latitude) }

    suspend fun fetchConfig() = request { api.getConfig() }

    /**
     * A null stored uid becomes an empty string rather than failing; the same fallback applies to
     * fetchProInfo, fetchHistory and fetchRecommend.
     */
    suspend fun deleteHistory(code: String) = request { api.deleteGameHistory(LocalDataStore.getConfig().uid ?: "", code) }

    suspend fun fetchGamesByCategory(cid: String, page: Int, pageSize: Int) = request { api.getGameListByCategory(cid, page, pageSize) }

    suspend fun fetchDetail(gameId: String) = request { api.getGameDetail(gameId) }

    suspend fun fetchProInfo(code: String) = request { api.getProInfo(LocalDataStore.getConfig().uid ?: "", code) }

    suspend fun fetchHotkeys() = request { api.getHotkeys() }

    suspend fun fetchCategories(page: Int, pageSize: Int) = request { api.getCategories(page, pageSize) }

    suspend fun fetchGamesByMid(mid: String, rule: String, page: Int, pageSize: Int) = request { api.getGameListByMid(mid, rule, page, pageSize) }

    suspend fun fetchGamesByMark(mark: String, page: Int, pageSize: Int) = request { api.getGameListByMark(mark, page, pageSize) }

    suspend fun fetchHistory(page: Int, pageSize: Int) = request { api.getGameHistory(LocalDataStore.getConfig().uid ?: "", page, pageSize) }

    suspend fun fetchGameRank(cid: String, page: Int, pageSize: Int) = request { api.getGameRank(cid, page, pageSize) }

    suspend fun searchGames(name: String, page: Int, pageSize: Int) = request { api.searchGames(name, page, pageSize) }

    suspend fun fetchBanners() = request { api.getBannerList() }

    suspend fun fetchWidgets() = request { api.getWidget() }

    /**
     * Unlike fetchHistory or fetchProInfo, the uid here comes from the caller rather than from
     * LocalDataStore.
     */
    suspend fun fetchPaymentMethods(uid: String) = request { api.getPaymentMethods(uid) }

    suspend fun fetchPopups() = request { api.getPopups() }

    /**
     * The argument order is code then uid, the reverse of fetchProInfo, which passes uid first.
     */
    suspend fun fetchRecommend(code: String) = request { api.getRecommendedGames(code, LocalDataStore.getConfig().uid ?: "") }

    /**
     * The argument is fixed at 127, so callers cannot pass a different value.
     */
    suspend fun fetchVersionConfig() = request { api.getVersionConfig(127) }

    /**
     * The uid and current game are read inside the request block at call time. A missing current
     * game sends an empty code, and null bean fields become empty strings, so submitGameFeedback
     * always gets six non-null strings.
     */
    suspend fun submitFeedback(bean: FeedBackBean) = request {
        val uid = LocalDataStore.getConfig().uid ?: ""
        val code = GameCache.getCurrentGame()?.code ?: ""
        api.submitGameFeedback(code, uid, bean.ctype ?: "", bean.contact ?: "", bean.content ?: "", bean.covers ?: "")
    }
}
