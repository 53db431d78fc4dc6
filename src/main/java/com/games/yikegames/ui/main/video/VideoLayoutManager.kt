package com.games.yikegames.ui.main.video

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the feed out one full page at a time: a fling or drag settles on a single page, and the
 * page listener hears which page settled and which one left.
 */
class VideoLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val snapHelper = PagerSnapHelper()
    private var pageListener: VideoPageListener? = null
    private var recyclerView: RecyclerView? = null

    /** Which way the last scroll went: above 0 towards later pages. */
    private var drift = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // The first page, as soon as it is on screen.
            if (childCount == 1 && getPosition(view) == 0) {
                // No scroll has gone idle yet at first layout, so page 0 is reported here;
                // isToLast is true when the list holds one item.
                pageListener?.onItemSelected(0, itemCount == 1)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // Direction comes from the last scroll delta; a delta of zero counts as moving on.
            pageListener?.onItemReleased(drift >= 0, getPosition(view))
        }
    }

    fun setPageListener(listener: VideoPageListener) {
        pageListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Removed so this manager stops reporting once the view leaves the window;
        // onAttachedToWindow adds it back.
        view.removeOnChildAttachStateChangeListener(attachListener)
        recyclerView = null
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // No child on screen means no snap view, and nothing is reported.
            val page = snapHelper.findSnapView(this) ?: return
            val position = getPosition(page)
            pageListener?.onItemSelected(position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Records the requested delta before scrolling, even when the edge consumes none of it.
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
