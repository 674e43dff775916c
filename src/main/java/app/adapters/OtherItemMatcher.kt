/*
 * Reports whether a list entry is an OtherItem; list and position are ignored.
 */
package app.adapters

object OtherItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is OtherItem
    }
}
