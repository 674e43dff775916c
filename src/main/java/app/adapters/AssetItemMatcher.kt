/*
 * Reports whether a list entry is an AssetItem; list and position are ignored.
 */
package app.adapters

object AssetItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is AssetItem
    }
}
