package app.analytics2

import app.wallet.Currency

/**
 * Deletes stored price assignments for this wallet over the given network-to-token mapping.
 */
internal class PollingViewModel3Job(
    private val viewModel: PollingViewModel,
    private val wallet: Currency,
    private val groupedItems: Map<Int, List<String>>,
) {
    suspend fun run() {
        viewModel.tokensPricesRepository.deleteAssignments(
            walletAddress = wallet,
            networksWithTokens = groupedItems
        )
    }
}
