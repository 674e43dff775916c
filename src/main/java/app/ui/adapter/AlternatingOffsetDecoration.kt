/*
 * Shifts the views at odd adapter positions sideways by offsetX and leaves even positions
 * untouched.
 */
package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An [RecyclerView.ItemDecoration] that offsets every other view, the ones at odd adapter
 * positions.
 */
class AlternatingOffsetDecoration(val offsetX: Int) : RecyclerView.ItemDecoration() {

    val offsetY = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(
            outRect,
            view,
            parent,
            state,
        )
        // Positions 1, 3 and 5 match; a view with no adapter position gives -1, whose remainder in
        // Kotlin is -1, so it is not shifted.
        if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.offset(
                offsetX,
                offsetY,
            )
        }
    }
}
