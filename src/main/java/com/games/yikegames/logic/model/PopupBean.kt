/*
 * Describes one popup entry with text, link, type and sort fields, all nullable.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

data class PopupBean(
    var id: String?="",
    var name: String?="",
    var desc: String?="",
    var type: String?="",
    var url: String?="",
    var link: String?="",
    var cate_id:Int?=-1,
    var mark_id:Int?=-1,
    var logic_type:String?="",
    var sort:String?="",


):Serializable
