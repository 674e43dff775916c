/*
 * Lets the settings delegate handle any list element that is a SettingItem.
 */
package ui.delegates

class SettingItemMatcher: (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is SettingItem
    }
}
