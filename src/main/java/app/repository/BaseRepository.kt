package app.repository

import app.error.ExceptionMapper
import app.network.ErrorCodes
import com.games.yikegames.logic.network.base.RequestException
import com.games.yikegames.logic.network.model.ApiResponse
import com.games.yikegames.logic.network.model.BaseResponse
import com.games.yikegames.logic.network.model.CompletionResponse
import com.games.yikegames.logic.network.model.EmptyResponse
import com.games.yikegames.logic.network.model.FailureResponse
import com.games.yikegames.logic.network.model.StartResponse
import com.games.yikegames.logic.network.model.SuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

/**
 * Runs one api call per collection and emits its states: StartResponse, then SuccessResponse
 * (code 1; data may be null where the endpoint answers none), EmptyResponse (code 1 with an empty
 * list) or FailureResponse (another code, or a thrown exception mapped by ExceptionMapper), then
 * CompletionResponse.
 */
open class BaseRepository {

    /**
     * The flow is cold: block runs again for every collector.
     */
    fun <T> request(block: suspend () -> ApiResponse<T>): Flow<BaseResponse> = flow {
        emit(StartResponse)
        val response = block()
        if (response.code == SUCCESS_CODE) {
            val data = response.data
            // Only a Collection counts as empty. Null data or an empty Map still gives
            // SuccessResponse.
            emit(if (data is Collection<*> && data.isEmpty()) EmptyResponse else SuccessResponse(data))
        } else {
            // A response without a code is reported as ErrorCodes.UNKNOWN.
            val code = response.code ?: ErrorCodes.UNKNOWN
            emit(FailureResponse(response.info, code, RequestException(code, response.info)))
        }
    }.catch { throwable ->
        val exception = ExceptionMapper.toRequestException(throwable)
        // After a caught exception the flow completes normally, so CompletionResponse still
        // follows. Cancellation or a downstream failure skips it.
        emit(FailureResponse(exception.message, exception.code, exception))
    }.onCompletion { cause ->
        if (cause == null) emit(CompletionResponse)
    }

    companion object {
        const val SUCCESS_CODE = 1
    }
}
