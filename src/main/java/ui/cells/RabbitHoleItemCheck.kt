/*
 * Matches RabbitHoleItem items, ignoring the list and position arguments.
 */
package ui.cells

val RabbitHoleItemCheck: (Any?, List<*>, Int) -> Boolean = { item, _, _ -> item is RabbitHoleItem }
