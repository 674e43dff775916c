package app.send.flow

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each [WalletData] of the source flow through unchanged.
 */
class WalletDataFlow(
    private val source: Flow<WalletData>
) : Flow<WalletData> {
    /**
     * Identity pass-through: every item, including repeats, is forwarded in order and completion
     * follows the source.
     */
    override suspend fun collect(collector: FlowCollector<WalletData>) {
        source.collect { collector.emit(it) }
    }
}
