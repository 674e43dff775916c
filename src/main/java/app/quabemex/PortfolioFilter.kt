package app.quabemex

import io.lanrerex.android.domain.model.WalletCardModel

class PortfolioFilter(
    private val viewModel: QuabeMexViewModel,
) : (WalletCardModel) -> Boolean {
    /**
     * Outside portfolio mode every card passes; in portfolio mode only cards with a non-null
     * portfolio value pass.
     */
    override fun invoke(walletCardModel: WalletCardModel): Boolean =
        if (!viewModel.arguments.portfolioMode) true
        else (walletCardModel.portfolio?.value != null)
}
