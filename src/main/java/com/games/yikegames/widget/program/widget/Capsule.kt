/*
 * Builds the pill in code: two fixed-size text buttons sit side by side on a rounded
 * GradientDrawable, and setLoadingMode recolours the shared pill and both labels together. Callers
 * attach a click handler to each button separately. Init starts in game mode, so the pill stays
 * light-on-dark until setLoadingMode(true) is called.
 */
package com.games.yikegames.widget.program.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The menu/close pill over a running mini game. While the loading cover is shown (loading mode)
 * it is drawn dark on light, over the game light on dark.
 */
class Capsule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val menuButton = button("\u00b7\u00b7\u00b7")
    private val closeButton = button("\u2715")
    /**
     * Kept as a field so that setLoadingMode recolours the same drawable that init set as the
     * background.
     */
    private val pill = GradientDrawable().apply { cornerRadius = dp(16f) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = pill
        addView(menuButton)
        addView(closeButton)
        setLoadingMode(false)
    }

    fun setOnMenuClickListener(listener: View.OnClickListener) {
        menuButton.setOnClickListener(listener)
    }

    fun setOnCloseClickListener(listener: View.OnClickListener) {
        closeButton.setOnClickListener(listener)
    }

    fun setLoadingMode(loading: Boolean) {
        val foreground = if (loading) Color.DKGRAY else Color.WHITE
        // Loading mode uses the lower-alpha of the two black fills.
        pill.setColor(if (loading) 0x33000000 else 0x66000000)
        menuButton.setTextColor(foreground)
        closeButton.setTextColor(foreground)
    }

    private fun button(label: String) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Each button is fixed at 44 x 30 dp, so the pill's size never follows its labels.
        layoutParams = LayoutParams(dp(44f).toInt(), dp(30f).toInt())
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
