package peltedor.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets right spacing, so adjacent items are separated by exactly one gap.
        outRect.right = spacing

        // The first item also gets spacing on its left side.
        if (RecyclerView.L(view) == 0) {
            outRect.left = spacing
        }
    }
}
