/*
 * A singleton list marker for the load-more row; any two LoadMoreItem values count as the same
 * item with the same contents.
 */
package app.tokendetails

import app.diff.ItemDiffer

internal object LoadMoreItem : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean = other is LoadMoreItem

    override fun areContentsTheSame(other: Any?): Boolean = this == other

    override fun getChangePayload(other: Any?): Any? = null
}
