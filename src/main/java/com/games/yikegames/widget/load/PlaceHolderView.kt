/*
 * Pulses a skeleton block's alpha between full and 0.4 on an endless reversing loop. The single
 * animator lives in pulse: startLoading creates it, and detaching cancels and drops it, so a later
 * startLoading builds a fresh one.
 */
package com.games.yikegames.widget.load

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A skeleton block of the game loading page; startLoading makes it pulse until it is detached.
 */
class PlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var pulse: ObjectAnimator? = null

    fun startLoading() {
        // While a pulse runs, repeated calls do nothing, so two animators never fight over alpha.
        if (pulse?.isRunning == true) return
        pulse = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        pulse?.cancel()
        pulse = null
        super.onDetachedFromWindow()
    }
}
