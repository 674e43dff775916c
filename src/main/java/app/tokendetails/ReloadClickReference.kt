/*
 * Adapts onReloadClicked on the screen actions to a no-argument function.
 */
package app.tokendetails

internal class ReloadClickReference(private val instance: TokenDetailsScreen.TokenDetailsActions) :
    () -> Unit {
    override fun invoke() {
        instance.onReloadClicked()
    }
}
