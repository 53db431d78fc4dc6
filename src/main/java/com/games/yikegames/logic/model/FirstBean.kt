/*
 * Data holder for a source URL, file path and jump URL.
 */
package com.games.yikegames.logic.model

data class FirstBean(
     var sourceUrl: String?,
     var filePath: String?,
     var jumpUrl: String? = ""
)
