/*
 * Adapts onNoDataClicked on the screen actions to a no-argument function.
 */
package app.tokendetails

internal class NoDataClickReference(private val instance: TokenDetailsScreen.TokenDetailsActions) :
    () -> Unit {
    override fun invoke() {
        instance.onNoDataClicked()
    }

}
