/*
 * Pairs a visibility flag, true by default, with a message text.
 */
package com.games.yikegames.logic.model

data class LoadBean(var isShow: Boolean = true, var message: String = "")
