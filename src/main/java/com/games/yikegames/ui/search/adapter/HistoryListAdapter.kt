package com.games.yikegames.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R

/**
 * The search screen's history: one keyword per cell of its two-column grid.
 */
class HistoryListAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_history_item, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Keywords are shown as given and in list order; this adapter neither sorts nor removes
        // duplicates.
        holder.setText(R.id.keywordText, item)
    }
}
