package ads

import androidx.recyclerview.widget.RecyclerView

object RecyclerUtils {

    /** Makes [listener] the list's only scroll listener. */
    fun setScrollListener(recyclerView: RecyclerView, listener: RecyclerView.OnScrollListener) {
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(listener)
    }
}
