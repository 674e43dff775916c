/*
 * Matches only AppearanceItemHolder items, ignoring the list and position.
 */
package app.settings8

internal class IsSettingsCardPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is AppearanceItemHolder
    }
}
