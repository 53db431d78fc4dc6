/*
 * Binds a goods entry into a list row by handing the item to the data binding and then loading its
 * logo.
 */
package com.games.yikegames.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean
import app.databinding.GoodsItemBinding4
import ads.ImageLoader

class ClassContentAdapter : BaseQuickAdapter<GoodsBean, BaseDataBindingHolder<GoodsItemBinding4>>(R.layout.goods_item) {

    override fun convert(holder: BaseDataBindingHolder<GoodsItemBinding4>, item: GoodsBean) {
        val binding = holder.dataBinding ?: return
        binding.goods = item
        // Bindings run at once so the row shows this item's values in the current frame.
        binding.executePendingBindings()

        // Setting the title selected enables TextView marquee scrolling when the layout configures
        // it.
        binding.title.isSelected = true

        ImageLoader.loadWithDefaultPlaceholder(binding.ivGameHead, item.logo)
    }
}
