package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that adds additional padding to the start and end of lists.
 *
 * Start/end refers to the top/bottom when a vertical list is used and to the left/right when a
 * horizontal list is used.
 *
 * @param listStartSpacing Add the padding to the start of the list.
 * @param listEndSpacing Add the padding to the end of the list.
 */
class SpacingItemDecoration(
    val listStartSpacing: Int = 0,
    val listEndSpacing: Int = 0,
    startSpacing: Int = 0,
    topSpacing: Int = 0,
    endSpacing: Int = 0,
    bottomSpacing: Int = 0,
) : EdgeSpacingDecoration(
    startSpacing = startSpacing,
    topSpacing = topSpacing,
    endSpacing = endSpacing,
    bottomSpacing = bottomSpacing,
) {

    /** Uses [spacing] at both the start and the end of the list. */
    constructor(spacing: Int) : this(
        listStartSpacing = spacing,
        listEndSpacing = spacing,
    )

    /**
     * The base start, top, end and bottom spacing is applied first. The list-edge padding is then
     * written over one side of the first and last items.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(
            outRect = outRect,
            view = view,
            parent = parent,
            state = state,
        )

        val layoutManager = parent.layoutManager as? LinearLayoutManager
        // The start and end sides go left and right only for a horizontal LinearLayoutManager. Any
        // other layout manager uses top and bottom.
        val isLinear = layoutManager?.orientation == LinearLayoutManager.HORIZONTAL

        val position = parent.getChildAdapterPosition(view)
        // In a one-item list position 0 matches the first branch only, so listEndSpacing is never
        // applied. A position of -1 while the adapter is empty falls into the last-item branch.
        when (position) {
            0 -> if (isLinear) {
                // This side ignores RTL, so in RTL the start padding still lands on the left.
                outRect.left = listStartSpacing
            } else {
                outRect.top = listStartSpacing
            }

            (parent.adapter?.itemCount ?: 0) - 1 -> if (isLinear) {
                outRect.right = listEndSpacing
            } else {
                outRect.bottom = listEndSpacing
            }
        }
    }
}
