/*
 * Diff rules for a singleton row: both checks pass only when the old item is this same object, and
 * no change payload is produced.
 */
package ui.cells

import app.diff.ItemDiffer

object IdentityDiffCallback : ItemDiffer {
    override fun areItemTheSame(oldItem: Any): Boolean = oldItem === this

    override fun getChangePayload(oldItem: Any): Any? = null

    override fun areContentsTheSame(oldItem: Any): Boolean = this == oldItem
}
