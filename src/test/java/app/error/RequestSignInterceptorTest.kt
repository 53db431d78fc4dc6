/*
 * Checks what RequestSignInterceptor sends on. The client puts the interceptor ahead of a last
 * interceptor that stores the request in sent and returns an empty 200, so no request reaches the
 * network. Set-up starts the app's stores and saves a uid; each test then saves or clears the
 * session and the language, and inspects the stored request's body, query and headers.
 */
package app.error

import android.app.Application
import app.network.StandInServer
import app.storage.LocalDataStore
import com.games.yikegames.logic.model.ConfigBean
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestSignInterceptorTest {
    /**
     * Each call replaces it; it stays null until a request has gone through the client.
     */
    private var sent: Request? = null

    /** The interceptor in front of a last step that keeps the request it gets instead of sending it. */
    private val client = OkHttpClient.Builder()
        .addInterceptor(RequestSignInterceptor())
        .addInterceptor { chain ->
            sent = chain.request()
            // A built answer, so execute returns without any server.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }
        .build()

    @Before
    fun setUp() {
        StandInServer.startApp()
        // The uid that the query must carry.
        LocalDataStore.saveConfig(ConfigBean(uid = "100007"))
    }

    @Test
    fun formFieldsAreResentAsJsonWithTheCommonParameters() {
        LocalDataStore.saveSession("token-1")
        LocalDataStore.saveLanguage("in")
        // A form POST with a header that the interceptor must drop.
        val form = FormBody.Builder().add("name", "ninja").add("page", "2").build()
        client.newCall(Request.Builder().url("http://127.0.0.1/game/getList").header("X-Old", "1").post(form).build())
            .execute()

        val request = sent!!
        // The form fields come out as a JSON object with the same pairs, so the parsed trees are
        // compared, not the text.
        assertEquals("application/json; charset=utf-8", request.body!!.contentType().toString())
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertEquals(JsonParser.parseString("""{"name":"ninja","page":"2"}"""), JsonParser.parseString(body))
        // uid, the saved language and the version go into the query, the session goes in as a
        // Bearer token and the language as a header, and X-Old is gone.
        assertEquals("100007", request.url.queryParameter("uid"))
        assertEquals("in", request.url.queryParameter("language"))
        assertEquals("127", request.url.queryParameter("version"))
        assertEquals("Bearer token-1", request.header("Authorization"))
        assertEquals("in", request.header("language"))
        assertNull(request.header("X-Old"))
    }

    @Test
    fun withoutSessionNoAuthorizationAndOtherLanguagesAreSentAsEnglish() {
        // A cleared login and a language the app does not support.
        LocalDataStore.clearLogin()
        LocalDataStore.saveLanguage("fr")
        client.newCall(Request.Builder().url("http://127.0.0.1/game/getHotkey").build()).execute()

        val request = sent!!
        assertNull(request.header("Authorization"))
        // The header falls back to en while the query keeps the saved fr; a GET has no body.
        assertEquals("en", request.header("language"))
        assertEquals("fr", request.url.queryParameter("language"))
        assertNull(request.body)
    }
}
