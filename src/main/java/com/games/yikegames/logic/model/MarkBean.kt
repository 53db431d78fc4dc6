/*
 * Holds query fields with paging defaults of page 1 and limit 20, with load-more off.
 */
package com.games.yikegames.logic.model

data class MarkBean(
    var ruleId: String = "",
    var id: String = "",
    var page: Int = 1,
    var limit: Int = 20,
    var isLoadMore: Boolean? = false,
)
