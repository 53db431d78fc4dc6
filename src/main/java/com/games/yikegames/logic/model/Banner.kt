/*
 * Describes a banner's media and game fields, classifying it by its type string.
 */
package com.games.yikegames.logic.model

data class Banner(
    var name: String? = "", var url: String? = "", var link: String? = "",
    var game_code: String? = "", var game_name: String? = "", var type: String? = "",
    var step_times: Number = 2.5
) {
    /**
     * Only type "1" is video; null or any other value counts as an image.
     */
    val isVideo get() = type == "1"
    val shenceType get() = if (type == "1") "视频" else "图片"
}
