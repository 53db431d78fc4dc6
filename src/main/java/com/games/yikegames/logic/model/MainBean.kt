/*
 * Wraps a single mutable integer count that starts at zero when omitted.
 */
package com.games.yikegames.logic.model

data class MainBean(
    var num : Int = 0
)
