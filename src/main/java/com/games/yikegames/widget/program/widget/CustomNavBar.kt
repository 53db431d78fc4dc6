package com.games.yikegames.widget.program.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The navigation bar of the mini-game page.
 */
class CustomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
