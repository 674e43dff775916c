/*
 * Accepts a list item only when it is an address cell; the list and position are ignored.
 */
package ui.cells

import io.lanrerex.android.cells.AddressCell

class AddressCellPredicate: (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is AddressCell
    }
}
