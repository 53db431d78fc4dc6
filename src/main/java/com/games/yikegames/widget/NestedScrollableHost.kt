package com.games.yikegames.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Wrapper around a horizontally scrolling child (the banner) inside a vertical list.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
