/*
 * Wraps a flow of wallet data and derivation state pairs. For each pair it derives wallets through
 * the view model and emits the state together with the derived list. Each collect call creates its
 * own private collector that forwards results downstream. When a derivation throws, the view
 * model's content state is set to empty and that item is dropped, but the flow keeps running.
 */
package app.derivation

import derivation.ContentState
import derivation.DerivationModelState
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.model.DerivedWalletModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DerivationMappingFlow(
    private val source: Flow<Pair<WalletData, DerivationModelState>>,
    private val viewModel: DerivationViewModel,
) : Flow<Pair<DerivationModelState, List<DerivedWalletModel>>> {
    override suspend fun collect(collector: FlowCollector<Pair<DerivationModelState, List<DerivedWalletModel>>>) {
        source.collect(DerivationMappingCollector(collector, viewModel))
    }

    private class DerivationMappingCollector(
        private val downstream: FlowCollector<Pair<DerivationModelState, List<DerivedWalletModel>>>,
        private val viewModel: DerivationViewModel,
    ) : FlowCollector<Pair<WalletData, DerivationModelState>> {
        override suspend fun emit(value: Pair<WalletData, DerivationModelState>) {
            // runCatching absorbs the failure, so later pairs are still mapped. getOrNull yields
            // null for a failed pair, and the second let then skips emitting it.
            value
                .let { (walletData, derivationState) ->
                    runCatching { derivationState to viewModel.deriveWallets(derivationState, walletData) }
                        .onFailure {
                            viewModel.contentState.value = ContentState.EmptyContent
                        }
                        .getOrNull()
                }
                ?.let { downstream.emit(it) }
        }
    }
}
