/*
 * Wraps a TokenValueCell callback as a function object that forwards each item unchanged.
 */
package ui.cells

class ItemClickForwarder(
    private val callback: (TokenValueCell) -> Unit,
) : (TokenValueCell) -> Unit {

    override fun invoke(item: TokenValueCell) {
        callback.invoke(item)
    }

}
