/*
 * Pairs each network config with the current wallet by emitting everything from a WalletPairFlow
 * built over the fee repository's current-wallet stream.
 */
package app.swap

import app.network.NetworkConfig
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WalletPairTransform(private val outer: SwapStateInteractor) {
    suspend fun invoke(collector: FlowCollector<Pair<NetworkConfig, WalletData?>>, upstreamValue: NetworkConfig) = collector.emitAll(
        WalletPairFlow(
            upstream = outer.feeRepository.observeCurrentWallet(),
            account = upstreamValue
        )
    )
}
