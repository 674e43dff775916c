/*
 * Text-change callback that passes the new text to the status view's showMessage; a null text
 * arrives as the string "null".
 */
package app.history.filter

private class TextChangedListener(
    private val callback: StatusView
) : Function4<CharSequence?, Int, Int, Int, Unit> {
    override fun invoke(
        text: CharSequence?,
        @Suppress("unused") start: Int,
        @Suppress("unused") before: Int,
        @Suppress("unused") count: Int
    ) {
        callback.showMessage(text.toString())
    }
}
