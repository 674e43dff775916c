/*
 * Matches every DiffItem, including TokenChipCell, ignoring the list and position.
 */
package ui.cells

class TextCellPredicate : (@JvmSuppressWildcards Any, @JvmSuppressWildcards List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean = item is DiffItem
}
