/*
 * Matches AddressFullCell items, ignoring the list and position arguments.
 */
package ui.cells

val ExpandableItemCheck: (Any?, List<*>, Int) -> Boolean = { item, _, _ -> item is AddressFullCell }
