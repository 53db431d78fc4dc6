/*
 * Wraps a nullable goods_id string that defaults to empty.
 */
package com.games.yikegames.logic.model

data class GsInfoBean(
    var goods_id: String? = "",
)
