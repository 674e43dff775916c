/*
 * Tags every value from the upstream fee flow with the same fee list, so each downstream emission
 * carries the value and the list together.
 */
package app.gas3

import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GasFeeWithListFlow(
    private val flow: Flow<GasFee?>,
    private val gasFees: List<GasFee>
) : Flow<Pair<GasFee?, List<GasFee>>> {

    override suspend fun collect(collector: FlowCollector<Pair<GasFee?, List<GasFee>>>) {
        flow.collect { value ->
            val pair = Pair(value, gasFees)
            collector.emit(pair)
        }
    }
}
