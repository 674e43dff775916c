/*
 * Turns a stream of wallet addresses into a stream of cover colour arrays. collect wraps the
 * downstream collector in CoverColorsCollector, which looks up each address's wallet cover and
 * emits the colours stored for its background.
 */
package receive

import android.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoverColorsFlow(
    private val upstream: Flow<String?>,
    private val viewModel: ShareViewModel
) : Flow<IntArray?> {

    override suspend fun collect(collector: FlowCollector<IntArray?>) {
        upstream.collect(CoverColorsCollector(collector, viewModel))
    }

    class CoverColorsCollector(
        private val collector: FlowCollector<IntArray?>,
        private val viewModel: ShareViewModel
    ) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // A null address or an unknown wallet throws here and ends collection.
            val cover = viewModel.wallets.getWallet(value!!)!!.cover
            val id = cover.backgroundResId
            var colors = viewModel.walletCovers.getCoverColors(id)
            // A cover with no stored colours falls back to four black entries, so downstream never
            // receives null from this collector.
            if (colors == null) {
                colors = IntArray(4) { Color.BLACK }
            }
            collector.emit(colors)
        }
    }
}
