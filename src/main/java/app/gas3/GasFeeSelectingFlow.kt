/*
 * Turns each (stored fee, fee list) pair from the upstream flow into one resolved fee and emits
 * them in upstream order.
 */
package app.gas3

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GasFeeSelectingFlow(
    private val flow: Flow<Pair<GasFee?, List<GasFee>>>,
    private val useCase: SelectedGasPriceUseCaseImpl,
    private val network: NetworkConfig,
) : Flow<GasFee?> {

    override suspend fun collect(collector: FlowCollector<GasFee?>) {
        flow.collect { gasPair ->
            val gasFee = useCase.pickFee(gasPair.first, gasPair.second, network)
            collector.emit(gasFee)
        }
    }
}
