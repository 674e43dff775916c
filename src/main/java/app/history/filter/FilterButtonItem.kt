/*
 * Diff item for the filter buttons. Any two FilterButtonItems count as the same item, equals is
 * not overridden here, and no change payload is produced.
 */
package app.history.filter

import app.diff.ItemDiffer

class FilterButtonItem(
    val selected: Boolean
) : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        return other is FilterButtonItem
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}
