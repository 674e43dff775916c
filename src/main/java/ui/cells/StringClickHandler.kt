/*
 * Function object forwarding each received String unchanged to its wrapped handler.
 */
package ui.cells

class StringClickHandler(private val handler: (String) -> Unit) : (String) -> Unit {
    override operator fun invoke(it: String) {
        handler(it)
    }
}
