/*
 * A cold flow that turns each wallet list from its upstream into their addresses, keeping order
 * and size. Each collection collects the upstream through a private forwarding collector.
 */
package app.analytics2

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletAddressFlow(
    private val upstream: Flow<List<WalletData>>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(
            WalletAddressCollector(
                collector = collector,
            )
        )
    }

    private class WalletAddressCollector(
        private val collector: FlowCollector<List<String>>,
    ) : FlowCollector<List<WalletData>> {
        /**
         * An empty wallet list is forwarded as an empty address list rather than skipped.
         */
        override suspend fun emit(value: List<WalletData>) {
            collector.emit(
                value = value.map { it.walletAddress }
            )
        }
    }
}
