/*
 * When the feature-blocked repository reports availability, asks the data source, cast to
 * BuyTokenDataUseCaseImpl, whether the token can be bought.
 */
package tokendetails2

import app.brileria.ui.BuyTokenDataUseCaseImpl

suspend fun updateBookmarkState(viewModel: TokenDetailsViewModel) {
    if (viewModel.featureBlockedRepository.isAvailable()) {
        (viewModel.dataSource as BuyTokenDataUseCaseImpl).isAvailableToBuy(
            viewModel.chainRef,
            viewModel.arguments.tokenAddress
        )
    }
}
