/*
 * Carries a single integer follow status as a plain data class.
 */
package com.games.yikegames.logic.model

data class GameFollowBean(
    var follow_status: Int
)
