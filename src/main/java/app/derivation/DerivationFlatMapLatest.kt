/*
 * Switches the view model to the Ledger derivation type for Ledger wallets, then relays every
 * derivation state paired with that wallet.
 */
package app.derivation

import derivation.DerivationModelState
import derivation.DerivationType
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DerivationFlatMapLatest(
    private val viewModel: DerivationViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<WalletData, DerivationModelState>>, wallet: WalletData) {
        if (wallet.isLedger) {
            viewModel.setDerivationType(DerivationType.Ledger)
        }

        // This never returns normally, because collecting a MutableStateFlow does not complete;
        // only cancellation ends it.
        collector.emitAll(WalletDerivationFlow(viewModel.state, wallet))
    }
}
