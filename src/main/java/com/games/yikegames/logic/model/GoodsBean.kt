/*
 * Holds one game item's data as a serializable data class with defaults for every field, plus
 * three getters that choose which image URL to show. The cover getters use a type flag to prefer a
 * gif or a static URL, falling back only on null; the logo getter prefers the gif whenever it is
 * non-empty.
 */
package com.games.yikegames.logic.model

import android.text.TextUtils
import java.io.Serializable

/**
 * Any non-null field object must itself be Serializable, so a set shenceParams needs
 * ShenceDetailBean to be Serializable for serialization to succeed.
 */
data class GoodsBean(
    var game_title: String? = "", var images: String? = "", var image: String? = "",
    var image_class: String? = "", var game_describe: String? = "", var icon: String? = "",
    var screen: Int = 0, var cate_id: Int = 0, var id: Int = 0,
    var goods_id: Int = 0, var compressed: String? = "", var game_type: String? = "",
    var isSelect: Boolean = false, var isAll: Boolean = false,
    var code: String = "",    var name: String? = "",    var logo: String? = "",    var logo_gif: String? = "",
    var cover: String? = "", var cover_gif: String? = "",
    var slider: List<String>? = mutableListOf(), var mark: List<String>? = mutableListOf(),
    var remark: String? = "", var link: String? = "", var num_read: String? = "",    var num_score: String? = "",var status: String = "",
    var follow: Int = 0, var is_favor: Int = 0,
    var ytblink: String? = "",
    var gaSource: String? = "",
    var gaParams: String? = "",
    var cid: String? = "",
    var mid: MutableList<String>? = null,
    var multlang: String? = null, var adseq: String? = null,
    var shenceParams: ShenceDetailBean? = null,
    var state_web: String? = null,
    var channel: String? = null,
    var appId: String? = null,
    var numclick_des: String? = null,
    var game_engine: String? = null,//游戏引擎
    var group_name: MutableList<String>? = null,
    var display_link: String?=null,
    var name_en:String? ="",
    var vertical_cover: String? = "", var vertical_cover_gif: String? = "",
    var cover_type:String? = "",var vertical_cover_type:String? = ""
) : Serializable {

    //获取横屏封面url，cover_type为"2"时优先gif
    fun getRealCoverH(): String? {
      return if ("2" == cover_type) {
            // Fallback checks null, not emptiness: with cover_type "2", cover_gif "" and cover
            // "a.png", the result is "".
            cover_gif ?: cover ?: ""
        } else {
            // Any cover_type other than "2", including null, prefers the static cover.
            cover ?: cover_gif ?: ""
        }
    }

    //获取竖屏封面url，vertical_cover_type为"2"时优先gif
    fun getRealCoverV(): String? {
        return if ("2" == vertical_cover_type) {
            vertical_cover_gif ?: vertical_cover ?: ""
        } else {
            vertical_cover ?: vertical_cover_gif ?: ""
        }
    }
    fun getRealLogo(): String? {//logo_gif不为空时优先使用gif
        // TextUtils.isEmpty treats null and "" alike, so an empty logo_gif falls through to logo.
        return if (!TextUtils.isEmpty(logo_gif))
            logo_gif ?: ""
        else
            logo ?: ""
    }

}
