/*
 * Groups a GamesBean list with style and text fields, a gid and a selection flag.
 */
package com.games.yikegames.logic.model

data class HomeGamesBean(
    var style_type: String = "1",
    var list: List<GamesBean>,
    var title_class: String = "",
    var describe_class: String = "",
    var gid: Int = 0,
    var isSelect: Boolean = false
) : Comparable<HomeGamesBean> {
    override fun compareTo(other: HomeGamesBean): Int {
        // Sorts ascending by gid: 3 versus 5 gives -2.
        return gid - other.gid
    }
}
