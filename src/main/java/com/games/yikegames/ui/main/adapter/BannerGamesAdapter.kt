/*
 * Binds game entries for a banner list, styling its first three rows: each row gets its icon
 * image, title and description, plus a platform drawable and a divider chosen by adapter position.
 */
package com.games.yikegames.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.GamesBean
import ads.ImageLoader
import app.databinding.AbstractProfileBinding

class BannerGamesAdapter : BaseQuickAdapter<GamesBean, BaseDataBindingHolder<AbstractProfileBinding>>(R.layout.shaped_image) {
    override fun convert(holder: BaseDataBindingHolder<AbstractProfileBinding>, item: GamesBean) {
        val b = holder.dataBinding ?: return
        b.executePendingBindings()

        // Divider: hidden at position 2
        val isLast = holder.bindingAdapterPosition == 2
        // For example, the third row (position 2) hides its divider while every other row shows
        // it.
        b.vGameLine.visibility = if (isLast) View.GONE else View.VISIBLE

        // Avatar image
        ImageLoader.loadWithDefaultPlaceholder(b.ivGameHead, item.icon)

        // Texts
        b.subtitle.text = item.game_title
        b.nameLabel.text = item.game_describe

        // Icon drawable
        val iconRes = when (holder.bindingAdapterPosition) {
            // Positions past 2, and -1 for a holder that is not bound to the adapter, fall back to
            // the same drawable as position 0.
            0 -> R.drawable.ic_steam
            1 -> R.drawable.steam_white1
            2 -> R.drawable.epic_white2
            else -> R.drawable.ic_steam
        }
        b.icon.setImageResource(iconRes)
    }
}
