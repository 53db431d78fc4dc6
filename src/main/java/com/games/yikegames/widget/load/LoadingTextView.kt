package com.games.yikegames.widget.load

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The text line of the game loading placeholder.
 */
class LoadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
