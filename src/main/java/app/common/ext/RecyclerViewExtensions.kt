package app.common.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls to position closely enough to push item to visible area nearest to top or bottom border
 * depending on vertical position.
 */
fun RecyclerView.scrollTowardsPosition(position: Int, threshold: Int) {
    // Only LinearLayoutManager supports the jump-then-smooth approach; other managers just smooth
    // scroll.
    when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()

            // find a closer (to top or bottom border) visible item position and jump to it before
            // smooth scrolling
            if (position < first || position > last) {
                // Jumps to within threshold of the target so the smooth scroll is short, e.g.
                // target 5, first 40, threshold 10 jumps to 15.
                if (first - position > threshold) {
                    scrollToPosition(position + threshold)
                } else if (position - last > threshold) {
                    scrollToPosition(position - threshold)
                }
                smoothScrollToPosition(position)
            }
        }
        else -> {
            smoothScrollToPosition(position)
        }
    }
}

fun RecyclerView.scrollTowardsPositionDefault(position: Int) {
    // Smooth scrolls over at most ten items after the jump.
    scrollTowardsPosition(position, threshold = 10)
}
