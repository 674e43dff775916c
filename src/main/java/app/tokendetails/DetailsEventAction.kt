/*
 * Adapts onInfoClicked on the screen actions to a no-argument function.
 */
package app.tokendetails

internal class DetailsEventAction(private val handler: TokenDetailsScreen.TokenDetailsActions) :
    () -> Unit {

    override fun invoke() {
        handler.onInfoClicked()
    }
}
