package com.games.yikegames.widget.load

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Full-page cover that list screens show while their first page loads and hide once data arrives.
 */
class LoadingPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
