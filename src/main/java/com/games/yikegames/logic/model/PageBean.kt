/*
 * Serializable paging state; each field is nullable and defaults to six per page, page one of one.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

data class PageBean(
    var limit:Int? = 6,
    var total:Int? = 6,
    var pages:Int? = 1,
    var current:Int? = 1,
):Serializable{
}
