/*
 * Binds a goods card for a horizontal list: cover and logo images, the name, tags joined from
 * mark, a card width based on screen width, and an exposure event keyed by the row's layout
 * position.
 */
package com.games.yikegames.ui.main.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean
import app.databinding.CardBinding
import ads.EventTracker
import ads.ImageLoader

class HomeHorizontalGamesAdapter(data: MutableList<GoodsBean>) : BaseQuickAdapter<GoodsBean, BaseDataBindingHolder<CardBinding>>(R.layout.card, data) {

    override fun convert(holder: BaseDataBindingHolder<CardBinding>, item: GoodsBean) {
        val binding = holder.dataBinding ?: return

        ImageLoader.loadWithPlaceholder(binding.iv1, item.cover, R.drawable.bg_card2)
        ImageLoader.loadWithDefaultPlaceholder(binding.ivIcon, item.logo)

        binding.subtitleText.text = item.name

        val layoutParams = binding.toolbarLayout.layoutParams
        // Width is screen width minus 84dp; for example, a 1080px screen at density 3 gives 1080 −
        // 252 = 828px.
        layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(84f)
        binding.toolbarLayout.layoutParams = layoutParams

        try {
            // Tags join as " a . b "; a null mark sets the text to null.
            binding.tvLabel.text = item.mark?.joinToString(" . ", " ", " ")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Exposure tracking is called on every bind, with the position passed as a string.
        EventTracker.trackExposure(holder.itemView, item, holder.layoutPosition.toString())
    }
}
