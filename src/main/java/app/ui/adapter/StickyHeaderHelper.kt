/*
 * Keeps a separate header view in step with a RecyclerView as it scrolls. After each scroll it
 * finds the header row that governs the top of the list, shows or hides the header view, records a
 * sticky position, and can push the header up as the next header row nears. attach stores the
 * adapter and header view that the listener reads, and positions are translated between this
 * adapter and an enclosing ConcatAdapter.
 */
package app.ui.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import delegation.DelegationAdapter

/**
 * Utility for handling sticky headers.
 */
class StickyHeaderHelper(
    val callback: StickyHeaderCallback,
    val pushEnabled: Boolean,
) {

    lateinit var adapter: RecyclerView.Adapter<*>
    var headerView: View? = null
    /**
     * Local index of the last header the callback reported as sticky; starts as NO_POSITION.
     */
    var stickyPosition: Int = RecyclerView.NO_POSITION
    var recyclerView: RecyclerView? = null
    val scrollListener = ScrollListener()

    fun attach(headerView: View, recyclerView: RecyclerView, adapter: DelegatingAdapter) {
        this.recyclerView = recyclerView
        this.adapter = adapter

        // Removing first keeps repeated attach calls from registering the same listener twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)

        headerView.isInvisible = true
        this.headerView = headerView
    }

    interface StickyHeaderCallback {
        fun isSticky(item: Any): Boolean
        fun isHeader(item: Any): Boolean
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val findHeaderView = headerView ?: return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val items = getItems() ?: return

            // Items of the adapters placed before this one in a ConcatAdapter
            var itemsBeforeThisAdapters = 0
            (recyclerView.adapter as? ConcatAdapter)?.let {
                // Sums the item counts of the adapters ahead of ours; for example, a 3-item
                // adapter before it gives an offset of 3. If ours is not found, every adapter is
                // counted.
                for (adapters in it.adapters.indices) {
                    if (it.adapters[adapters] == adapter) {
                        break
                    }
                    itemsBeforeThisAdapters += it.adapters[adapters].itemCount
                }
            }

            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            // First header at or after the first visible item
            var firstHeaderPosition = RecyclerView.NO_POSITION
            // This turns the first visible global position into a position in this adapter's items
            // by subtracting the offset, which is then used as an index into this adapter's items.
            val startPosition = if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                RecyclerView.NO_POSITION
            } else {
                (firstVisiblePosition - itemsBeforeThisAdapters).coerceAtLeast(0)
            }
            val currentItems = getItems()
            if (currentItems != null && startPosition != RecyclerView.NO_POSITION) {
                // Scans forward from the top item's local index; with an offset of 3 and a first
                // visible global position of 5, the scan starts at index 2.
                for (position in startPosition until currentItems.size) {
                    if (callback.isHeader(currentItems[position])) {
                        firstHeaderPosition = position
                        break
                    }
                }
            }

            var firstVisibleChild: View? = null
            if (firstHeaderPosition != RecyclerView.NO_POSITION) {
                firstVisibleChild =
                    recyclerView.findViewHolderForAdapterPosition(firstHeaderPosition + itemsBeforeThisAdapters)?.itemView
            }

            // Unless that header sits at the top, look for the last header before it
            var headerPosition = RecyclerView.NO_POSITION
            // A header whose row top is exactly 0 is flush with the list top, so it becomes the
            // current header itself.
            if (firstVisibleChild != null && firstVisibleChild.top == 0) {
                headerPosition = firstHeaderPosition
            } else if (items.isNotEmpty()) {
                if (firstVisiblePosition < items.size) {
                    // Walks back from the top item's local index to find the section the top item
                    // belongs to.
                    for (i in firstVisiblePosition - itemsBeforeThisAdapters downTo 0) {
                        if (callback.isHeader(items[i])) {
                            headerPosition = i
                            break
                        }
                    }
                }
            }

            var headerTop: View? = firstVisibleChild

            if (headerPosition != firstHeaderPosition) {
                headerTop =
                    recyclerView.findViewHolderForAdapterPosition(headerPosition + itemsBeforeThisAdapters)?.itemView
            }
            // The header view is hidden only when the chosen header is at position 0 and its row's
            // top is still below the list top, because the real row is then on screen.
            val topItemContainsSticky = headerPosition > 0 || headerTop == null || headerTop.top <= 0
            findHeaderView.isGone = headerPosition == RecyclerView.NO_POSITION || !topItemContainsSticky
            if (stickyPosition != headerPosition) {
                items.getOrNull(headerPosition)?.let {
                    if (callback.isSticky(it)) {
                        stickyPosition = headerPosition
                    }
                }
            }
            if (findHeaderView.isVisible && pushEnabled) {
                var nextHeader: View? = null
                // Looks for the first header after the topmost child to measure how close it is to
                // the pinned view.
                recyclerView.getChildAt(0)?.let { topChild ->
                    val childAdapterPosition = recyclerView.getChildAdapterPosition(topChild)
                    val nextPosition = childAdapterPosition + 1

                    for (position in nextPosition until items.size) {
                        if (callback.isHeader(items[position])) {
                            nextHeader = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                            break
                        }
                    }
                }
                // For example, a 40px-high next header whose top is at 15 moves the header view to
                // -25, so it slides up as the next one arrives; when the top is not strictly
                // between 0 and the height, the shift resets to 0.
                findHeaderView.translationY = if ((nextHeader?.top ?: 0)  > 0 && (nextHeader?.top ?: 0) < (nextHeader?.height ?: 0)) {
                    ((nextHeader?.top ?: 0) - (nextHeader?.height ?: 0)).toFloat()
                } else {
                    0F
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun getItems(): List<Any>? {
            // Only these two adapter types expose items; any other adapter yields null, which
            // makes onScrolled return early.
            return when (val adapter = adapter) {
                is DelegationAdapter<*> -> adapter.items as? List<Any>
                is DelegatingAdapter -> adapter.items
                else -> null
            }
        }
    }
}
