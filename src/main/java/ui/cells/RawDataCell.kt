/*
 * Title-and-data list row whose identity is its title. Its contents compare all three fields
 * through data-class equality, and it produces no change payload.
 */
package ui.cells

import app.diff.ItemDiffer

data class RawDataCell(
    val title: String,
    val data: String,
    val isShort: Boolean,
) : ItemDiffer {

    override fun areItemTheSame(newItem: Any): Boolean = title == (newItem as? RawDataCell)?.title

    override fun areContentsTheSame(newItem: Any): Boolean = this == newItem

    override fun getChangePayload(newItem: Any): Any? = null
}
