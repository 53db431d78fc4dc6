/*
 * Shows a spinner centred in a full-width strip 50 dp high. The refresh layout drives it through
 * onStateChanged and setNoMoreData, which share the noMoreData flag. The spinner starts hidden and
 * shows only in footer states while more data is allowed.
 */
package com.games.yikegames.widget.refresh

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ProgressBar
import com.blankj.utilcode.util.ConvertUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The app's load-more footer: a spinner while the next page loads, nothing once none is left. */
class CustomFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {

    private val progress = ProgressBar(context)
    private var noMoreData = false

    init {
        val size = ConvertUtils.dp2px(24f)
        addView(progress, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        gravity = Gravity.CENTER
        minimumHeight = ConvertUtils.dp2px(50f)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minimumHeight)
        progress.visibility = INVISIBLE
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // The spinner hides in any non-footer state, and in any state at all after
        // setNoMoreData(true).
        progress.visibility =
            if (!noMoreData && newState.isFooter) VISIBLE else INVISIBLE
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        // Hiding at once matters: otherwise a footer state already on screen would keep the
        // spinner showing until the next state change.
        if (noMoreData) progress.visibility = INVISIBLE
        return true
    }
}
