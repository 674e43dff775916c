/*
 * Sets the view model's buy flag on each load: false when the blocked-feature repository reports
 * unavailable, otherwise the buy source's answer for the chain and token address.
 */
package tokendetails2

class MenuStateLoader(private val viewModel: TokenDetailsMenuViewModel) {

    suspend fun load() {
        viewModel.buyAvailable =
            if (!viewModel.featureBlockedRepository.isAvailable()) {
                false
            } else {
                viewModel.buyCryptoSource.isAvailableToBuy(
                    chainId = viewModel.chain,
                    token = viewModel.arguments.tokenAddress
                )
            }
    }
}
