package com.games.yikegames.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R

/**
 * The server's hot search keywords, in a two-column grid under the history.
 */
class HotListAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_hot_item, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Shown exactly as the list holds it; order and duplicates are left to whoever fills it.
        holder.setText(R.id.keywordText, item)
    }
}
