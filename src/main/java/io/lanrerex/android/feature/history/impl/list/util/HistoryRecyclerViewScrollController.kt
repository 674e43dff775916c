/*
 * Makes the list header slide up with the list content. ItemOffsetDecoration pushes the first row
 * down by pixelOffset. StickyScrollListener turns the current scroll distance into a negative
 * header translation and stops once the header is fully hidden. Row heights come from positionMap,
 * which ScrollTrackingLayoutManager fills after each layout.
 */
package io.lanrerex.android.feature.history.impl.list.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.feature.history.impl.databinding.FragmentHistoryListBinding
import kotlin.math.max
import app.ui.adapter.IndexMappedViewHolder

class HistoryRecyclerViewScrollController(val binding: FragmentHistoryListBinding) {

    val decoration = ItemOffsetDecoration()
    val scrollListener = StickyScrollListener()

    /**
     * Adds a top offset to the first item
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

        var pixelOffset = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = pixelOffset
            }
        }
    }

    inner class StickyScrollListener : IndexMappedViewHolder() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var scrolledPixels = 0
            if (layoutManager.childCount != 0) {
                val firstView = layoutManager.getChildAt(0)
                if (firstView != null) {
                    val position = layoutManager.getPosition(firstView)
                    scrolledPixels = -firstView.y.toInt()
                    for (index in 0 until position) {
                        // Positions that were never laid out have no stored height and count as 0.
                        scrolledPixels += positionMap[index] ?: 0
                    }
                }
            }

            // Example: pixelOffset 200 and header height 200. The first visible row is at position
            // 2 with y -30, and the cached heights are 100 and 120. The sum is 30+220+200=450,
            // clamped to -200. At rest, row 0 sits at y 200, so the sum is 0 and the header stays
            // put.
            scrolledPixels += decoration.pixelOffset
            binding.headerLayout.translationY = max(
                -binding.headerLayout.height.toFloat(), -scrolledPixels.toFloat()
            )
        }
    }
}
