/*
 * Lays out a 400×400 RecyclerView holding eight plain views in a four-column grid, then asks
 * GridSpacingDecoration(4, 6) for each child's offsets. Neighbouring columns must split the
 * 6-pixel gap between them, and the grid's outer left, right and top edges get no offset.
 */
package decoration

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridSpacingDecorationTest {

    @Test
    fun neighbouringCellsAreOneGapApartAndTheGridsOuterEdgesGetNone() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 8
        }
        // Measuring and laying out at a fixed size creates the children, so getChildAt and each
        // child's position are available.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 400, 400)
        val decoration = GridSpacingDecoration(4, 6)
        // Each child gets its own Rect and a fresh State.
        val offsets = (0 until list.childCount).map { index ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(index), list, RecyclerView.State()) }
        }

        // All eight items were laid out, forming two rows of four.
        assertEquals(8, offsets.size)
        for (column in 0 until 3) {
            // For columns 0–1, 1–2 and 2–3, the right offset of one plus the left offset of the
            // next must total 6.
            assertEquals(6, offsets[column].right + offsets[column + 1].left)
        }
        assertEquals(0, offsets[0].left)
        assertEquals(0, offsets[3].right)
        assertEquals(0, offsets[3].top)
        // Index 4 starts the second row, so its top offset carries the 6-pixel gap under row one.
        assertEquals(6, offsets[4].top)
    }
}
