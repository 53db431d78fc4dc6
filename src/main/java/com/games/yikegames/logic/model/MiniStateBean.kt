/*
 * Pairs a required appId with a stateEvent string that can be left out at construction.
 */
package com.games.yikegames.logic.model

data class MiniStateBean(
    var stateEvent: String = "",
    var appId: String
)
