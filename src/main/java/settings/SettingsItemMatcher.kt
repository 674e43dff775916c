/*
 * Accepts an item only when it is a SettingsItem.
 */
package settings

internal class SettingsItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is SettingsItem
    }
}
