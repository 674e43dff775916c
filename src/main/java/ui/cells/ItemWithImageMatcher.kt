/*
 * Matches only ItemWithImage items; the list and position are ignored.
 */
package ui.cells

class ItemWithImageMatcher: Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, index: Int): Boolean = item is ItemWithImage
}
