/*
 * Re-emits every derivation model state paired with one fixed wallet, by wrapping the downstream
 * collector on each collection.
 */
package app.derivation

import derivation.DerivationModelState
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class WalletDerivationFlow(
    val source: MutableStateFlow<DerivationModelState>,
    val wallet: WalletData
) : Flow<Pair<WalletData, DerivationModelState>> {
    override suspend fun collect(collector: FlowCollector<Pair<WalletData, DerivationModelState>>) {
        // This never completes normally, since a MutableStateFlow's collect ends only by
        // cancellation.
        source.collect(WalletCollector(collector, wallet))
    }

    class WalletCollector(
        val collector: FlowCollector<Pair<WalletData, DerivationModelState>>,
        val wallet: WalletData
    ) : FlowCollector<DerivationModelState> {
        override suspend fun emit(value: DerivationModelState) {
            // A new Pair is built per value, while the wallet is the same instance each time.
            collector.emit(Pair(wallet, value))
        }
    }
}
