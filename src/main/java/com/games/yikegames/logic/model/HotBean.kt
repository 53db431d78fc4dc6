/*
 * Read-only record pairing an id with a title and a status string.
 */
package com.games.yikegames.logic.model

data class HotBean(
    val id: Int,
    val game_hot_status: String,
    val game_title: String
)
