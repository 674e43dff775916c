/*
 * Claims a row by item type alone; items and position are not read.
 */
package app.assets.list

class AssetsListEmptyItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is AssetsListEmptyItem
}
