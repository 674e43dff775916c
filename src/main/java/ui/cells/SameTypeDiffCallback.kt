/*
 * Diff rules for a singleton row; because the object has a single instance, the type check matches
 * only itself.
 */
package ui.cells

import app.diff.ItemDiffer

object SameTypeDiffCallback : ItemDiffer {
    override fun areItemTheSame(oldItem: Any): Boolean = oldItem is SameTypeDiffCallback

    override fun getChangePayload(oldItem: Any): Any? = null

    override fun areContentsTheSame(oldItem: Any): Boolean = this == oldItem
}
