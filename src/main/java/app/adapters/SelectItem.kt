/*
 * A selectable row model that tells the list differ whether two rows are the same entry, by
 * itemId, and whether their displayed content changed.
 */
package app.adapters

import android.graphics.drawable.Drawable
import app.diff.ItemDiffer

class SelectItem(
    val itemId: Int,
    val icon: Drawable?,
    val title: String,
    var selected: Boolean,
) : ItemDiffer {

    override fun areItemTheSame(newItem: Any): Boolean {
        return newItem is SelectItem && itemId == newItem.itemId
    }

    override fun areContentsTheSame(newItem: Any): Boolean {
        // icon and itemId are left out of this check. A change that touches only the icon does not
        // count as a content change.
        return newItem is SelectItem
                && title == newItem.title
                && selected == newItem.selected
    }

    override fun getChangePayload(newItem: Any): Any? {
        // No partial-update payload is supplied for any change.
        return null
    }
}
