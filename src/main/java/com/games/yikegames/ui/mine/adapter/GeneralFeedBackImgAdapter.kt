package com.games.yikegames.ui.mine.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import ads.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.FeedBackImgBean

/**
 * The general feedback's image grid: each uploaded image with its delete button, and the add tile
 * (isAdd) that opens the picker.
 */
class GeneralFeedBackImgAdapter(data: MutableList<FeedBackImgBean>) :
    BaseQuickAdapter<FeedBackImgBean, BaseViewHolder>(R.layout.feedback_img_item2, data) {

    /**
     * Both branches set the image and the delete button, so a recycled cell keeps nothing from its
     * previous item.
     */
    override fun convert(holder: BaseViewHolder, item: FeedBackImgBean) {
        val image = holder.getView<ImageView>(R.id.image)
        holder.getView<ImageView>(R.id.delete).isVisible = !item.isAdd
        if (item.isAdd) {
            image.setImageResource(android.R.drawable.ic_menu_add)
        } else {
            // The uploaded address wins; while remoteUrl is null or empty, the local file is
            // shown.
            ImageLoader.load(image, if (TextUtils.isEmpty(item.remoteUrl)) item.localUrl else item.remoteUrl)
        }
    }
}
