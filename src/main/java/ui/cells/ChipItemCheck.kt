/*
 * Matches ChipItem items, ignoring the list and position arguments.
 */
package ui.cells

val ChipItemCheck: (Any?, List<*>, Int) -> Boolean = { item, _, _ -> item is ChipItem }
