/*
 * Turns each wallet entity list the source emits into a list of wallet data, element by element,
 * via toWalletData.
 */
package app.wallet.db

import app.data.entity.WalletEntity
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedWalletsMapFlow(
    private val source: Flow<List<WalletEntity>>,
    private val mapper: WalletsRepositoryImpl
) : Flow<List<WalletData>> {
    override suspend fun collect(collector: FlowCollector<List<WalletData>>) {
        // Each list is mapped and emitted before the next source value is taken.
        source.collect { entities ->
            collector.emit(entities.map { mapper.toWalletData(it) })
        }
    }
}
