/*
 * Matches any ItemDiffCallback item, whatever the list or position.
 */
package ui.delegates

class ItemDiffCallbackTypeMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is ItemDiffCallback
}
