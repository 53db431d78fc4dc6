package app.feedback

import app.network.api.GameApi
import app.error.PrimaryApiClient
import app.repository.BaseRepository
import app.storage.GameCache
import app.storage.LocalDataStore
import com.games.yikegames.logic.model.FeedBackBean

/**
 * Each call goes through request from BaseRepository, which wraps the api call made inside its
 * block.
 */
object GamesRepository : BaseRepository() {
    /**
     * Built once when the object is first accessed, so every call shares one service instance from
     * PrimaryApiClient.
     */
    private val api: GameApi = PrimaryApiClient.createService(GameApi::class.java)

    /**
     * Exposes the same instance to Java callers as a static method.
     */
    @JvmStatic
    fun getApi(): GameApi = api

    suspend fun uploadDetail(gameId: String, detailTitle: String, detailIcon: String, detailCover: String, detailContent: String, detailLabel: String, detailNote: String) =
        request { api.addDevice(gameId, detailTitle, detailIcon, detailCover, detailContent, detailLabel, detailNote) }

    suspend fun fetchHome() = request { api.getConfig() }

    /**
     * A null stored uid becomes an empty string rather than failing; the same fallback applies to
     * fetchUserGames, fetchHistory and fetchRecommend.
     */
    suspend fun fetchUserInfo(targetUserId: String) = request { api.deleteGameHistory(LocalDataStore.getConfig().uid ?: "", targetUserId) }

    suspend fun fetchPage(type: String, page: Int, pageSize: Int) = request { api.getGameListByCategory(type, page, pageSize) }

    suspend fun fetchDetail(gameId: String) = request { api.getGameDetail(gameId) }

    suspend fun fetchUserGames(targetUserId: String) = request { api.getProInfo(LocalDataStore.getConfig().uid ?: "", targetUserId) }

    suspend fun fetchTopList() = request { api.getHotkeys() }

    suspend fun fetchRange(start: Int, end: Int) = request { api.getCategories(start, end) }

    suspend fun searchGames(keyword: String, tag: String, page: Int, pageSize: Int) = request { api.getGameListByMid(keyword, tag, page, pageSize) }

    suspend fun fetchCategory(searchType: String, page: Int, pageSize: Int) = request { api.getGameListByMark(searchType, page, pageSize) }

    suspend fun fetchHistory(start: Int, end: Int) = request { api.getGameHistory(LocalDataStore.getConfig().uid ?: "", start, end) }

    suspend fun fetchSearchResults(keyword: String, page: Int, pageSize: Int) = request { api.getGameRank(keyword, page, pageSize) }

    suspend fun fetchComments(gameId: String, page: Int, pageSize: Int) = request { api.searchGames(gameId, page, pageSize) }

    suspend fun fetchConfig() = request { api.getBannerList() }

    suspend fun fetchVersion() = request { api.getWidget() }

    suspend fun fetchTags(gameId: String) = request { api.getPaymentMethods(gameId) }

    suspend fun fetchNotice() = request { api.getPopups() }

    suspend fun fetchRecommend(gameId: String) = request { api.getRecommendedGames(gameId, LocalDataStore.getConfig().uid ?: "") }

    /**
     * The argument is fixed at 127 for every call; callers cannot vary it.
     */
    suspend fun fetchAll() = request { api.getVersionConfig(127) }

    suspend fun submitFeedback(bean: FeedBackBean) = request {
        // Missing uid, game code or bean fields are sent as empty strings, so feedback is still
        // submitted when no game is current or the user is not signed in.
        val uid = LocalDataStore.getConfig().uid ?: ""
        val code = GameCache.getCurrentGame()?.code ?: ""
        api.submitGameFeedback(code, uid, bean.ctype ?: "", bean.contact ?: "", bean.content ?: "", bean.covers ?: "")
    }
}
