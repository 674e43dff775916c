package ui.cells

import android.graphics.drawable.Drawable
import android.text.SpannableString
import app.orders.ui.ListItem
import io.lanrerex.android.R

/**
 * This class represents a collapsable cell
 *
 * title - text of the cell
 * value - string value for a cell on the right
 * isExpanded - state of a cell chevron
 * drawableLeft - a left image in the cell
 * isShimmer - state of a shimmer animation
 * */
internal class WalletItem(
    title: SpannableString?,
    val value: String?,
    val isExpanded: Boolean,
    val drawableLeft: Drawable?,
    val isShimmer: Boolean
) : ListItem(R.attr.bg_2ry, R.attr.bg_main, !isExpanded) {

    /**
     * Held as a CharSequence, so equality and hashing use the CharSequence passed in.
     */
    val title: CharSequence? = title

    /**
     * Any two WalletItems count as the same item, so an update shows up as a content change of
     * that row.
     */
    override fun areItemTheSame(other: Any): Boolean {
        return other is WalletItem
    }

    override fun areContentsTheSame(other: Any): Boolean {
        return other == this
    }

    /**
     * Compares every shown field; drawableLeft uses the Drawable's own equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletItem) return false
        return title == other.title &&
            value == other.value &&
            isExpanded == other.isExpanded &&
            drawableLeft == other.drawableLeft &&
            isShimmer == other.isShimmer
    }

    /**
     * Hashes the same fields as equals; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + (drawableLeft?.hashCode() ?: 0)
        result = 31 * result + isShimmer.hashCode()
        return result
    }

    override fun toString(): String =
        "CollapseCellSwapOnly(title=$title, value=$value, isExpanded=$isExpanded, " +
            "drawableLeft=$drawableLeft, isShimmer=$isShimmer)"
}
