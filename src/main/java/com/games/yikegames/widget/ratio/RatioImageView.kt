package com.games.yikegames.widget.ratio

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * ImageView of the ratio family used by the card and grid layouts.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
