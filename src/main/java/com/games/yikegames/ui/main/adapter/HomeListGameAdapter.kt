package com.games.yikegames.ui.main.adapter

import ads.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean

/**
 * A game as a grid cell, its logo over its name: the home screen's game grids and the play record
 * grid.
 */
class HomeListGameAdapter(data: MutableList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.home_list_game_item, data) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // The image comes from getRealLogo, not from the logo field that HistoryGameAdapter reads.
        ImageLoader.loadWithDefaultPlaceholder(holder.getView(R.id.gameLogo), item.getRealLogo())
        holder.setText(R.id.gameName, item.name)
    }
}
