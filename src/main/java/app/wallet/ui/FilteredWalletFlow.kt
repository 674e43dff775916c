package app.wallet.ui

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits, from each wallets list, the wallet whose address matches the view model's one
class FilteredWalletFlow(
    private val upstream: Flow<List<WalletData>>,
    private val viewModel: EditWalletViewModel,
) : Flow<WalletData> {
    /**
     * Each collection starts a new collection of upstream with its own filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<WalletData>) {
        upstream.collect(FilteredWalletCollector(collector, viewModel))
    }
}
