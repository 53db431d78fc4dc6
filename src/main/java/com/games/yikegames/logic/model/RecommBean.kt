/*
 * Groups three game lists, each nullable but starting empty.
 */
package com.games.yikegames.logic.model

data class RecommBean(
    var rec_games: List<GoodsBean>? = ArrayList(),
    var pop_games: List<GoodsBean>? = ArrayList(),
    var list: List<GoodsBean>? = ArrayList()
)
