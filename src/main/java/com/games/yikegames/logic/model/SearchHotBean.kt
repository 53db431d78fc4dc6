/*
 * Wraps a nullable list of hot search keys, possibly null or empty.
 */
package com.games.yikegames.logic.model

data class SearchHotBean(
     var hotKey:List<HotKeyBean>?
)
