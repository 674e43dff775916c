/*
 * Wraps a String callback as a function object; invoke forwards unchanged.
 */
package ui.cells

/**
 * Generic String handler
 */
class StringActionHandler(private val handler: (String) -> Unit) : (String) -> Unit {
    override operator fun invoke(it: String) {
        handler(it)
    }
}
