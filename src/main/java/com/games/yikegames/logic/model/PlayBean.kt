/*
 * Carries a game entry's titles, images, ids and flags, along with its goods list and optional
 * page and banner data.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

/**
 * Every field has a default except list, so each construction must supply it.
 */
data class PlayBean(
    var game_title: String = "",
    var logo: String = "",
    var images: String = "",
    var image: String = "",
    var image_class: String = "",
    var game_describe: String = "",
    var icon: String = "",
    var remark: String = "",
    var screen: Int = 0,
    var cate_id: Int = 0,
    var id: Int = 0,
    var goods_id: Int = 0,
    var compressed: String = "",
    var isSelect: Boolean = false,
    var isAll: Boolean = false,
    var list: List<GoodsBean>,
    var page: PageBean? = null,
    var banner: TopUpBean? = null,
    var flag: Int? = 0
) : Serializable
