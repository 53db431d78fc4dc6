/*
 * Turns any throwable from a network call into a RequestException, picking an error code from
 * ErrorCodes by exception type, or reading the server's error body for HTTP errors.
 */
package app.error

import app.network.ErrorCodes
import com.blankj.utilcode.util.LogUtils
import com.games.yikegames.logic.network.base.RequestException
import com.games.yikegames.logic.network.model.ErrorBodyModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import retrofit2.HttpException

abstract class ExceptionMapper {
    companion object {
        /**
         * Lets Java callers call it on the class directly.
         */
        @JvmStatic
        fun toRequestException(throwable: Throwable): RequestException {
            // The first matching branch wins; ConnectException is a SocketException, so its branch
            // must stay above the SocketException one.
            return when (throwable) {
                is UnknownHostException -> {
                    LogUtils.e("错误", throwable.message, throwable.cause, throwable.hashCode())
                    RequestException(ErrorCodes.TIMEOUT_ERROR, throwable.message)
                }
                is HttpException -> {
                    // For status 200 the error body is parsed as JSON into ErrorBodyModel, and
                    // with no body an empty ErrorBodyModel is used.
                    if (throwable.code() == 200) {
                        val responseJson = throwable.response()?.errorBody()?.string()
                        val errorBody = responseJson?.let { Gson().fromJson(it, ErrorBodyModel::class.java) }
                            ?: ErrorBodyModel()
                        RequestException(message = errorBody.message, error = errorBody.error)
                    } else {
                        // Other statuses keep the HTTP code and pass the exception message twice.
                        RequestException(throwable.code(), throwable.message, throwable.message)
                    }
                }
                is ConnectException -> RequestException(ErrorCodes.CONNECT_ERROR, throwable.message)
                is RequestException -> throwable
                is SocketException -> RequestException(ErrorCodes.NETWORK_ERROR, throwable.message)
                is JsonParseException -> RequestException(ErrorCodes.JSON_PARSE_ERROR, throwable.message)
                else -> RequestException(ErrorCodes.UNKNOWN, throwable.message)
            }
        }
    }
}
