package com.games.yikegames.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Container of the image gallery page.
 */
class SlidingFinishLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
