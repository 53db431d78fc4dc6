/*
 * Builds one Retrofit instance per subclass on top of a lazily created OkHttp client with a disk
 * cache, fixed timeouts and request signing, and services are then made from that Retrofit.
 * Subclasses adjust the client through configureClientBuilder.
 */
package app.error

import app.network.ServerUrl
import com.games.yikegames.base.APP
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseApiClient {
    /**
     * Must stay declared above retrofit, because property initialisers run in order and retrofit
     * reads this through getClient().
     */
    private val clientLazy = lazy {
        createOkHttpClient()
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ServerUrl.of(BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .client(getClient())
        .build()

    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    abstract fun configureClientBuilder(builder: OkHttpClient.Builder)

    private fun createOkHttpClient(): OkHttpClient {
        val cacheDir = File(APP.context.filesDir, "okhttp_cache/")
        // 100 MiB, i.e. 104,857,600 bytes.
        val cache = Cache(cacheDir, 100L * 1024 * 1024)
        // Every timeout is 40 seconds; the signing interceptor is added before the pass-through
        // one, so it sees each request first.
        val builder = OkHttpClient.Builder()
            .callTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(RequestSignInterceptor())
            .addInterceptor { proceedRequest(it) }
            .cache(cache)
        // Runs inside the base constructor, before any subclass fields are set, so overrides must
        // not depend on them.
        configureClientBuilder(builder)
        return builder.build()
    }

    companion object {
        private const val BASE_URL = "https://api.service.example"
        private const val REQUEST_TIMEOUT = 40L

        private fun proceedRequest(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request())
        }
    }

    fun getClient(): OkHttpClient = clientLazy.value
}
