/*
 * Reports whether a list entry is a SelectItem; list and position are ignored.
 */
package app.adapters

object SelectItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is SelectItem
    }
}
