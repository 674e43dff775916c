package productlist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only horizontal offsets are set; every item gets right spacing, and the first gets both
        // sides.
        outRect.right = spacing // item spacing
        // the first item also gets the spacing on its left side
        if (RecyclerView.L(view) == 0) {
            outRect.left = outRect.right
        }
    }
}
