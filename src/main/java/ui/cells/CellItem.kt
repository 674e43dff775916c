package ui.cells

import app.orders.ui.ListItem
import ui.address.CellImage

/**
 * 'AddressShortCell' holds a concise representation of an address.
 * It holds essential details such as the cell's title, an optional name, address, and an image to represent the address visually.
 * Additionally, it provides flags indicating whether an extra link icon should be displayed and whether the cell is clickable.
 *
 * @property title The title associated with the address.
 * @property name An optional name associated with the address.
 * @property address The actual address information.
 * @property image An optional image to represent the address visually.
 * @property isLinkIconVisible Flag indicating whether an extra link icon should be displayed for the address cell.
 * @property isClickable Flag indicating whether the address cell should be clickable.
 *
 * @see [ListItem] for more details.
 *
 */
internal data class CellItem(
    val title: String,
    val name: CharSequence?,
    val address: String,
    val image: CellImage?,
    val isLinkIconVisible: Boolean,
    val isClickable: Boolean,
    val actionId: String?,
    val actionText: String?
) : ListItem() {

    /**
     * Items with the same address are treated as the same row.
     */
    override fun areItemTheSame(other: Any): Boolean {
        return other is ListItem && other is CellItem && other.address == address
    }

    /**
     * Content is unchanged only when the ListItem check passes and every constructor field is
     * equal.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return super.areContentsTheSame(other) && other == this
    }

    /**
     * Lists every constructor field, the same ones the data-class equality compares.
     */
    override fun toString(): String =
        "AddressShortCell(title=$title, name=$name, address=$address, image=$image, " +
            "isLinkIconVisible=$isLinkIconVisible, isClickable=$isClickable, actionId=$actionId, actionText=$actionText)"
}
