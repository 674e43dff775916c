package app.ui.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.dpToPxInt

/**
 * Adds divider to all elements except last
 */
class HorizontalDividerDecoration(
    private val divider: Drawable,
) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction, so the divider's height is fixed at its intrinsic height from
     * then on.
     */
    private val dividerHeight: Int = divider.intrinsicHeight

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Every position except the last gets a bottom offset. With 5 items, positions 0 to 3
        // qualify. With fewer than 2 items, or a view with no adapter position (-1), none do.
        if (position in 0..<count - 1) {
            outRect.bottom = view.context.dpToPxInt(1)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Walks the attached children rather than adapter positions, so the last visible child
        // gets no divider even when more items follow off screen.
        for (i in 0..<parent.childCount - 1) {
            val child = parent.getChildAt(i)

            val left: Int = parent.paddingLeft
            val top: Int = child.bottom
            val right: Int = parent.width - parent.paddingRight
            val bottom: Int = child.bottom + dividerHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
