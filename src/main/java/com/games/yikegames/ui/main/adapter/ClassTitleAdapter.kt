/*
 * Binds a category label row, marking it selected and switching its text colour from the item's
 * isSelect flag.
 */
package com.games.yikegames.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.CategoryBean
import app.databinding.CategoryItemBinding

class ClassTitleAdapter : BaseQuickAdapter<CategoryBean, BaseDataBindingHolder<CategoryItemBinding>>(R.layout.category_item) {

    override fun convert(holder: BaseDataBindingHolder<CategoryItemBinding>, item: CategoryBean) {
        val binding = holder.dataBinding ?: return
        binding.category = item
        binding.executePendingBindings()

        // Selection and colour are both set on every bind, for either value of isSelect, so a
        // recycled row does not keep the previous item's look.
        binding.nameText.isSelected = item.isSelect
        // 通过 select 状态切换字体颜色
        binding.nameText.setTextColor(context.resources.getColor(if (item.isSelect) R.color.white else R.color.f_2C2D2C))
    }
}
