package com.games.yikegames.ui.search.adapter

import ads.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean

/**
 * A game found by the search: its logo, name and description, and the start button (tv_start).
 */
class SearchResultAdapter(data: MutableList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.search_result_item, data) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // Placeholder until the logo loads; the start button is not bound here, only the logo,
        // name and description.
        ImageLoader.loadWithDefaultPlaceholder(holder.getView(R.id.gameLogo), item.getRealLogo())
        holder.setText(R.id.gameName, item.name)
        holder.setText(R.id.gameDesc, item.game_describe)
    }
}
