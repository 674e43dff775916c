/*
 * Diffs a marker item whose instances all match as one item.
 */
package ui.delegates

import app.diff.ItemDiffer

class ItemDiffCallback : ItemDiffer {
    override fun areItemTheSame(other: Any): Boolean =
        other is ItemDiffCallback

    /**
     * Identity, since equals is not overridden, so a new instance reads as changed.
     */
    override fun areContentsTheSame(other: Any): Boolean = this == other

    override fun getChangePayload(other: Any): Any? = null
}
