/*
 * Forwards every fee list estimated for the given network into the supplied collector, suspending
 * until that estimate flow completes.
 */
package app.gas3

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class GetPridaVoFlatMapLambda(
    private val owner: GetPridaVoUseCaseImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<List<GasFee>>, network: NetworkConfig) {
        val flow = owner.pridaVoRepository.estimateFee(network)
        collector.emitAll(flow)
    }
}
