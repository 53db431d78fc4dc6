/*
 * Wraps a HotBean list with a separate total count, zero by default.
 */
package com.games.yikegames.logic.model

data class HotTotalBean(var lists: List<HotBean>, var total: Int = 0)
