/*
 * Immutable list row for one gradient, which tells the list differ how two rows relate. Rows are
 * the same item when their indexes match. Contents match only under equals, which compares the
 * color array by reference. A difference in selection yields a SelectionChangePayload carrying the
 * other row's state.
 */
package app.gradientcolors

import app.diff.ItemDiffer
import app.payload.SelectionChangePayload

class GradientColorItem(
    val index: Int,
    val selected: Boolean,
    val colors: IntArray
) : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        return other is GradientColorItem && index == other.index
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        return other == this
    }

    /**
     * Returns null whenever selection is unchanged. For example, two rows that are both selected
     * but have different arrays give null.
     */
    override fun getChangePayload(other: Any?): Any? {
        return if (other is GradientColorItem) {
            if (selected != other.selected) {
                SelectionChangePayload(selected = other.selected)
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GradientColorItem) return false
        if (index != other.index) return false
        // arrays are compared by reference
        if (colors != other.colors) return false
        return selected == other.selected
    }

    override fun hashCode(): Int {
        // Equal items share a hash, since equals needs the same array and so the same contents.
        return (index * 31 + colors.contentHashCode()) * 31 + selected.hashCode()
    }

    override fun toString(): String {
        return "GradientColorItem(id=$index, colors=${colors.contentToString()}, isSelected=$selected)"
    }
}
