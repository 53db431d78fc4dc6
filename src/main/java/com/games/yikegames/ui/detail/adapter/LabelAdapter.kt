/*
 * Shows a list of plain strings, each set as the text of labelText in a label_item row after
 * pending bindings are executed.
 */
package com.games.yikegames.ui.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import app.databinding.LabelItemBinding

class LabelAdapter(
        data: MutableList<String>) : BaseQuickAdapter<String, BaseDataBindingHolder<LabelItemBinding>>(R.layout.label_item, data) {

    override fun convert(holder: BaseDataBindingHolder<LabelItemBinding>, item: String) {
        val binding = holder.dataBinding
        binding?.run {
            executePendingBindings()
            labelText.text = item
        }
    }
}
