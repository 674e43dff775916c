package app.wallets.assets

import app.assets.tabs.AssetTabItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Emits the fallback item once, 200 ms after collection starts, unless the active flag was set
 * before then.
 */
class EmptyFlowEmitter(
    private val active: AtomicBoolean,
    private val item: AssetTabItem
) : Flow<AssetTabItem> {
    override suspend fun collect(collector: FlowCollector<AssetTabItem>) {
        delay(200)
        // Emit the fallback item only if nothing has marked the flow as active meanwhile.
        if (active.get()) return
        collector.emit(item)
    }
}
