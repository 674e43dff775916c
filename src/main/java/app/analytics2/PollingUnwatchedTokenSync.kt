package app.analytics2

/**
 * Refreshes the wallet-level profit and loss of one wallet unless that wallet is restricted;
 * tokenIds goes unused.
 */
internal class PollingUnwatchedTokenSync(
    private val viewModel: PollingViewModel,
    private val address: String,
    private val tokenIds: List<Int>
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (viewModel.walletsRepository.isWalletRestricted(address)) return
        viewModel.portfolioRepository.refreshPortfolioPnl(address)
    }
}
