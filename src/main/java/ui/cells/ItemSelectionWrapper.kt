/*
 * Adapts a nullable TokenValueCell listener to an (Any) -> Unit by casting each item.
 */
package ui.cells

fun ItemSelectionWrapper(listener: ((TokenValueCell) -> Unit)?): (Any) -> Unit =
    { item -> listener?.invoke(item as TokenValueCell) }
