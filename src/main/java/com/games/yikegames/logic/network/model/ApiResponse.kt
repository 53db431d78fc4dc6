package com.games.yikegames.logic.network.model

/**
 * The shape of every answer from the app's server: code 1 is success, info carries the server's
 * message and data the payload.
 */
data class ApiResponse<T>(
    val code: Int? = null,
    val info: String? = null,
    val data: T? = null
)
