/*
 * Matches any adapter item that is a SameTypeDiffCallback, whatever the list or position.
 */
package ui.cells

class AddressCellFactory : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int) = item is SameTypeDiffCallback
}
