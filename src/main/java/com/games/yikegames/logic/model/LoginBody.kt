/*
 * Pairs an access token with a type string; both are required and immutable.
 */
package com.games.yikegames.logic.model

data class LoginBody( 
    val accessToken: String,
    val type: String
)
