/*
 * Accepts an item only when it is an InfoSettingsItem.
 */
package settings

internal class InfoItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is InfoSettingsItem
    }
}
