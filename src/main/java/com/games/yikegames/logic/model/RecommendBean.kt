/*
 * Holds a nullable list of recommended goods, which may be null or empty.
 */
package com.games.yikegames.logic.model

data class RecommendBean(
    var list:List<GoodsBean>?
)
