/*
 * Maps each category to a list item view type, with rule taking priority over style_type.
 */
package com.games.yikegames.ui.main.adapter

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.games.yikegames.logic.model.CategoryBean

class ItemTypeDelegate : BaseMultiTypeDelegate<CategoryBean>() {
    override fun getItemType(data: List<CategoryBean>, position: Int): Int {
        val category = data[position]
        // Rule "4" gives 5 and rule "6" gives 11; any other rule falls through to the style_type
        // check.
        if (ObjectUtils.isNotEmpty(category.rule)) {
            if ("4" == category.rule) {
                return 5
            }else if ("6" == category.rule) {
                return 11
            }
        }
        // For example, style_type "3" gives 11, the same type as rule "6".
        if (ObjectUtils.isNotEmpty(category.style_type)) {
            when (category.style_type) {
                "-1" -> return 1
                "-2" -> return 10
                "1" -> return 2
                "2" -> return 3
                "3" -> return 11
                "4" -> return 4
                "5" -> return 12
                "6" -> return 13
                "7" -> return 14
                "8" -> return 15
                "9" -> return 16
            }
        }
        // Unknown or empty values in both fields yield -1.
        return -1
    }
}
