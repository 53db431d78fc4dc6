package app.feedback

import app.api.GamesApi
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
    private val api: GamesApi = PrimaryApiClient.getInstance().createService(GamesApi::class.java)

    /**
     * Exposes the same instance to Java callers as a static method.
     */
    @JvmStatic
    fun getApi(): GamesApi = api

    suspend fun uploadDetail(gameId: String, detailTitle: String, detailIcon: String, detailCover: String, detailContent: String, detailLabel: String, detailNote: String) =
        request { api.uploadDetail(gameId, detailTitle, detailIcon, detailCover, detailContent, detailLabel, detailNote) }

    suspend fun fetchHome() = request { api.fetchHome() }

    /**
     * A null stored uid becomes an empty string rather than failing; the same fallback applies to
     * fetchUserGames, fetchHistory and fetchRecommend.
     */
    suspend fun fetchUserInfo(targetUserId: String) = request { api.fetchUserInfo(LocalDataStore.getInstance().getConfig().uid ?: "", targetUserId) }

    suspend fun fetchPage(type: String, page: Int, pageSize: Int) = request { api.fetchPage(type, page, pageSize) }

    suspend fun fetchDetail(gameId: String) = request { api.fetchDetail(gameId) }

    suspend fun fetchUserGames(targetUserId: String) = request { api.fetchUserGames(LocalDataStore.getInstance().getConfig().uid ?: "", targetUserId) }

    suspend fun fetchTopList() = request { api.fetchTopList() }

    suspend fun fetchRange(start: Int, end: Int) = request { api.fetchRange(start, end) }

    suspend fun searchGames(keyword: String, tag: String, page: Int, pageSize: Int) = request { api.searchGames(keyword, tag, page, pageSize) }

    suspend fun fetchCategory(searchType: String, page: Int, pageSize: Int) = request { api.fetchCategory(searchType, page, pageSize) }

    suspend fun fetchHistory(start: Int, end: Int) = request { api.fetchHistory(LocalDataStore.getInstance().getConfig().uid ?: "", start, end) }

    suspend fun fetchSearchResults(keyword: String, page: Int, pageSize: Int) = request { api.fetchSearchResults(keyword, page, pageSize) }

    suspend fun fetchComments(gameId: String, page: Int, pageSize: Int) = request { api.fetchComments(gameId, page, pageSize) }

    suspend fun fetchConfig() = request { api.fetchConfig() }

    suspend fun fetchVersion() = request { api.fetchVersion() }

    suspend fun fetchTags(gameId: String) = request { api.fetchTags(gameId) }

    suspend fun fetchNotice() = request { api.fetchNotice() }

    suspend fun fetchRecommend(gameId: String) = request { api.fetchRecommend(gameId, LocalDataStore.getInstance().getConfig().uid ?: "") }

    /**
     * The argument is fixed at 127 for every call; callers cannot vary it.
     */
    suspend fun fetchAll() = request { api.fetchAll(127) }

    suspend fun submitFeedback(bean: FeedBackBean) = request {
        // Missing uid, game code or bean fields are sent as empty strings, so feedback is still
        // submitted when no game is current or the user is not signed in.
        val uid = LocalDataStore.getInstance().getConfig().uid ?: ""
        val code = GameCache.getInstance().getCurrentGame()?.code ?: ""
        api.submitFeedback(code, uid, bean.ctype ?: "", bean.contact ?: "", bean.content ?: "", bean.covers ?: "")
    }
}
