/*
 * Accepts an item only when it is an ImageSettingsItem.
 */
package settings

internal class ImageItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is ImageSettingsItem
    }
}
