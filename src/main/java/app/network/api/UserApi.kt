/*
 * Declares the account endpoints as a Retrofit service interface whose implementation is generated
 * from the annotations: token, email and Facebook login, sign-up, profile reads and edits, token
 * refresh and feedback. Form methods send their @Field values as a url-encoded body. Every method
 * suspends and returns an ApiResponse, with LoginBean as the payload for the calls that start or
 * read a session. Paths mix game/ and api/v2/ prefixes relative to the base URL, except for the
 * Facebook login.
 */
package app.network.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {

    @FormUrlEncoded
    @POST("game/login")
    suspend fun login(
        @Field("accessToken") accessToken: String,
        @Field("type") type: String
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.LoginBean>

    @FormUrlEncoded
    @POST("game/getUserInfo")
    suspend fun getUserInfo(@Field("uid") uid: String): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.LoginBean>

    /**
     * This method and updateNickname share game/editUserInfo, each sending uid plus only the one
     * field it changes.
     */
    @FormUrlEncoded
    @POST("game/editUserInfo")
    suspend fun updateAvatar(
        @Field("uid") uid: String,
        @Field("avatar") avatar: String
    ): com.games.yikegames.logic.network.model.ApiResponse<Void?>

    @FormUrlEncoded
    @POST("api/v2/bind_email")
    suspend fun bindEmail(
        @Field("email") email: String,
        @Field("password") password: String
    ): com.games.yikegames.logic.network.model.ApiResponse<Void?>

    @FormUrlEncoded
    @POST("api/v2/login")
    suspend fun loginWithEmail(
        @Field("email") email: String,
        @Field("password") password: String
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.LoginBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other paths here.
     */
    @FormUrlEncoded
    @POST("/api/v2/fb_login")
    suspend fun loginWithFacebook(
        @Field("user_name") name: String,
        @Field("fb_id") id: String
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.LoginBean>

    @FormUrlEncoded
    @POST("api/v2/sign_up")
    suspend fun signUp(
        @Field("email") email: String,
        @Field("password") password: String
    ): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.LoginBean>

    /**
     * Sends an empty POST; the method takes no arguments, so the caller passes nothing
     * session-specific through it.
     */
    @POST("token")
    suspend fun refreshToken(): com.games.yikegames.logic.network.model.ApiResponse<com.games.yikegames.logic.model.LoginBean>

    @FormUrlEncoded
    @POST("game/editUserInfo")
    suspend fun updateNickname(
        @Field("uid") uid: String,
        @Field("nickname") nickname: String
    ): com.games.yikegames.logic.network.model.ApiResponse<Void?>

    /**
     * Same path as GameApi.submitGameFeedback but without the code field.
     */
    @FormUrlEncoded
    @POST("game/feedback")
    suspend fun submitFeedback(
        @Field("uuid") uuid: String,
        @Field("ctype") ctype: String,
        @Field("contact") contact: String,
        @Field("content") content: String,
        @Field("covers") covers: String
    ): com.games.yikegames.logic.network.model.ApiResponse<Void?>

}
