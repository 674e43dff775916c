/*
 * For each network and wallet pair, builds a SwapDataFlow over that chain's recent transactions
 * and emits all of its values into the collector.
 */
package app.swap

import app.network.NetworkConfig
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SwapDataTransform(private val outer: SwapStateInteractor) {
    /**
     * The window starts 5 * 60 * 1000 = 300000 ms before invoke runs and does not move afterwards.
     * With no wallet, the address passed is empty.
     */
    suspend fun invoke(collector: FlowCollector<SwapStateInteractor.SwapStateData>, upstreamValue: Pair<NetworkConfig, WalletData?>) = collector.emitAll(
        SwapDataFlow(
            upstream = outer.historyRepository.observeRecentTransactions(
                chainId = upstreamValue.first.chainId,
                startTime = System.currentTimeMillis() - 5 * 60 * 1000,
                address = upstreamValue.second?.walletAddress.orEmpty()
            ),
            account = upstreamValue.first,
            walletData = upstreamValue.second
        )
    )
}
