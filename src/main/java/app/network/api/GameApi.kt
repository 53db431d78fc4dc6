/*
 * Declares the game catalogue, history, feedback, payment and device endpoints as a Retrofit
 * service interface. Retrofit generates the implementation, so each call's path, HTTP method and
 * parameter names come only from these annotations. Methods marked @FormUrlEncoded send their
 * @Field arguments as a form body under the annotation names, not the Kotlin parameter names. The
 * plain @POST and @GET methods send no parameters. Every method is a suspend function that unwraps
 * into ApiResponse, so callers must call it from a coroutine, and Retrofit throws HttpException on
 * a non-2xx reply instead of returning. Four list queries share game/getList and differ only in
 * which filter fields they send.
 */
package app.network.api

import com.games.yikegames.logic.model.VersionControlBean
import com.games.yikegames.logic.network.model.ApiResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface GameApi {

    @POST("game/config")
    suspend fun getConfig(): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.ConfigBean>

    @POST("game/getBannerList")
    suspend fun getBannerList(): com.games.yikegames.logic.network.model.ApiResponse<List<com.games.yikegames.logic.model.Banner>>

    @POST("game/getPopup")
    suspend fun getPopups(): com.games.yikegames.logic.network.model.ApiResponse<List<com.games.yikegames.logic.model.PopupBean>>

    /**
     * The Int is sent as its decimal text, so version 12 goes on the wire as version=12.
     */
    @FormUrlEncoded
    @POST("game/getVersionConfig")
    suspend fun getVersionConfig(@Field("version") version: Int): ApiResponse<VersionControlBean>

    /**
     * page and limit are passed through as given; nothing here checks their range, so zero or
     * negative values reach the server unchanged.
     */
    @FormUrlEncoded
    @POST("game/getListsV1")
    suspend fun getCategories(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): com.games.yikegames.logic.network.model.ApiResponse<List<com.games.yikegames.logic.model.CategoryBean>>

    /**
     * This method, getGameListByCategory, getGameListByMark and searchGames all post to
     * game/getList. Only the field names (mid and rule, cid, mark, name) tell the server which
     * filter applies.
     */
    @FormUrlEncoded
    @POST("game/getList")
    suspend fun getGameListByMid(
        @Field("mid") mId: String,
        @Field("rule") rule: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>

    @FormUrlEncoded
    @POST("game/getList")
    suspend fun getGameListByCategory(
        @Field("cid") cid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>

    @FormUrlEncoded
    @POST("game/getList")
    suspend fun getGameListByMark(
        @Field("mark") mark: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>

    /**
     * Returns the same PlayBean type as the list queries, so detail and list results share one
     * model.
     */
    @FormUrlEncoded
    @POST("game/getDetail")
    suspend fun getGameDetail(@Field("code") code: String): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>

    /**
     * Uses GET with no query parameters, unlike the POST endpoints around it.
     */
    @GET("game/getHotkey")
    suspend fun getHotkeys(): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.SearchHotBean>

    @FormUrlEncoded
    @POST("game/getList")
    suspend fun searchGames(
        @Field("name") title: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>

    @FormUrlEncoded
    @POST("game/getPro")
    suspend fun getProInfo(
        @Field("uid") uid: String,
        @Field("code") code: String
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>

    /**
     * The Kotlin parameter is named uid but goes out as the uuid field, whereas getProInfo and
     * getRecommendedGames send a uid field.
     */
    @FormUrlEncoded
    @POST("game/getGameHistory")
    suspend fun getGameHistory(
        @Field("uuid") uid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>

    @FormUrlEncoded
    @POST("game/delGameHistory")
    suspend fun deleteGameHistory(
        @Field("uuid") uid: String,
        @Field("code") code: String?
    ): com.games.yikegames.logic.network.model.ApiResponse<Void?>

    /**
     * Posts to the same game/feedback path as UserApi.submitFeedback, with an extra code field.
     * covers is a single string, sent as one form value.
     */
    @FormUrlEncoded
    @POST("game/feedback")
    suspend fun submitGameFeedback(
        @Field("code") code: String,
        @Field("uuid") uuid: String,
        @Field("ctype") ctype: String,
        @Field("contact") contact: String,
        @Field("content") content: String,
        @Field("covers") covers: String
    ): com.games.yikegames.logic.network.model.ApiResponse<Void?>

    @FormUrlEncoded
    @POST("game/getRecGames")
    suspend fun getRecommendedGames(
        @Field("code") code: String,
        @Field("uid") uid: String
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.RecommBean>

    /**
     * Entries in the returned list are nullable, so callers must handle null elements.
     */
    @GET("game/getWidget")
    suspend fun getWidget(): com.games.yikegames.logic.network.model.ApiResponse<List<com.games.yikegames.logic.model.GoodsBean?>>

    @FormUrlEncoded
    @POST("game/getPaymentMethod")
    suspend fun getPaymentMethods(@Field("uid") uid: String): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PayMethodBean>

    /**
     * Every field is a String, including time and the coordinates, so the caller must format
     * numbers as text first. They go out under the short names dvid, lng and lat.
     */
    @FormUrlEncoded
    @POST("game/addDevice")
    suspend fun addDevice(
        @Field("code") code: String,
        @Field("gaid") gaid: String,
        @Field("time") time: String,
        @Field("device") device: String,
        @Field("dvid") deviceId: String,
        @Field("lng") longitude: String,
        @Field("lat") latitude: String
    ): com.games.yikegames.logic.network.model.ApiResponse<Void?>

    /**
     * Paged like the list queries, but on its own path, with cid as the only filter.
     */
    @FormUrlEncoded
    @POST("game/getGameRank")
    suspend fun getGameRank(
        @Field("cid") cid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.PlayBean>


}
