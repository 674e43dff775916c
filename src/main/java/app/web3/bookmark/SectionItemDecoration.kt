/*
 * Spaces a grid of image tiles and section items. Tiles in rows of four get a side margin on the
 * outer edges. The first item after the last tile gets a top gap. Offsets come from the adapter's
 * current items on each call, and a position with no item gets none.
 */
package app.web3.bookmark

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension2
import io.lanrerex.android.R
import app.web3.section.SectionItem
import ui.listing.ImageTitleItem

class SectionItemDecoration(
    context: Context,
    private val adapter: Web3SectionAdapter
) : RecyclerView.ItemDecoration() {

    private val sideSpacing = context.getDimension2(R.dimen.space_16).toInt()
    private val topSpacing = context.getDimension2(R.dimen.space_12).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        adapter.items?.getOrNull(itemPosition)?.let { item ->
            if (item is ImageTitleItem) {
                // Read from the current list on each call, so it follows the list when it is posted
                // again with other items in front.
                val firstHeaderIndex =
                    adapter.items?.indexOfFirst { it is ImageTitleItem } ?: 0

                // Counts from the first tile so the columns stay aligned. For example, with the
                // first tile at 2, a tile at 5 gives (5-2)%4=3 and a right margin, and one at 6
                // gives 0 and a left margin.
                when ((itemPosition - firstHeaderIndex) % 4) {
                    0 -> outRect.left = sideSpacing
                    3 -> outRect.right = sideSpacing
                }
            }
            if (item is SectionItem) {
                val items = adapter.items ?: return
                val lastHeaderIndex = items.indexOfLast { it is ImageTitleItem }

                // With no tiles the last index is -1, so a section item at position 0 gets the top
                // gap.
                if (itemPosition == lastHeaderIndex + 1) {
                    outRect.top = topSpacing
                }
            }
        }
    }
}
