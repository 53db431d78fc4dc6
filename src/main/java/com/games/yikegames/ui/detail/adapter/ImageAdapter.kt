/*
 * Binds a row of ImageBean items. Each row loads the item's url into ivDetailImg, then sizes the
 * view from the adapter's current imageWidth and imageHeight and sets edge margins by position.
 * The size fields start with the portrait values and are switched by applyLandscapeSize or
 * applyPortraitSize.
 */
package com.games.yikegames.ui.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.games.yikegames.R
import com.games.yikegames.logic.model.ImageBean
import app.databinding.ShapeImageBindingBase
import ads.ImageLoader

class ImageAdapter(data: MutableList<ImageBean>) : BaseQuickAdapter<ImageBean, BaseDataBindingHolder<ShapeImageBindingBase>>(R.layout.shape_image, data) {

    // 默认为竖屏样式
    private var imageWidth = ConvertUtils.dp2px(94F)
    private var imageHeight = ConvertUtils.dp2px(180F)

    override fun convert(holder: BaseDataBindingHolder<ShapeImageBindingBase>, item: ImageBean) {
        val binding = holder.dataBinding
        binding?.run {
            executePendingBindings()
            try {
                // 加载圆角图片
                item.url.let {
                    ImageLoader.loadRoundedDp(this.ivDetailImg, it, 8F)
                }
                
                // 设置布局参数
                if (this.ivDetailImg.layoutParams is RecyclerView.LayoutParams) {
                    val layoutParams = (this.ivDetailImg.layoutParams as RecyclerView.LayoutParams)

                    layoutParams.apply {
                        width = imageWidth
                        height = imageHeight
                        // 设置左右边距
                        if (holder.bindingAdapterPosition == 0) {
                            marginStart = ConvertUtils.dp2px(15F)
                            marginEnd = 0
                        } else if (holder.bindingAdapterPosition == (data.size - 1)) {
                            marginStart = 0
                            marginEnd = ConvertUtils.dp2px(8F)
                        } else {
                            marginStart = 0
                            marginEnd = 0
                        }
                    }
                    // Assigning the params back makes the view lay out again with the new size and
                    // margins.
                    ivDetailImg.layoutParams = layoutParams
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } 
    }

    /**
     * Only rows bound after this call use the new size, so rows already on screen must be rebound
     * to change.
     */
    fun applyLandscapeSize() {
        imageWidth = ConvertUtils.dp2px(203F)
        imageHeight = ConvertUtils.dp2px(113F)
    }

    fun applyPortraitSize() {
        imageWidth = ConvertUtils.dp2px(94F)
        imageHeight = ConvertUtils.dp2px(180F)
    }

}
