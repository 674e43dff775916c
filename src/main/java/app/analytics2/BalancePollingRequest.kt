/*
 * Holds one wallet address with its approvals and chain-to-token map, and on run asks the balances
 * repository to fetch and store them across every configured network.
 */
package app.analytics2

import app.data.entity.ApprovalEntity
import app.network.NetworkConfig

internal class BalancePollingRequest(
    private val viewModel: PollingViewModel,
    private val walletAddress: String,
    private val items: List<ApprovalEntity>,
    private val groupedItems: Map<Int, List<String>>,
) {
    suspend fun run() {
        viewModel.tokenBalancesRepository.fetchAndStore(
            walletAddress = walletAddress,
            chains = NetworkConfig.all,
            approvals = items,
            tokens = groupedItems
        )
    }
}
