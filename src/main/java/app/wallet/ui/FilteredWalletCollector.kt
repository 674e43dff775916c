/*
 * Passes on, from each emitted wallets list, only the wallet whose address equals the view model's
 * walletAddress, for FilteredWalletFlow's downstream collector.
 */
package app.wallet.ui

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.FlowCollector

class FilteredWalletCollector(
    private val collector: FlowCollector<WalletData>,
    private val viewModel: EditWalletViewModel,
) : FlowCollector<List<WalletData>> {
    override suspend fun emit(value: List<WalletData>) {
        // A list without that address emits nothing, and with duplicate addresses only the first
        // match goes downstream.
        val target = value.firstOrNull { it.walletAddress == viewModel.walletAddress } ?: return
        collector.emit(target)
    }
}
