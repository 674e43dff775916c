/*
 * Adds the given spacing to the left of the first item and to the right of the last item, leaving
 * every other item with the default offsets.
 */
package app.viewmodel.delegates

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With one item, position 0 is also itemCount - 1, so that item gets spacing on both
        // sides.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        if (position == 0) {
            outRect.left = spacing
        }
        if (position == itemCount - 1) {
            outRect.right = spacing
        }
    }
}
