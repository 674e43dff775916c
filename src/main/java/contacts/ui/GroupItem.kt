/*
 * Treats every GroupItem as the same list item; contents match only for the identical instance,
 * since this plain class keeps reference equality.
 */
package contacts.ui

import app.diff.ItemDiffer

class GroupItem : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        return other is GroupItem
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }

    override fun getChangePayload(other: Any?): Any?  = null
}
