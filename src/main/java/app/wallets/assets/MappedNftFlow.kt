/*
 * Emits a freshly built NFT tab each time the source flow emits, ignoring the emitted value and
 * reading the wallet, address and loading flag from the shared state. Any Exception from building,
 * including a failed cast of the mapper, is reported and replaced by the fallback item, so
 * collection continues.
 */
package app.wallets.assets

import app.assets.MainScreenTabsUseCase
import app.assets.NftTabUseCaseImpl
import app.assets.tabs.AssetTabItem
import app.util4.CrashReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedNftFlow(
    private val source: Flow<Long>,
    private val mapper: MainScreenTabsUseCase,
    private val state: MainAssetsViewModel.WalletState,
    private val item: AssetTabItem
) : Flow<AssetTabItem> {
    override suspend fun collect(collector: FlowCollector<AssetTabItem>) {
        source.collect {
            val nftTab = try {
                (mapper as NftTabUseCaseImpl).getNftTab(state.wallet, state.walletAddress, state.isLoading)
            } catch (error: Exception) {
                CrashReporter.logThrowable(null, error)
                item
            }
            collector.emit(nftTab)
        }
    }
}
