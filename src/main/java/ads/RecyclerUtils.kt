package ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object RecyclerUtils {

    /**
     * Makes [listener] the list's only scroll listener: it is told (as a click on the list) each
     * time the user starts dragging the list.
     */
    fun setScrollListener(recyclerView: RecyclerView, listener: View.OnClickListener) {
        // Clearing first drops every scroll listener already on the list, other code's included,
        // so repeated calls never stack callbacks.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires once per drag start, not per scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    listener.onClick(recyclerView)
                }
            }
        })
    }
}
