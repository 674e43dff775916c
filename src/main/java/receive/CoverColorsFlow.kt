package receive

import android.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoverColorsFlow(
    private val upstream: Flow<String?>,
    private val viewModel: ReceiveViewModel
) : Flow<IntArray?> {

    override suspend fun collect(collector: FlowCollector<IntArray?>) {
        upstream.collect(CoverColorsCollector(collector, viewModel))
    }

    class CoverColorsCollector(
        private val collector: FlowCollector<IntArray?>,
        private val viewModel: ReceiveViewModel
    ) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // The wallet for the emitted address must exist, or this throws.
            val cover = viewModel.wallets.findWallet(value)!!.cover
            val id = cover.id
            var colors = viewModel.walletCovers.getColors(id)
            // A cover with no stored colours falls back to four black colours.
            if (colors == null) {
                colors = IntArray(4) { Color.BLACK }
            }
            collector.emit(colors)
        }
    }
}
