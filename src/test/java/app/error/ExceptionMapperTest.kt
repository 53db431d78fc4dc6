/*
 * Checks how ExceptionMapper.toRequestException turns failures into codes: errors raised before
 * any answer map to ErrorCodes by their type, and a Retrofit HttpException keeps its HTTP status.
 */
package app.error

import app.network.ErrorCodes
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExceptionMapperTest {

    @Test
    fun failuresBeforeAnAnswerGetTheirErrorCodes() {
        // An unknown host is reported with the timeout code.
        assertEquals(ErrorCodes.TIMEOUT_ERROR, ExceptionMapper.toRequestException(UnknownHostException("x")).code)
        // ConnectException is a SocketException too; it keeps its own code
        assertEquals(ErrorCodes.CONNECT_ERROR, ExceptionMapper.toRequestException(ConnectException("x")).code)
        // A plain SocketException that is not a ConnectException gets the general network code.
        assertEquals(ErrorCodes.NETWORK_ERROR, ExceptionMapper.toRequestException(SocketException("x")).code)
    }

    @Test
    fun anHttpErrorKeepsItsStatusAsTheCode() {
        // A 401 answer with a JSON body; the exception's code is taken from the status.
        val response = Response.error<Any>(401, """{"code":401}""".toResponseBody())
        val exception = ExceptionMapper.toRequestException(HttpException(response))
        assertEquals(401, exception.code)
        // Retrofit's message is "HTTP", the status and the reason Response.error sets; error holds
        // the same text.
        assertEquals("HTTP 401 Response.error()", exception.message)
        assertEquals(exception.message, exception.error)
    }
}
