/*
 * Mirrors one nullable wallet entity stream as a nullable wallet data stream, keeping the source's
 * emission order and count.
 */
package app.wallet.db

import app.data.entity.WalletEntity
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Converts a Flow<WalletEntity?> to Flow<WalletData?> via [mapper]. */
class WalletMapFlow(
    private val source: Flow<WalletEntity?>,
    private val mapper: WalletsRepositoryImpl
) : Flow<WalletData?> {
    override suspend fun collect(collector: FlowCollector<WalletData?>) {
        // A null entity is forwarded as null without calling the mapper, so the collector still
        // sees the absence.
        source.collect { entityOrNull ->
            collector.emit(entityOrNull?.let { mapper.toWalletData(it) })
        }
    }
}
