/*
 * Puts each string of the given list, in order, as the text of one row's tv_type view; the adapter
 * does nothing else.
 */
package com.games.yikegames.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R

/**
 * The feedback types, one labelled row each.
 */
class FeedBackTypeListAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.feedback_type_item, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_type, item)
    }
}
