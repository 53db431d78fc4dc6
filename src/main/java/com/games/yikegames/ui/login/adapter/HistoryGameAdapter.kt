/*
 * Binds each GoodsBean into a user_card row with its name, up to three mark tags, the logo image
 * and an exposure event tagged with the row's layout position. Each shown tag gets a click handler
 * that records a mark_click event and opens CateListActivity for that mark. A failure in the tag
 * block is logged and does not stop the logo and exposure steps.
 */
package com.games.yikegames.ui.login.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GoodsBean
import com.games.yikegames.ui.mine.activity.CateListActivity
import app.databinding.UserCardBinding
import ads.EventTracker
import ads.ImageLoader

class HistoryGameAdapter(data: MutableList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseDataBindingHolder<UserCardBinding>>(R.layout.user_card, data) {



    override fun convert(holder: BaseDataBindingHolder<UserCardBinding>, item: GoodsBean) {
        try {
            holder.getView<TextView>(R.id.gameTitle).apply {
                text = item.name
            }

            try {
                val tag1 = holder.getView<TextView>(R.id.markTag1)
                val tag2 = holder.getView<TextView>(R.id.markTag2)
                val tag3 = holder.getView<TextView>(R.id.markTag3)
                // Rows are recycled, so all three tags are hidden first. Without this, a row with
                // fewer marks would keep tags from an earlier item.
                tag1.visibility = View.GONE
                tag2.visibility = View.GONE
                tag3.visibility = View.GONE
                // A null mark list leaves all tags hidden. Indexes past 2 match no branch, so
                // marks [a, b, c, d] show only a, b and c.
                item.mark?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            bindMarkView(item, this, tag1, s)
                        }
                        1 -> {
                            bindMarkView(item, this, tag2, s)
                        }
                        2 -> {
                            bindMarkView(item, this, tag3, s)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val logoImg = holder.getView<ImageView>(R.id.logoImg)
            ImageLoader.loadWithDefaultPlaceholder(logoImg, item.logo)
            val itemView = holder.itemView
            EventTracker.trackExposure(itemView, item, holder.layoutPosition.toString())
        } catch (e: Exception) {
            e.stackTrace
        }

    }
        
    @SuppressLint("SetTextI18n")
    private fun bindMarkView(item: GoodsBean, adapter: HistoryGameAdapter, view: TextView, s: String?) {
        try {
            // A null or empty mark still shows the tag with no text. Its click does nothing,
            // because onMarkClick checks for emptiness.
            view.visibility = View.VISIBLE
            view.text = s
            view.setOnClickListener {
                onMarkClick(s, item, adapter, it)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun onMarkClick(s: String?, item: GoodsBean, adapter: HistoryGameAdapter, it: View) {
        if (!TextUtils.isEmpty(s)) {
            // 标签点击统计
            val params = HashMap<String, Any?>().apply {
                // s is non-empty here, so the fallback is never used. The event carries the mark,
                // the item's code and the name EventTracker derives from the item.
                put("mark_name", s ?: "")
                put("game_id", item.code)
                put("game_name", EventTracker.gameName(item))
            }
            EventTracker.trackEvent("mark_click", params)
            CateListActivity.start(adapter.context, s ?: "")
        }
    }

}
