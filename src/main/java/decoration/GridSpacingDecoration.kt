package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] px between the cells of a grid of [spanCount] columns, with none on the
 * grid's outer edges: every column keeps the same width.
 */
class GridSpacingDecoration(private val spanCount: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Example with 3 columns and 12 px spacing: left/right are 0/8, 4/4 and 8/0. Every cell
        // gives up 8 px, so the widths stay equal.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // The first row gets no top gap.
        outRect.top = if (position >= spanCount) spacing else 0
    }
}
