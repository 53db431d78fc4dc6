package com.games.yikegames.logic.network.model

/** An error body as the server writes it. */
data class ErrorBodyModel(
    val message: String? = null,
    val error: String? = null
)
