/*
 * Derives the frame's height from its measured width. Apply stores the datum and both ratio parts
 * and requests a layout; onMeasure then swaps the height spec for an exact one. Until apply is
 * called with DATUM_WIDTH and both parts positive, measuring falls back to plain FrameLayout
 * behaviour.
 */
package com.games.yikegames.widget.ratio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ratio.RatioDatum

/**
 * FrameLayout whose height follows its width at the ratio given through [apply] (banner frames).
 */
class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var datum: RatioDatum? = null
    private var widthRatio = 0f
    private var heightRatio = 0f

    fun apply(datum: RatioDatum, widthRatio: Float, heightRatio: Float) {
        this.datum = datum
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (datum == RatioDatum.DATUM_WIDTH && widthRatio > 0f && heightRatio > 0f) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // For example, a 1080 px width at 16:9 gives 1080 * 9 / 16 = 607.5, which toInt
            // truncates to 607 px.
            val height = (width * heightRatio / widthRatio).toInt()
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
