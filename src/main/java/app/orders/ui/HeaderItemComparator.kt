/*
 * A singleton item that matches any instance of its type, is equal in content only to itself, and
 * gives no change payload.
 */
package app.orders.ui

import app.diff.ItemDiffer

object HeaderItemComparator : ItemDiffer {
    override fun areItemTheSame(item: Any?): Boolean = item is HeaderItemComparator

    override fun areContentsTheSame(item: Any?): Boolean = item === this

    override fun getChangePayload(item: Any?): Any? = null
}
