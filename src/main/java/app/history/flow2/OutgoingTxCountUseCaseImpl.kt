/*
 * Provides a Flow of how many pending items for a wallet, on the network's chain, spend the given
 * token. The repository's pending-items flow feeds PendingOutgoingTxCountFlow, and
 * distinctUntilChanged drops repeated counts, so collectors are notified only when the count
 * changes.
 */
package app.history.flow2

import app.history.HistoryRepository
import app.history.usecase.OutgoingTxCountUseCase
import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class OutgoingTxCountUseCaseImpl (
    private val historyRepository: HistoryRepository,
) : OutgoingTxCountUseCase {

    override fun getOutgoingTxCountFlow(
        network: NetworkConfig,
        tokenAddress: String,
        walletAddress: String,
    ): Flow<Int> {
        val source = historyRepository.getPendingItems(walletAddress, network.chainId)
        return PendingOutgoingTxCountFlow(source, tokenAddress).distinctUntilChanged()
    }
}
