/*
 * Shows a spinner centred in a full-width strip 60 dp high. Only the refresh layout's state
 * changes decide whether it shows; the header keeps no state of its own.
 */
package com.games.yikegames.widget.refresh

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ProgressBar
import com.blankj.utilcode.util.ConvertUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The app's pull-to-refresh header: a spinner that turns while the list refreshes. */
class CustomHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {

    private val progress = ProgressBar(context)

    init {
        val size = ConvertUtils.dp2px(28f)
        addView(progress, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        gravity = Gravity.CENTER
        minimumHeight = ConvertUtils.dp2px(60f)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minimumHeight)
        progress.visibility = INVISIBLE
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // The spinner shows in every state the library marks as a header state, not only while
        // refreshing, and hides in any other.
        progress.visibility = if (newState.isHeader) VISIBLE else INVISIBLE
    }
}
