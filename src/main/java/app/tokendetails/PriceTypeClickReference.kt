/*
 * Adapts onChartPriceTypeClicked on the screen actions to a no-argument function.
 */
package app.tokendetails

internal class PriceTypeClickReference(private val instance: TokenDetailsScreen.TokenDetailsActions) :
    () -> Unit {
    override fun invoke() {
        instance.onChartPriceTypeClicked()
    }
}
