/*
 * Supplies the listener's isPortfolioAvailable() result as a () -> Boolean; BalanceDelegate hands
 * it to the binder as its hidden-balance check.
 */
package app.tokendetails

import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsActionsListener

class BalanceHiddenProvider(
    listener: TokenDetailsActionsListener
) : () -> Boolean {
    private val actions: TokenDetailsScreen.TokenDetailsActions = listener

    override fun invoke() = actions.isPortfolioAvailable()
}
