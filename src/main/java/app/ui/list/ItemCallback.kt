package app.ui.list

import app.orders.ui.ListItem

/** A list's row tap: the row's item. */
interface ItemCallback {
    fun onItemSelected(item: ListItem)
}
