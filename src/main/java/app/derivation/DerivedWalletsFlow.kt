/*
 * Turns a stream of address-to-balance maps into a stream of wallet model lists. For each emitted
 * map, it emits a copy of every wallet with the balance for its address and a recomputed clickable
 * flag.
 */
package app.derivation

import derivation.DerivationModelState
import io.lanrerex.android.presentation.model.DerivedWalletModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DerivedWalletsFlow(
    private val source: Flow<Map<String, String>>,
    private val wallets: List<DerivedWalletModel>,
    private val selection: DerivationModelState
) : Flow<List<DerivedWalletModel>> {

    override suspend fun collect(collector: FlowCollector<List<DerivedWalletModel>>) = source.collect(
        DerivedWalletsCollector(collector, wallets, selection)
    )

    private class DerivedWalletsCollector(
        private val collector: FlowCollector<List<DerivedWalletModel>>,
        private val wallets: List<DerivedWalletModel>,
        private val selection: DerivationModelState
    ) : FlowCollector<Map<String, String>> {

        override suspend fun emit(value: Map<String, String>) {
            val derivatives: List<DerivedWalletModel> = wallets.map {
                val balance = value[it.address]
                val selected: Boolean = selection.selectedWallets.any { selected -> selected.address == it.address }
                // Balance is null for addresses missing from the map. A selected wallet is always
                // clickable. An unselected wallet's stored flag is inverted, so true gives false
                // and false gives true.
                it.copy(balance = balance, isClickable = selected || !it.isClickable)
            }
            collector.emit(derivatives)
        }
    }
}
