package app.quabemex

import io.lanrerex.android.domain.model.WalletCardModel

class PortfolioFilter(
    private val viewModel: QuabeMexViewModel,
) : (WalletCardModel) -> Boolean {
    /**
     * Outside portfolio mode every card passes; in portfolio mode only cards with
     * portfolio data pass.
     */
    override fun invoke(walletCardModel: WalletCardModel): Boolean =
        if (!viewModel.arguments.portfolioMode) true
        else (walletCardModel.portfolio != null)
}
