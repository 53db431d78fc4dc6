package com.games.yikegames.ui.mine.adapter

import ads.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean

/**
 * A game as a list row: its logo (gameItemFrameHint), name and description (item_container) and
 * the play button (btn_go). A category's "more" list and the play records as a list.
 */
class MoreListAdapter(data: MutableList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.more_list_item, data) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // The placeholder shows until the logo loads; all three views are set on each bind, so
        // recycled rows carry nothing over.
        ImageLoader.loadWithDefaultPlaceholder(holder.getView(R.id.gameLogo), item.getRealLogo())
        holder.setText(R.id.gameName, item.name)
        holder.setText(R.id.gameDesc, item.game_describe)
    }
}
