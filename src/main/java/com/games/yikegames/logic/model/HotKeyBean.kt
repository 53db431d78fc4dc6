/*
 * Mutable id with name and cover strings, either of which may be null.
 */
package com.games.yikegames.logic.model

data class HotKeyBean(var id: Int, var name: String?, var cover: String?)
