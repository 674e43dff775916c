/*
 * Splits a state and wallet-list pair and relays whatever DerivedWalletsFlow emits for them,
 * together with the view model's balances.
 */
package app.derivation

import derivation.DerivationModelState
import io.lanrerex.android.presentation.model.DerivedWalletModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DerivationPairFlatMap(
    private val viewModel: DerivationViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<DerivedWalletModel>>, pair: Pair<DerivationModelState, List<DerivedWalletModel>>) {
        val (state, wallets) = pair
        // This suspends until DerivedWalletsFlow completes or collection is cancelled.
        collector.emitAll(DerivedWalletsFlow(viewModel.balances, wallets, state))
    }
}
