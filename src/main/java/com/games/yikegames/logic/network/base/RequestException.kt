package com.games.yikegames.logic.network.base

import app.network.ErrorCodes

/**
 * A failed request: code is the server's or HTTP code, or one of ErrorCodes; error carries the
 * detail where there is one.
 */
class RequestException(
    val code: Int = ErrorCodes.UNKNOWN,
    message: String?,
    val error: String? = null
) : Exception(message)
