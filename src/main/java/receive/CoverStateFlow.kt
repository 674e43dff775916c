package receive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.receive.ui.CoverState

/**
 * Wraps each colour array from the state flow in a CoverState tagged with one fixed wallet
 * address.
 */
class CoverStateFlow(
    private val upstream: MutableStateFlow<IntArray?>,
    private val walletAddress: String
) : Flow<CoverState> {

    override suspend fun collect(collector: FlowCollector<CoverState>) {
        upstream.collect(CoverStateCollector(collector, walletAddress))
    }

    class CoverStateCollector(
        private val collector: FlowCollector<CoverState>,
        private val walletAddress: String
    ) : FlowCollector<IntArray?> {

        override suspend fun emit(value: IntArray?) {
            // The same address is passed as both the first and third CoverState arguments.
            // Until the wallet's colours are known the cover has CoverState's default zero colours.
            collector.emit(CoverState(walletAddress, value ?: intArrayOf(0, 0, 0, 0), walletAddress))
        }
    }
}
