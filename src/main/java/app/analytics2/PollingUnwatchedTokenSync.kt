package app.analytics2

private suspend fun pollingUnwatchedTokenSync(
    viewModel: PollingViewModel,
    address: String,
    tokenIds: List<Int>
) {
    val walletEntity = viewModel.walletsRepository.hasWallet(address)
    // Wallets already known to the repository are skipped; only an unknown address triggers the
    // status fetch, and tokenIds goes unused.
    if (walletEntity) return

    viewModel.portfolioRepository.fetchStatus(address)
}
