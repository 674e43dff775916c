/*
 * Adapts a nullable TokenValueCell listener to an (Any) -> Unit by casting each item.
 */
package ui.cells

fun getItemSelectionHandler(listener: ((TokenValueCell) -> Unit)?): (Any) -> Unit =
    { item -> listener?.invoke(item as TokenValueCell) }
