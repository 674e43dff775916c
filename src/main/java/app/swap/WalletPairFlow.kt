/*
 * Tags each wallet emission, including null, with the network this flow was built with. Collection
 * passes straight through WalletPairCollector to upstream, so emissions keep upstream order and
 * timing.
 */
package app.swap

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig

class WalletPairFlow(
    private val upstream: Flow<WalletData?>,
    private val account: NetworkConfig
) : Flow<Pair<NetworkConfig, WalletData?>> {

    class WalletPairCollector(
        private val collector: FlowCollector<Pair<NetworkConfig, WalletData?>>,
        private val account: NetworkConfig
    ) : FlowCollector<WalletData?> {
        override suspend fun emit(value: WalletData?) {
            this.collector.emit(Pair(this.account, value))
        }
    }

    override suspend fun collect(collector: FlowCollector<Pair<NetworkConfig, WalletData?>>) {
        upstream.collect(WalletPairCollector(collector, account))
    }
}
