/*
 * Pairs a token string with its expire value; both are immutable and non-null.
 */
package com.games.yikegames.logic.model

data class TokenBean(val token: String, val expire: Long)
