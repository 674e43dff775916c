/*
 * Matches any PresetsQueryHolder item, whatever the list or position.
 */
package ui.delegates

class TxItemTypeMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is PresetsQueryHolder
}
