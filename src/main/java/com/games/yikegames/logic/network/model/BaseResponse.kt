package com.games.yikegames.logic.network.model

import com.games.yikegames.logic.network.base.RequestException

/**
 * The states one request goes through, in the order BaseRepository emits them: start, then
 * success, empty or failure, then completion.
 */
sealed class BaseResponse {
    /**
     * Only SuccessResponse overrides data, so reading data on any other state gives null.
     */
    open val data: Any? get() = null
}

object StartResponse : BaseResponse()

data class SuccessResponse(override val data: Any?) : BaseResponse()

object EmptyResponse : BaseResponse()

data class FailureResponse(
    val info: String?,
    val code: Int?,
    val exception: RequestException
) : BaseResponse()

object CompletionResponse : BaseResponse()
