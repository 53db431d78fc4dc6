/*
 * Carries the extra parameters attached to an analytics event, and most fields default to empty
 * strings, zero or false. Every field is mutable and nullable, and the class implements
 * Serializable. The derived type property classifies the entry, checking rule first and mark_name
 * second.
 */
package com.games.yikegames.logic.model

import android.text.TextUtils
import java.io.Serializable

/**
 * Describe: 神策埋点需要上传额外参数的bean
 */
data class ShenceDetailBean(
    var category_id: String? = "",
    var tab_name: String? = "",
    var category_number: Int? = 0 ,
    var group_number: Int? = 0,
    var group_id: String? = "",
    var group_name: String? = "",
    var group_rank_position: String? = "",
    var category_rank_position: String? = "",
    var is_from_search: Boolean? = false,
    var search_query: String? = "",
    var current_page: String? = "",//当前页面
    var previous_page: String? = "",//上页面
    var share_source: String? = "",
    var activity_source: String? = "App",//活动渠道
    var multlang: String? = "",
    var adseq: String? = "",
    var start_type: String? = "other_area",
    var channel: String? = "",
    var game_name: String? = "",
    var source: String? = "",
    var rule: String? = "",
    var mark_name: String? = "",//标签名称
) : Serializable {

    /**
     * Recomputed on every read, so it always reflects the current rule and mark_name.
     */
    val type: String
        get() {
            // A null or empty rule skips the mapping and goes straight to the mark_name check.
            if (!TextUtils.isEmpty(rule)) {
                // Any other rule value falls through, so rule "7" with mark_name "hot" yields
                // "mark".
                when (rule) {
                    "4" -> {
                        //分类
                        return "cate"
                    }
                    "5" -> {
                        //专区
                        return "group"
                    }
                    "6" -> {
                        //排行榜
                        return "ranking"
                    }
                    "-2" -> {
                        return "banner"
                    }
                }
            }
            // This is reached when rule is empty or unmatched, and it yields an empty string when
            // mark_name is also empty.
            return if (!TextUtils.isEmpty(mark_name)) "mark" else ""
        }
}
