/*
 * Accepts any SettingItem, which covers both the biometry and notification subclasses.
 */
package settings

internal class TextButtonItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is SettingItem
    }
}
