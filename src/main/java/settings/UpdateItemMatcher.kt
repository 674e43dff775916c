/*
 * Accepts an item only when it is a SettingsUpdateItem.
 */
package settings

object UpdateItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is SettingsUpdateItem
    }
}
