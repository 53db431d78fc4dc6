/*
 * Category model carrying a list of GoodsBean items, paging state (pageIndex, hasMore, limit,
 * page) and display flags. It is Serializable, and instances sort by id through compareTo.
 */
package com.games.yikegames.logic.model

import android.text.TextUtils
import java.io.Serializable

/**
 * Sorting uses only id, so beans with equal id compare as 0. Data-class equality still compares
 * every constructor property.
 */
data class CategoryBean(
    var style_type: String = "1",
    var list: List<GoodsBean>,
    var title_class: String = "",
    var describe_class: String = "",
    var gid: Int = 0,
    var isSelect: Boolean = false,
    var name: String = "",
    var name_en: String? = "",
    var cover: String = "",
    var remark: String = "",
    var id: Int = 0,
    var rule: String = "",
    var pageIndex: Int? = 1,//当前页码
    var hasMore: Boolean? = true,
    var limit: Int? = 9,
    var page: PageBean? = null,
    var type: String? = null,
    var category_number: Int? = 0,
    var title_class_en: String? = "",
    var groupPosition: Int = 0,
    var is_refresh: Int = 0,//0隐藏更多刷新 1显示更多
    var icon: String? = "",
    var introduction_banner: String? = "",
) : Comparable<CategoryBean>, Serializable {
    /***
     * 是否显示更多刷新
     */
    fun isShowMoreRefresh(): Boolean {
        return is_refresh == 1
    }

    fun getNewType(): String {
        var newType = ""
        if (!TextUtils.isEmpty(rule)) {
            // Rule "4", "5" and "6" map to "cate", "group" and "ranking". Any other non-empty
            // rule, such as "7", gives "", the same as an empty rule.
            newType = if (rule == "4") {
                "cate"
            } else if (rule == "5") {
                "group"
            } else if (rule == "6") {
                "ranking"
            } else {
                ""
            }
        }

        return newType
    }


    override fun compareTo(other: CategoryBean): Int {
        // A smaller id gives a negative result, so it sorts first. For example, ids 3 and 8 give 3
        // - 8 = -5.
        return id - other.id
    }
}
