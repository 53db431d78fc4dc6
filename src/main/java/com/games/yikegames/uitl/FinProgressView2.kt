package com.games.yikegames.uitl

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The loading bar of the mini-game cover. It is driven by a countdown: each tick passes the
 * total time and the time left, the bar shows the elapsed share in percent and hands it on.
 */
class FinProgressView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        max = 100
    }

    fun updateProgress(countDown: Long, millisUntilFinished: Long, onProgress: (Int) -> Unit) {
        // Multiplied before dividing, in Long: countDown 5000 with 3500 left gives 1500 * 100 /
        // 5000 = 30. countDown must be above zero.
        val percent = ((countDown - millisUntilFinished) * 100 / countDown).toInt()
        progress = percent
        onProgress(percent)
    }
}
