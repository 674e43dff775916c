/*
 * Holds segment labels as a list item. The diff checks treat any two such cells as the same item
 * with unchanged contents, while equals and hashCode compare the segments and the selected index.
 */
package ui.cells

import app.orders.ui.ListItem

class SegmentedControlCell(val segments: List<String>) : ListItem() {
    /**
     * Fixed at 0 and not a constructor parameter, so equals and hashCode differ between instances
     * only by segments.
     */
    val selectedIndex: Int = 0

    override fun areItemTheSame(other: Any): Boolean {
        return other is SegmentedControlCell
    }

    /**
     * Reports equal contents whatever the segments hold.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentedControlCell) return false

        if (segments != other.segments) return false
        if (selectedIndex != other.selectedIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = segments.hashCode()
        result = 31 * result + selectedIndex
        return result
    }

    override fun toString(): String {
        return "SegmentedControlCell(segments=$segments, selectedIndex=$selectedIndex)"
    }
}
