/*
 * Returns the handler's isPortfolioAvailable result each time it is invoked.
 */
package app.tokendetails

internal class DetailsRefreshAction(private val handler: TokenDetailsScreen.TokenDetailsActions) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return handler.isPortfolioAvailable()
    }
}
