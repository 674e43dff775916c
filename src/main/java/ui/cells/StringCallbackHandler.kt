package ui.cells

/**
 * Forwards a String to the given handler
 */
internal class StringCallbackHandler(private val handler: (String) -> Unit) : (String) -> Unit {
    /**
     * Forwards the string to the wrapped handler unchanged.
     */
    override operator fun invoke(it: String) {
        handler(it)
    }
}
