/*
 * Delegate type check: matches only TokenValueCell items, ignoring list and position.
 */
package ui.cells

val TokenValueCellMatcher = { item: Any, _: List<Any>, _: Int ->
    item is TokenValueCell
}
