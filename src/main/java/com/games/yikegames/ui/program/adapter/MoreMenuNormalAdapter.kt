package com.games.yikegames.ui.program.adapter

import app.databinding.ImageTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.MenuInfo

/**
 * The entries of a game menu sheet in a row: each entry's icon over its name. The list is kept in
 * the order it is given, since the sheets index it by the clicked position.
 */
class MoreMenuNormalAdapter(data: MutableList<MenuInfo>) :
    BaseQuickAdapter<MenuInfo, BaseDataBindingHolder<ImageTextBinding>>(R.layout.frame_item, data) {

    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: MenuInfo) {
        // When dataBinding is null the row is left as inflated. logo is a drawable resource id.
        holder.dataBinding?.run {
            iconImage.setImageResource(item.logo)
            labelText.text = item.name
        }
    }
}
