/*
 * A suspend action that refreshes token PnL for one wallet address, and does nothing if the
 * wallets repository reports that address as restricted.
 */
package app.analytics2

internal class PollingCheckLambda(val viewModel: PollingViewModel, val walletAddress: String, val preloadedTokenLists: List<Int>) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        if (viewModel.walletsRepository.isWalletRestricted(walletAddress)) {
            return
        }
        viewModel.portfolioRepository.refreshTokenPnl(walletAddress)
    }
}
