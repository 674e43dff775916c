/*
 * Wraps a wallet list flow so that each emitted list is passed on as a new list sorted by
 * WalletIndexComparator.
 */
package app.wallet.usecase

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletListFlow(
    private val source: Flow<List<WalletData>>,
) : Flow<List<WalletData>> {
    override suspend fun collect(collector: FlowCollector<List<WalletData>>) {
        source.collect { wl ->
            collector.emit(wl.sortedWith(WalletIndexComparator<WalletData>()))
        }
    }
}
