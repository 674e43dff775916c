/*
 * Wraps a token cell for list diffing. Identity comes from the cell, and content equality comes
 * from the data class equals.
 */
package ui.delegates

import app.diff.ItemDiffer
import ui.cells.TokenValueCell

data class TransferableTokenItem(
    val tokenItem: TokenValueCell
): ItemDiffer {
    override fun areItemTheSame(other: Any): Boolean {
        return tokenItem.areItemTheSame(other)
    }

    override fun areContentsTheSame(other: Any): Boolean {
        return this == other
    }

    override fun getChangePayload(other: Any): Any? = null
}
