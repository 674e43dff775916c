/*
 * Adds gaps around the grid cells of the assets list, using the grid cell index that
 * AssetsTabHolder.refreshOffsets stored for each adapter position. itemOffsets must therefore hold
 * an entry for every item before a layout pass reaches this decoration.
 */
package ui.assets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension
import io.lanrerex.android.R

internal class AssetsGridSpacing(private val tab: AssetsTabHolder) : RecyclerView.ItemDecoration() {

    private val sideSpacing: Int
    private val innerSpacing: Int

    init {
        sideSpacing = tab.context.getDimension(R.dimen.space_12).toInt()
        innerSpacing = tab.context.getDimension(R.dimen.space_4).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = RecyclerView.L(view)
        val position = tab.itemOffsets[adapterPosition]
        val spanSize = tab.spanLookup.getSpanSize(adapterPosition)

        // Only single-cell items get spacing; cells on the grid edges get the wider side spacing.
        if (spanSize != 1) return

        outRect.top = innerSpacing
        outRect.left = innerSpacing
        outRect.right = innerSpacing
        outRect.bottom = innerSpacing

        val spanCount = tab.layoutManager.spanCount
        // With two columns, position 4 counts as first in its row and gets side spacing on the
        // left, and position 5 counts as last and gets it on the right. Each cell keeps
        // innerSpacing on the sides not at a grid edge.
        val isFirstInRow = position % spanCount == 0
        val isLastInRow = (position + 1) % spanCount == 0

        if (isFirstInRow) outRect.left = sideSpacing
        if (isLastInRow) outRect.right = sideSpacing
    }
}
