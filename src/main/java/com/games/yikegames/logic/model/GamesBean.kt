/*
 * Describes one game as a serializable data class; every field except game_type has a default, so
 * callers must always pass game_type.
 */
package com.games.yikegames.logic.model

import java.io.Serializable

data class GamesBean(
    var game_title: String = "",
    var logo: String = "",
    var images: String = "",
    var image: String = "",
    var image_class: String = "",
    var game_describe: String = "",
    var icon: String = "",
    var remark: String? = "",
    var screen: Int = 0,    // 1 竖屏 0横屏
    var cate_id: Int = 0,
    var id: String = "",
    var goods_id: Int = 0,
    var follow: Int = 0,
    var compressed: String = "",
    var game_type: List<String>,
    var isSelect: Boolean = false,
    var isAll: Boolean = false,
    var code: String = "",
    var num_read: String? = "",
    var num_score: String? = "",
    var ytblink: String? = "",
    var shence: ShenceDetailBean? = null,
    var isUnity: Boolean? = false,
    var appId: String? = ""
) : Serializable {
    /**
     * Computed on each read, not stored: true only when screen is 1 (portrait, per the field
     * comment), so 0 or any other value gives false.
     */
    val isPortrait: Boolean
        get() = screen == 1
}
