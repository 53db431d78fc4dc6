/*
 * Exposes the app's server calls as Retrofit Call objects rather than suspend functions, for
 * callers that run them with execute or enqueue themselves. A private Retrofit interface declares
 * the endpoints, and PrimaryApiClient builds its implementation on first use. Each public function
 * forwards to one interface method, filling in the uid from LocalDataStore where the endpoint
 * needs one.
 */
package app.feedback

import app.error.PrimaryApiClient
import app.storage.LocalDataStore
import com.games.yikegames.logic.model.Banner
import com.games.yikegames.logic.model.CategoryBean
import com.games.yikegames.logic.model.ConfigBean
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.logic.model.OrderBean
import com.games.yikegames.logic.model.OrderQueryBean
import com.games.yikegames.logic.model.OrderRequestBean
import com.games.yikegames.logic.model.PayMethodBean
import com.games.yikegames.logic.model.RecommBean
import com.games.yikegames.logic.network.model.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The calls made outside a coroutine (app start, payments, the widget worker): each returns a
 * Retrofit Call to enqueue or execute, on the same client and endpoints as GameApi. The order
 * endpoints are declared only here.
 */
object ApiClient {

    private interface CallApi {
        @POST("game/config")
        fun getConfig(): Call<ApiResponse<ConfigBean>>

        @FormUrlEncoded
        @POST("game/getListsV1")
        fun getCategories(
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Call<ApiResponse<List<CategoryBean>>>

        @POST("game/getBannerList")
        fun getBannerList(): Call<ApiResponse<List<Banner>>>

        @FormUrlEncoded
        @POST("game/getPaymentMethod")
        fun getPaymentMethods(@Field("uid") uid: String): Call<ApiResponse<PayMethodBean>>

        /**
         * The only GET endpoint here; it sends no parameters.
         */
        @GET("game/getWidget")
        fun getWidget(): Call<ApiResponse<MutableList<GoodsBean>>>

        @FormUrlEncoded
        @POST("game/getRecGames")
        fun getRecommendedGames(
            @Field("code") code: String,
            @Field("uid") uid: String
        ): Call<ApiResponse<RecommBean>>

        @POST("game/createOrder")
        fun createOrder(@Body order: OrderRequestBean): Call<ApiResponse<OrderBean>>

        @FormUrlEncoded
        @POST("game/queryOrder")
        fun queryOrder(@Field("order_no") orderNo: String): Call<ApiResponse<OrderQueryBean>>

        @POST("game/verifyGooglePayState")
        fun verifyGooglePayState(@Body order: OrderRequestBean): Call<ApiResponse<OrderBean>>
    }

    /**
     * The service is built on the first call of any function here, not when the object loads.
     * Kotlin's lazy guards that first creation with a lock by default.
     */
    private val api: CallApi by lazy { PrimaryApiClient.createService(CallApi::class.java) }

    fun getConfig(): Call<ApiResponse<ConfigBean>> = api.getConfig()

    /**
     * Sends the same request as getConfig. Each call returns a new Call, and a Retrofit Call can
     * be executed or enqueued only once, so a retry needs another call to this function.
     */
    fun fetchConfig(): Call<ApiResponse<ConfigBean>> = api.getConfig()

    fun getHomeList(page: Int, limit: Int): Call<ApiResponse<List<CategoryBean>>> = api.getCategories(page, limit)

    fun getBanners(): Call<ApiResponse<List<Banner>>> = api.getBannerList()

    /** The payment method is asked for the uid of the stored config. */
    fun getPaymentMethod(): Call<ApiResponse<PayMethodBean>> =
        api.getPaymentMethods(LocalDataStore.getConfig().uid ?: "")

    fun fetchWidgetList(): Call<ApiResponse<MutableList<GoodsBean>>> = api.getWidget()

    /** codes is one game code or several joined with commas. */
    fun fetchRecommendList(codes: String, uid: String): Call<ApiResponse<RecommBean>> =
        api.getRecommendedGames(codes, uid)

    fun createOrder(order: OrderRequestBean): Call<ApiResponse<OrderBean>> = api.createOrder(order)

    fun queryOrder(orderNo: String): Call<ApiResponse<OrderQueryBean>> = api.queryOrder(orderNo)

    /**
     * Posts the same request body type as createOrder and is answered with the same OrderBean
     * type.
     */
    fun verifyGooglePayState(order: OrderRequestBean): Call<ApiResponse<OrderBean>> = api.verifyGooglePayState(order)
}
