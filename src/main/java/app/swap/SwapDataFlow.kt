/*
 * Pairs each emitted history list with a network and wallet fixed at construction, producing one
 * SwapStateData per emission. Collecting this cold flow collects upstream through
 * SwapDataCollector, so nothing runs until it is collected, and each collector drives its own
 * upstream run.
 */
package app.swap

import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig

class SwapDataFlow(
    private val upstream: Flow<List<HistoryListItem>>,
    private val account: NetworkConfig,
    private val walletData: WalletData?
) : Flow<SwapStateInteractor.SwapStateData> {

    class SwapDataCollector(
        private val collector: FlowCollector<SwapStateInteractor.SwapStateData>,
        private val account: NetworkConfig,
        private val walletData: WalletData?
    ) : FlowCollector<List<HistoryListItem>> {
        override suspend fun emit(value: List<HistoryListItem>) {
            this.collector.emit(SwapStateInteractor.SwapStateData(this.account, this.walletData, value))
        }
    }

    override suspend fun collect(collector: FlowCollector<SwapStateInteractor.SwapStateData>) {
        upstream.collect(SwapDataCollector(collector, account, walletData))
    }
}
